/*
 * Fetches app version info for the about screen and hands it to the view. getAppVersion builds an
 * observer whose callbacks drive the view: it shows loading on start, shows the error message as a
 * toast on failure, and passes a parsed AppVersionBean on success. The request is wrapped with the
 * activity's lifecycle and its DESTROY event before the observer subscribes.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.AppVersionBean;
import com.evvono.nd.xyfirecontrolapp.bizMine.AboutActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.view.IAboutView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

// 关于页面
public class AboutPresenter extends BasePresenter<IAboutView, AboutActivity> {
    public AboutPresenter(IAboutView view, AboutActivity activity) {
        super(view, activity);
    }

    // 检测app版本更新，
    public void getAppVersion() {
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
                // The success payload arrives as a plain Object, so it is turned into text and
                // parsed again with the inherited gson into an AppVersionBean.
                AppVersionBean appBean = gson.fromJson(data.toString(), AppVersionBean.class);
                getView().checkAppVersionSuccess(appBean);
            }
        };
        // The cast throws ClassCastException at runtime if the activity does not implement
        // LifecycleProvider.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAppVersion(1), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
