/*
 * Loads the project list for ProjectListActivity. The caller supplies a GetCompantProjectListBean,
 * this wraps it in GetCompanyProjectList_PostCmd, subscribes an HttpRxObserver to
 * getCompanyProjectList, and passes the parsed CompanyProjectListBean list to the view's
 * getProjectListSuccess. Errors only show a toast with the exception message.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.cmd.GetCompanyProjectList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.requestbean.GetCompantProjectListBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyProjectListBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.IProjectListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProjectListPresenter extends BasePresenter<IProjectListView,ProjectListActivity> {
    public ProjectListPresenter(IProjectListView view, ProjectListActivity activity) {
        super(view, activity);
    }

    //获取项目列表
    public void getProjectList(GetCompantProjectListBean getCompantProjectListBean){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // A null success object yields an empty list without parsing, but an empty or
                // JSON-null body still reaches gson, which returns null.
                List<CompanyProjectListBean> companyProjectList = o!=null?
                        gson.fromJson(o.toString(),new TypeToken<List<CompanyProjectListBean>>(){}.getType()):
                        new ArrayList<CompanyProjectListBean>();
                getView().getProjectListSuccess(companyProjectList);
            }
        };
        // The request is subscribed with the activity and ActivityEvent.DESTROY, the same
        // lifecycle binding the other presenters use.
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getActivity()).getCompanyProjectList(
                        new GetCompanyProjectList_PostCmd(getCompantProjectListBean).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
