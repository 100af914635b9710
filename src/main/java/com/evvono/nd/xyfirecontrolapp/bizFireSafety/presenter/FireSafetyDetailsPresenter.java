/*
 * Loads one inspection task's details, stores the user's role in that task's project, and starts
 * or finishes the task on request. getFireSafetyDetails does not report success itself: a parsed,
 * non-null detail bean is passed to getUserInProjectRole, which fetches the role for the bean's
 * project, saves it in preferences, and only then hands the same bean to the view. A failure in
 * either step reaches the view through getFireSafetyDetailsFail, so the screen sees one failure
 * path for the whole chain. startFireSafetyTask and finishFireSafetyTask are independent of this
 * chain: each shows a loading state, posts the raw id, and reports a toast on error.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd.GetFireSafetyDetails_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.IFireSafetyDetailsView;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the task detail screen; it uses the inherited gson and preferences members as well
 * as the view and activity.
 */
public class FireSafetyDetailsPresenter extends BasePresenter<IFireSafetyDetailsView, FireSafetyDetailsActivity> {
    public FireSafetyDetailsPresenter(IFireSafetyDetailsView view, FireSafetyDetailsActivity activity) {
        super(view, activity);
    }

    /**
     * 获取消防安全检查任务详情
     */
    public void getFireSafetyDetails(String id) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getFireSafetyDetailsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // Gson yields null for a null-valued JSON body, which the check below turns into a
                // failure message instead of a chained call.
                FireSafetyDetailsBean resultBean = gson.fromJson(t.toString(), FireSafetyDetailsBean.class);
                if (resultBean != null) {
                    // Success is deferred until the role request finishes, so the stored role is
                    // up to date before the view renders the details.
                    getUserInProjectRole(resultBean);
                } else {
                    getView().getFireSafetyDetailsFail("未能获取到信息!");
                }
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getFireSafetyDetails(new GetFireSafetyDetails_PostCmd(id).getRequestBody())
                , getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * Second step of the detail load; it must receive the bean from the detail response because
     * the role request is keyed by that bean's project id.
     */
    private void getUserInProjectRole(FireSafetyDetailsBean fireSafetyDetailsBean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // Uses the detail failure callback instead of a toast, since from the view's side
                // this is still the detail load failing.
                getView().getFireSafetyDetailsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                List<BaseMapBean> list = gson.fromJson(t.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                String userInProjectRole;
                // Only the first entry counts: a response of [{key:"a", value:"3"}, {key:"b",
                // value:"5"}] stores "3".
                if (list.size() > 0) {
                    userInProjectRole = list.get(0).getValue();
                } else {
                    // When the project returns no roles, the login user's type id from preferences
                    // is stored instead, so a value is always saved.
                    userInProjectRole = preferences.getLoginUserTypeId();
                }
                // Saved under LOGINUSERINPROJECTROLE before the view is notified, so code reading
                // that key after getFireSafetyDetailsSuccess finds the new value.
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE, userInProjectRole);
                getView().getFireSafetyDetailsSuccess(fireSafetyDetailsBean);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getUserInProjectRole(new GetUserInProjectRole_PostCmd(fireSafetyDetailsBean.getProject_Id()).getRequestBody())
                , getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 开始任务
     */
    public void startFireSafetyTask(String id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                getView().startFireSafetyTaskSuccess();
            }
        };
        // The task id is passed directly to the API call without a command wrapper, unlike the
        // detail request.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).startFireSafetyTask(id)
                , getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 完成任务
     */
    public void finishFireSafetyTask(String id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                getView().finishFireSafetyTaskSuccess();
            }
        };
        // Mirrors the start request: same loading, toast and id-only call, differing only in
        // endpoint and success callback.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).finishFireSafetyTask(id)
                , getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
