/*
 * Fetches push message statistics for the company activity and hands them to the view.
 * getPushMsgReport builds an observer whose success path parses the response as a JSON list of
 * PushMsgReportBean, and whose error path shows the error message as a toast. It then subscribes
 * that observer to the statistics request, which is bound to the activity's lifecycle.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.view.IMainPushView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainCompanyPresenter extends BasePresenter<IMainPushView, MainCompanyActivity> {
    public MainCompanyPresenter(IMainPushView iView, MainCompanyActivity activity) {
        super(iView, activity);
    }

    public void getPushMsgReport(){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException handleException) {
                getView().showToast(handleException.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // The response object is turned back into text and parsed with the inherited gson.
                // The TypeToken keeps the element type, so each item becomes a PushMsgReportBean,
                // and the list goes to the view as parsed.
                List<PushMsgReportBean> selectList =
                        gson.fromJson(data.toString(), new TypeToken<List<PushMsgReportBean>>(){}.getType());
                getView().getPushMsgReportSuccess(selectList);
            }
        };

        // The cast needs the activity to implement LifecycleProvider, or it throws
        // ClassCastException. The request is bound to end at ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getPushMsgStatistics(),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
