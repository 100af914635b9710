/*
 * Fetches the system list of one project and hands the outcome to the view. getProjectSystemList
 * builds a request body from GetPrjSystemList_PostCmd and calls the API obtained for the activity.
 * It subscribes through HttpRxObservable, bound to the activity lifecycle until DESTROY. Success
 * parses the response into ProjectSystemBean, and failure passes the error message on.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectDiagnosisActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.IProjectDiagnosisView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.cmd.GetPrjSystemList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.ProjectSystemBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class ProjectDiagnosisPresenter extends BasePresenter<IProjectDiagnosisView, ProjectDiagnosisActivity> {


    public ProjectDiagnosisPresenter(IProjectDiagnosisView ti, ProjectDiagnosisActivity activity) {
        super(ti, activity);
    }


    public void getProjectSystemList(String id) {

        // The activity is cast to LifecycleProvider, so it must implement that interface; the
        // DESTROY event ties the request to the activity's lifetime.
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity())
                        .getProjectSystemList(
                                new GetPrjSystemList_PostCmd(id).getRequestBody() ),
                (LifecycleProvider) getActivity(),
                ActivityEvent.DESTROY).subscribe(new HttpRxObserver() {

            @Override
            protected void onError(ApiException e) {
                getView().getProjectSystemListFail(e.getMsg());
            }
            @Override
            protected void onStart(Disposable d) {
            }
            @Override
            protected void onSuccess(Object datas) {

                // The response is converted with toString, and that text is parsed into
                // ProjectSystemBean by the gson field from the base class.
                ProjectSystemBean resultBean = gson.fromJson(datas.toString(), ProjectSystemBean.class);
                getView().getProjectSystemListSuccess(resultBean);
            }
        });
    }


}
