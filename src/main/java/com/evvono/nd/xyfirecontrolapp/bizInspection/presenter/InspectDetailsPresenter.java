/*
 * Serves the inspection details screen: it loads one task as an InspectTaskTypeListBean, submits
 * item results, and checks whether the logged-in user is among the task's users. Both network
 * methods build an observer, make the API call with a command's request body, and subscribe bound
 * to the activity's DESTROY event. isJoinTask makes no request and works only on a bean already
 * loaded, such as the one getInspectTypeList delivers to the view.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.CommitInspectTaskItemResult_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskTypeList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CommitInspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskTypeListBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskUserBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectDetailsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InspectDetailsPresenter extends BasePresenter<IInspectDetailsView, InspectDetailsActivity> {

    public InspectDetailsPresenter(IInspectDetailsView view, InspectDetailsActivity activity) {
        super(view, activity);
    }


    /**
     * 获取某一个巡检任务列表
     */
    public void getInspectTypeList(String id) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                // A load failure goes to the view's own failure callback with the message, not to
                // a toast, so the screen can react in its own way.
                getView().getInspectTaskTypeListFial(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // The result text is parsed as a single object, not as a list.
                InspectTaskTypeListBean bean = gson.fromJson(result.toString(), InspectTaskTypeListBean.class);
                getView().getInspectTaskTypeListSuccess(bean);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getInspectTaskTypeList(new GetInspectTaskTypeList_PostCmd(id).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 提交巡检任务项结果
     */
    public void commitTaskItemResult(CommitInspectTaskItemBean bean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                // Loading is shown only for the submission, when the subscription starts.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // Success carries no data; the view decides how to refresh.
                getView().commitTaskItemResultSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).commitInspectTaskItem(new CommitInspectTaskItemResult_PostCmd(bean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 判断当前用户，此任务是否已经加入
     */
    public boolean isJoinTask(InspectTaskTypeListBean bean) {
        // Collects the task users' ids and then checks the login id against them with equals; an
        // empty user list gives false. Example: users with ids "u1" and "u2" and login id "u2"
        // return true. The loop iterates getVmInspectionUsersTaskList directly, so that list must
        // not be null.
        List<String> list = new ArrayList<>();
        for (InspectTaskUserBean userBean : bean.getVmInspectionUsersTaskList()) {
            list.add(userBean.getUser_Id());
        }
        // A null login id matches only a user entry whose id is also null.
        if (list.contains(preferences.getLoginUserId())) {
            return true;
        }
        return false;
    }

}
