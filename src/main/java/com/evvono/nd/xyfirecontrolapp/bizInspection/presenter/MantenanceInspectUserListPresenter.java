/*
 * Loads the inspection users of one project and hands them to the view. getInspectUser builds a
 * request body from the project id and subscribes an observer to the API call. On error the
 * observer toasts the message; on success it parses the result with the inherited gson and passes
 * the user list to the view.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IProjectInspectUserListView;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.MantenanceInspectUserListActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.cmd.GetInspectUserList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.MaintenanceInspectUserDataBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/*
 * 巡检人员列表
 * */
public class MantenanceInspectUserListPresenter extends BasePresenter<IProjectInspectUserListView, MantenanceInspectUserListActivity> {

    public MantenanceInspectUserListPresenter(IProjectInspectUserListView projectInspectUserListView, MantenanceInspectUserListActivity mantenanceInspectUserListActivity) {
        super(projectInspectUserListView, mantenanceInspectUserListActivity);
    }

    /**
     * 获取巡检人员列表
     */
    public void getInspectUser(String str_projectId) {
        // Each call makes its own observer and request, so two calls give two separate view
        // callbacks, delivered in the order the responses arrive.
        HttpRxObserver getInspectorUserObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // On failure only the toast is shown; getInspectUserListSuccess is not called.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The result is converted back to text with toString before parsing, so that text
                // must be JSON that fits MaintenanceInspectUserDataBean.
                MaintenanceInspectUserDataBean inspectUserListDataBean =
                        gson.fromJson(t.toString(), MaintenanceInspectUserDataBean.class);
                getView()
                        .getInspectUserListSuccess(
                                inspectUserListDataBean.getVmMaintenanceInspectionUsers());
            }
        };

        GetInspectUserList_PostCmd getInspectUserList_postCmd = new GetInspectUserList_PostCmd(str_projectId);
        // The activity is cast to LifecycleProvider and passed with ActivityEvent.DESTROY, so an
        // activity that does not implement LifecycleProvider throws ClassCastException here.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getMaintenanceInspectUserList(getInspectUserList_postCmd.getRequestBody()),
                        (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(getInspectorUserObserver);
    }

}
