/*
 * Supplies the inspection task list screen with its filter options and the tasks themselves
 * through four independent requests, none of which depends on another's result. The project, cycle
 * and state lists are parsed into BaseMapBean key/value pairs and shaped for pickers before they
 * reach the view. The task list request posts a GetInspectTaskBean filter and passes the parsed
 * InspectTaskItemBean list straight through. Errors from the three option lists become toasts,
 * whereas a task list error goes to its own failure callback so the view can handle the main
 * content differently.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检任务列表
 * */
public class InspectListPresenter extends BasePresenter<IInspectListView, InspectListActivity> {
    public InspectListPresenter(IInspectListView iView, InspectListActivity context) {
        super(iView, context);
    }

    /**
     * 拉取项目列表
     * */
    public void getAllProjectList(){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                List<BaseMapBean> list = gson.fromJson(response.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                // A non-empty reply gets a synthetic first entry with an empty key and the label
                // 全部项目, so the picker offers an all-projects choice ahead of the real ones. Two
                // projects from the server become three entries.
                if(list.size() > 0){
                    List<BaseMapBean> prjList = new ArrayList<>();
                    BaseMapBean tempBean = new BaseMapBean();
                    tempBean.setKey("");
                    tempBean.setValue("全部项目");
                    prjList.add(tempBean);
                    prjList.addAll(list);
                   getView().getAllProjectListSuccess(prjList);
                }else {
                   // An empty reply goes to a separate callback and no synthetic entry is added,
                   // so the view never shows an all-projects choice with nothing under it.
                   getView().getAllProjectListEmpty();
                }
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(false),getActivity(),ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * 巡检周期列表
     * */
    public void getInspectClassList(){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                List<BaseMapBean> list = gson.fromJson(response.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                // Drops the first entry keyed "0" from the cycle list before it reaches the view;
                // only one such entry is removed even if several share that key.
                for (BaseMapBean bean : list){
                    if (bean.getKey().equals("0")) {
                        list.remove(bean);
                        // The break is required: removing from the list inside a for-each and then
                        // continuing would make the iterator throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
                getView().getInspectClassSuccess(list);
            }
        };
       HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllInspectCycleList(),getActivity(),ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    /**
     * 巡检状态列表
     * */
    public void getInspectStateList(){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                List<BaseMapBean> list =  gson.fromJson(response.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                // Same filtering as the cycle list: the first state keyed "0" is removed and the
                // loop stops straight after, which keeps the for-each iterator from failing on the
                // modified list.
                for (BaseMapBean bean : list){
                    if (bean.getKey().equals("0")) {
                        list.remove(bean);
                        break;
                    }
                }
                getView().getInspectStatusSuccess(list);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllInspectStateList(),getActivity(),ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 巡检任务列表
     * */
    public void getInspectTaskList(GetInspectTaskBean postData){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {}

            @Override
            protected void onError(ApiException e) {
                getView().getInspectTaskListFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                List<InspectTaskItemBean> list = new ArrayList<>();
                // A null response skips parsing and leaves the empty list in place, so for that
                // case the view is handed an empty list rather than null.
                if(response != null){
                    list = gson.fromJson(response.toString(),new TypeToken<List<InspectTaskItemBean>>(){}.getType());
                }
                getView().getInspectTaskListSuccess(list);
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getOwnerInspectTaskList(new GetInspectTaskList_PostCmd(postData).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
