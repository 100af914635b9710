/*
 * Sends the message push on/off choice to the server and reports the outcome to the settings view.
 * changeGetPushState passes the requested state to the API, and the observer captures that same
 * value. On success the observer echoes the value back to the view; on failure it sends the error
 * message with the inverse value.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizMine.SysSettingActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.view.ISysSettingView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

// 系统设置
public class SysSettingPresenter extends BasePresenter<ISysSettingView, SysSettingActivity> {
    public SysSettingPresenter(ISysSettingView view, SysSettingActivity activity) {
        super(view, activity);
    }

    // 消息推送开关，
    public void changeGetPushState(boolean isChecked) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // The view receives the value opposite to the one requested: a request with
                // isChecked true that fails reports false together with the message.
                getView().changeMsgSwitchFail(e.getMsg(), !isChecked);
            }

            @Override
            protected void onSuccess(Object data) {
                getView().changeMsgSwitchSuccess(isChecked);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).isGetPush(isChecked), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
