/*
 * Fetches the company project list for the project search screen and passes the parsed result to
 * the view. getProjectList wraps the caller's request bean in a post command, sends it through the
 * API obtained for the activity, and subscribes an observer. On error the observer shows the error
 * message as a toast, and on success it hands a typed list to
 * ISearchProjectView.getProjectListSuccess. The subscription is tied to the activity's lifecycle
 * up to DESTROY.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.cmd.GetCompanyProjectList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.requestbean.GetCompantProjectListBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyProjectListBean;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectSearchActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.view.ISearchProjectView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchProjectPresenter extends BasePresenter<ISearchProjectView, ProjectSearchActivity> {

    public SearchProjectPresenter(ISearchProjectView view, ProjectSearchActivity activity) {
        super(view, activity);
    }

    /*
     * @methodsName: getProjectList
     * @description: 获取项目列表信息
     */
    public void getProjectList(GetCompantProjectListBean getCompantProjectListBean) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object resultString) {
                List<CompanyProjectListBean> list;
                if (resultString != null) {
                    // The raw result is turned back into text and parsed with the presenter's gson
                    // instance; the anonymous TypeToken keeps the generic element type that a
                    // plain List.class would lose.
                    list = gson.fromJson(resultString.toString(), new TypeToken<List<CompanyProjectListBean>>() {
                    }.getType());
                } else {
                    // A null result becomes an empty list rather than being passed on to the view
                    // as null.
                    list = new ArrayList<>();
                }
                getView().getProjectListSuccess(list);
            }
        };

        // The activity is cast to LifecycleProvider, so it must implement that interface or this
        // line throws. Binding to ActivityEvent.DESTROY ends the request when the activity is
        // destroyed, so no callback arrives after that.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getCompanyProjectList(
                new GetCompanyProjectList_PostCmd(getCompantProjectListBean).getRequestBody())
                , ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
