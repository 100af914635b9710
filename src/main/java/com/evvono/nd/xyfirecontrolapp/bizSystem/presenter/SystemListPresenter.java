/*
 * Loads the subsystem list of one project: the project id is wrapped in GetPrjSystemList_PostCmd
 * as a request body, the request is sent through HttpRxObservable for the activity and its DESTROY
 * event, and the response is parsed with gson into a single ProjectSystemBean for ISystemListView.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.cmd.GetPrjSystemList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.ProjectSystemBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class SystemListPresenter extends BasePresenter<ISystemListView, SystemListActivity> {

    public SystemListPresenter(ISystemListView view, SystemListActivity activity) {
        super(view, activity);
    }


    /**
     * 获取某个项目的子系统列表
     *
     * @param prjId 项目ID
     */
    public void getProjectSystemList(String prjId) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The whole response is parsed as one object, not a list, and whatever gson
                // returns is passed straight to the view.
                ProjectSystemBean projectSystemBean = gson.fromJson(o.toString(), ProjectSystemBean.class);
                getView().getProjectSystemListSuccess(projectSystemBean);
            }

            @Override
            protected void onError(ApiException e) {
                // Failures go to the view's own fail callback with the ApiException message
                // instead of a toast, so the screen decides how to show the error.
                getView().getProjectSystemListFail(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectSystemList(new GetPrjSystemList_PostCmd(prjId).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

}
