/*
 * Loads the inspection users on the owner side for OwnerInspectUserListActivity. getInspectUser
 * wraps the id in GetOwnerInspectUserList_PostCmd, sends it through getOwnerInspectUserList, and
 * reports back through getView(): a toast on error, or the parsed user list on success.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.OwnerInspectUserListActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.cmd.GetOwnerInspectUserList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.OwnerInspectUserData;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.view.IOwnerInspectUserListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class OwnerInspectUserListPresenter extends BasePresenter<IOwnerInspectUserListView, OwnerInspectUserListActivity> {
    public OwnerInspectUserListPresenter(IOwnerInspectUserListView viewInterface, OwnerInspectUserListActivity activity) {
        super(viewInterface, activity);
    }

    /**
     * The id goes to the command exactly as given, with no check here.
     */
    public void getInspectUser(String id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException handleException) {
                getView().showToast(handleException.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object t) {
                // The whole response is parsed as OwnerInspectUserData, but only
                // vmOwnerInspectionUsers reaches the view, and the other person fields are
                // dropped. If the key is missing, that list has no initializer, so the view
                // receives null.
                OwnerInspectUserData bean = gson.fromJson(t.toString(), OwnerInspectUserData.class);
                getView().getOwnerInspectUserListSuccess(bean.getVmOwnerInspectionUsers());
            }
        };
        // This has the same shape as the organization request: the activity must implement
        // LifecycleProvider or the cast throws, and DESTROY is passed as the event.
        HttpRxObservable.
                getObservable(NDApiUitls.
                        getApi(getActivity()).
                        getOwnerInspectUserList(new
                                GetOwnerInspectUserList_PostCmd(id)
                                .getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).
                subscribe(httpRxObserver);
    }
}
