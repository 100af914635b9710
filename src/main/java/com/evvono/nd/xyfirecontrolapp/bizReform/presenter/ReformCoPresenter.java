/*
 * Sends the co-organizer confirmation for a rectification and reports the outcome to the view. The
 * bean is wrapped by CoOrganizerConfirm_PostCmd into the request body. The observable is tied to
 * the activity's DESTROY event.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformCoActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.CoOrganizerConfirm_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.CoOrganinzerConfirmBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformCoView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/**
 * @description: 协调判定
 */
public class ReformCoPresenter extends BasePresenter<IReformCoView,ReformCoActivity>{

    public ReformCoPresenter(IReformCoView iReformCoView, ReformCoActivity activity) {
        super(iReformCoView, activity);
    }


    /**
     * Co组织方确认
     * @param coOrganinzerConfirmBean
     */
    public void coOrganizerConfirm(CoOrganinzerConfirmBean coOrganinzerConfirmBean){
        // The loading indicator is shown when the subscription starts. Errors go to a toast with
        // the server message.
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The response body is ignored, so any successful reply, including an empty one,
                // triggers the same view callback.
                getView().coOrganzierConfirmSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).coOrganizerConfirmation(new CoOrganizerConfirm_PostCmd(coOrganinzerConfirmBean).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
