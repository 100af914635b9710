/*
 * Loads project and reform-status options plus the reform item list for a reform fragment, and
 * passes the parsed results to the IReformProjectListView. Each method creates its own
 * HttpRxObserver, gets the API call from NDApiUitls using the fragment's context, and subscribes
 * after passing the call through HttpRxObservable with the fragment and a FragmentEvent. Both
 * option loads share getScreenListFail for errors, while the item list reports errors through
 * getReformListFial. No state is kept between calls.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.GetReformList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.GetReformListBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformProjectListView;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.ReformFragment;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentReformListPresenter extends BasePresenter<IReformProjectListView, ReformFragment> {
    public FragmentReformListPresenter(IReformProjectListView view, ReformFragment fragment) {
        super(view, fragment);
    }

    public void getAllProjectList(){
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().getScreenListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // A non-empty result gets a synthetic "全部项目" entry at index 0, so five server
                // projects reach the view as six options. An empty result calls
                // getAllProjectListEmpty instead.
                if(lists.size()>0){
                    List<BaseMapBean> list_allProject = new ArrayList<>();
                    BaseMapBean bean = new BaseMapBean();
                    bean.setKey("");
                    bean.setValue("全部项目");
                    list_allProject.add(bean);
                    list_allProject.addAll(lists);
                    getView().getAllProjectListSuccess(list_allProject);
                } else {
                    getView().getAllProjectListEmpty();
                }
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllProjectList(false)
                , getFragment()
                , FragmentEvent.DESTROY)
                .subscribe(mHttpRxObserver);
    }

    public void getReformStatusList(){
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().getScreenListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // Status options from getAllReformStatus are forwarded unchanged, with no leading
                // entry added and no keys filtered out.
                getView().getReformStatusSuccess(lists);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // Like the project load, this request is tied to FragmentEvent.DESTROY.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllReformStatus()
                , getFragment()
                , FragmentEvent.DESTROY)
                .subscribe(mHttpRxObserver);
    }

    public void getReformList(GetReformListBean bean){
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().getReformListFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<ReformListItemBean> lists;
                // A null payload becomes an empty list, so getReformListSuccess is still called
                // and toString() is never called on null.
                if(obj!=null)
                    lists = gson.fromJson(obj.toString(), new TypeToken<List<ReformListItemBean>>() {}.getType());
                else lists = new ArrayList<>();
                getView().getReformListSuccess(lists);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // GetReformList_PostCmd turns the query bean into the POST body for getReformList. The
        // request is tied to DESTROY_VIEW, while the option loads use DESTROY.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).
                getReformList(new GetReformList_PostCmd(bean).getRequestBody())
                , getFragment(), FragmentEvent.DESTROY_VIEW).subscribe(mHttpRxObserver);
    }
}
