/*
 * Loads three data sets for a reform list screen and passes each result to the view: a project
 * filter list, a reform status list and one page of reform items. Each public method builds an
 * HttpRxObserver whose callbacks parse the raw result with gson and call back into the view. It
 * then subscribes that observer to an API call tied to the activity's DESTROY event. The three
 * calls are independent and may be issued in any order. They share only the view and activity held
 * by the base presenter.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.GetReformList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.GetReformListBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformProjectListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReformProjectListPresenter extends BasePresenter<IReformProjectListView, ReformProjectListActivity> {

    public ReformProjectListPresenter(IReformProjectListView baseView, ReformProjectListActivity activity) {
        super(baseView, activity);
    }

    public void getAllProjectList() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException apiException) {
                getView().getScreenListFail(apiException.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // The result is turned back into text and reparsed as a list of key/value beans.
                List<BaseMapBean> dataList = gson.fromJson(result.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // A non-empty project list gets an extra first entry with an empty key and the
                // all-projects label, so 3 projects reach the view as 4 entries. An empty list
                // goes to getAllProjectListEmpty instead, with no added entry.
                if (dataList.size() > 0) {
                    List<BaseMapBean> allList = new ArrayList<>();
                    BaseMapBean allBean = new BaseMapBean();
                    allBean.setKey("");
                    allBean.setValue("全部项目");
                    allList.add(allBean);
                    allList.addAll(dataList);
                    getView().getAllProjectListSuccess(allList);
                } else getView().getAllProjectListEmpty();
            }

            // All three observers in this class leave onStart empty, so none of these requests
            // shows a loading indicator.
            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable
                .getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(false), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    public void getReformStatusList(){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException apiException) {
                // Failures here use the same getScreenListFail callback as the project list, so
                // the view cannot tell which of the two filter lists failed.
                getView().getScreenListFail(apiException.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                List<BaseMapBean> dataList = gson.fromJson(result.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // Unlike the project list, the status list is passed on unchanged, with no leading
                // entry and no separate empty case.
                getView().getReformStatusSuccess(dataList);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable
                .getObservable(NDApiUitls.getApi(getActivity()).getAllReformStatus(), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    public void getReformList(GetReformListBean bean){
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onError(ApiException apiException) {
                getView().getReformListFial(apiException.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // A null result becomes an empty list, so getReformListSuccess always receives a
                // list and an empty page is reported as success rather than failure.
                List<ReformListItemBean> dataList=result!=null?gson.fromJson(result.toString(),
                        new TypeToken<List<ReformListItemBean>>(){}.getType()):new ArrayList<>();
                getView().getReformListSuccess(dataList);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // GetReformList_PostCmd turns the bean's fields, including its paging values, into the
        // request body before the call is made.
        HttpRxObservable
                .getObservable(NDApiUitls.getApi(getActivity()).getReformList(new GetReformList_PostCmd(bean).getRequestBody()),
                        getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
