/*
 * Loads the project options, a train-status option list and the training item list for a training
 * fragment, and delivers the parsed results to the ITrainListView. Each method builds an
 * HttpRxObserver, gets the API call from NDApiUitls with the fragment's context, passes it through
 * HttpRxObservable with the fragment and a FragmentEvent, and subscribes. Option-load errors are
 * shown with showToast, and list errors go to getTrainListFail. The project list gets a leading
 * "全部项目" entry only when it is non-empty, while the status list always gets a leading "全部状态"
 * entry.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizTrain.cmd.GetTrainList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.GetTrainListBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean.TrainListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizTrain.view.ITrainListView;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.TrainFragment;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentTrainListPresenter extends BasePresenter<ITrainListView, TrainFragment> {
    public FragmentTrainListPresenter(ITrainListView view, TrainFragment fragment) {
        super(view, fragment);
    }

    public void getAllProjectList() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // For example, four server projects reach getAllProjectListSuccess as five entries
                // with "全部项目" first. An empty response goes to getAllProjectListEmpty instead.
                if (lists.size() > 0) {
                    List<BaseMapBean> list_allProject = new ArrayList<>();
                    BaseMapBean bean = new BaseMapBean();
                    bean.setKey("");
                    bean.setValue("全部项目");
                    list_allProject.add(bean);
                    list_allProject.addAll(lists);
                    getView().getAllProjectListSuccess(list_allProject);
                } else getView().getAllProjectListEmpty();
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

    /**
     * The data comes from getAllTrainStatus and is delivered through the view's getTrainTypeList
     * callback.
     */
    public void getTrainTypeList() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<BaseMapBean> lists = gson.fromJson(obj.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // There is no size check, so an empty server response still yields a single "全部状态"
                // option.
                List<BaseMapBean> list_allProject = new ArrayList<>();
                BaseMapBean bean = new BaseMapBean();
                // This synthetic entry uses the key "0", unlike the empty key that
                // getAllProjectList gives its leading entry. Code that reads the selected key must
                // match the entry each list uses.
                bean.setKey("0");
                bean.setValue("全部状态");
                list_allProject.add(bean);
                list_allProject.addAll(lists);
                getView().getTrainTypeList(list_allProject);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllTrainStatus()
                , getFragment()
                , FragmentEvent.DESTROY)
                .subscribe(mHttpRxObserver);
    }

    public void getTrainList(GetTrainListBean bean) {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                getView().getTrainListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object obj) {
                List<TrainListItemBean> lists;
                // A null payload is replaced with an empty list, so the success callback still
                // runs and toString() is never called on null.
                if (obj != null)
                    lists = gson.fromJson(obj.toString(), new TypeToken<List<TrainListItemBean>>() {
                    }.getType());
                else lists = new ArrayList<>();
                getView().getTrainListSuccess(lists);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // GetTrainList_PostCmd serialises the query bean into the request body for
        // getTrainingList. The request is tied to DESTROY_VIEW, while the option loads use
        // DESTROY.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).
                getTrainingList(new GetTrainList_PostCmd(bean).getRequestBody())
                , getFragment(), FragmentEvent.DESTROY_VIEW).subscribe(mHttpRxObserver);
    }
}
