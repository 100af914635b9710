/*
 * Loads push-message lists and marks single messages as read on behalf of a fragment's view. Each
 * method builds an HttpRxObserver and passes its API observable to HttpRxObservable together with
 * the fragment's DESTROY event. getPushMsg turns the request bean into a body through
 * GetPushMsgList_PostCmd and reports a parsed list. setMsgHasRead sends only the message id and,
 * on success, echoes back the position and bean it was given.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseFragment;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.GetPushMsgBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.view.IPushMsgView;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.cmd.GetPushMsgList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息列表（消息中心各分类页共用）
 */
public class PushMsgPresenter extends BasePresenter<IPushMsgView, BaseFragment> {
    public PushMsgPresenter(IPushMsgView view, BaseFragment fragment) {
        super(view, fragment);
    }

    /**
     * 获取推送消息列表
     */
    public void getPushMsg(GetPushMsgBean bean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // List failures go to getPushMsgFaild rather than showToast, unlike setMsgHasRead,
                // so the view can show its own failure state.
                getView().getPushMsgFaild(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // Parsed from the string form of the data; the TypeToken keeps the List element
                // type that erasure would otherwise lose.
                List<PushMsgBean> list = gson.fromJson(data.toString(), new TypeToken<List<PushMsgBean>>() {
                }.getType());
                // A null parse result, as Gson gives for an empty body, becomes an empty list.
                getView().getPushMsgSuccess(list != null ? list : new ArrayList<>());
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext())
                        .getPushMsgList(new GetPushMsgList_PostCmd(bean).getRequestBody()),
                getFragment(), FragmentEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 设置消息已读
     */
    public void setMsgHasRead(int position, PushMsgBean msgBean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // position and msgBean are captured from the call, so the view can update that row
                // directly; the response data itself is ignored.
                getView().setPushMsgHasReadSuccess(position, msgBean);
            }
        };
        // Only the message id is sent; the other fields of msgBean stay on the client.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).setPushMsgHasRead(msgBean.getId()),
                getFragment(), FragmentEvent.DESTROY)
                .subscribe(observer);
    }
}
