/*
 * Runs the account cancellation step for the account info screen and reports back to its view.
 * cancellationAccount subscribes an observer that shows loading when started and shows the error
 * message as a toast on failure. On success it calls cancellationAccountSuccess and ignores the
 * response body.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizMine.AccountInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.view.IAccountInfoView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

// 个人账号信息
public class AccountInfoPresenter extends BasePresenter<IAccountInfoView, AccountInfoActivity> {
    public AccountInfoPresenter(IAccountInfoView view, AccountInfoActivity activity) {
        super(view, activity);
    }

    // 注销用户
    public void cancellationAccount() {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                getView().cancellationAccountSuccess();
            }
        };
        // The request is wrapped with the activity as a LifecycleProvider and
        // ActivityEvent.DESTROY, and the cast throws ClassCastException if the activity does not
        // implement that interface.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAppVersion(1), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
