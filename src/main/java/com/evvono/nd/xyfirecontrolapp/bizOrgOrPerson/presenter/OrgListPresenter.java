/*
 * Fetches the organization list for OrganizationListActivity and passes it to the view. getOrgList
 * turns the request bean into a body through GetOrgList_PostCmd, calls getAllOrganizationList, and
 * reports back through getView(): a toast on failure, or a List<OrgListItemBean> on success.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.OrganizationListActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.cmd.GetOrgList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.requestBean.GetOrgListBean;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.OrgListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.view.IOrgListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrgListPresenter extends BasePresenter<IOrgListView, OrganizationListActivity> {
    public OrgListPresenter(IOrgListView viewInterface, OrganizationListActivity activity) {
        super(viewInterface, activity);
    }

    public void getOrgList(GetOrgListBean bean) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException handleException) {
                // On failure only the message is shown, and getOrgListSuccess is not called, so
                // the view gets no list.
                getView().showToast(handleException.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object t) {
                // The payload is turned back into text and parsed again. The TypeToken keeps the
                // element type, because a plain List.class would make Gson build maps instead of
                // OrgListItemBean objects.
                List<OrgListItemBean> list = gson.fromJson(t.toString(), new
                        TypeToken<List<OrgListItemBean>>() {
                }.getType());
                getView().getOrgListSuccess(list);

            }
        };
        // The cast throws ClassCastException unless the activity implements LifecycleProvider.
        // DESTROY is the lifecycle event passed along with it.
        HttpRxObservable.
                getObservable(NDApiUitls.
                        getApi(getActivity()).
                        getAllOrganizationList(new
                                GetOrgList_PostCmd(bean)
                                .getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).
                subscribe(httpRxObserver);
    }
}
