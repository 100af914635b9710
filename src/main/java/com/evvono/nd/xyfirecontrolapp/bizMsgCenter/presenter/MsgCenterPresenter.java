/*
 * Fetches read and unread counts of push messages for the message center and hands them to the
 * view. getPushMsgReport subscribes an HttpRxObserver to the statistics API call. That call is
 * wrapped by HttpRxObservable together with the activity's DESTROY event, which ties the request
 * to the screen's lifetime. On success the raw result is parsed again by Gson from its string form
 * into a list of report beans.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.MsgCenterActivity;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.view.IMsgCenterView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：各类推送消息的已读未读统计
 */
public class MsgCenterPresenter extends BasePresenter<IMsgCenterView, MsgCenterActivity> {
    public MsgCenterPresenter(IMsgCenterView iView, MsgCenterActivity activity) {
        super(iView, activity);
    }

    public void getPushMsgReport() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // An error only shows a toast; the view's current statistics are left unchanged.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // data.toString() is parsed with the inherited gson. A TypeToken is needed because
                // the element type of a generic List is erased at runtime.
                List<PushMsgReportBean> list =
                        gson.fromJson(data.toString(), new TypeToken<List<PushMsgReportBean>>() {
                        }.getType());
                // Gson returns null for an empty body, so that case becomes an empty list and the
                // view never receives null.
                getView().getPushMsgReportSuccess(list != null ? list : new ArrayList<>());
            }
        };
        // The cast requires the activity to implement LifecycleProvider so the DESTROY event can
        // be observed.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getPushMsgStatistics(),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
