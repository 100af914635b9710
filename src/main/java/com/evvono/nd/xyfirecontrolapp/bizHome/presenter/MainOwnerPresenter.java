/*
 * Fetches push message statistics for the owner activity and hands them to the view. Its success
 * path parses the response as a JSON list of PushMsgReportBean and guarantees a non-null list for
 * the view. Its error path only shows the error message as a toast. The request is subscribed with
 * the activity as LifecycleProvider and bound to end at ActivityEvent.DESTROY.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.view.IMainPushView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainOwnerPresenter extends BasePresenter<IMainPushView, MainOwnerActivity> {
    public MainOwnerPresenter(IMainPushView iView, MainOwnerActivity activity) {
        super(iView, activity);
    }

    public void getPushMsgReport(){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException handleException) {
                // Failures reach the view only as a toast, and getPushMsgReportSuccess is not
                // called on this path.
                getView().showToast(handleException.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                List<PushMsgReportBean> selectList =
                        gson.fromJson(data.toString(), new TypeToken<List<PushMsgReportBean>>(){}.getType());
                // Gson returns null for a JSON null payload. In that case the view receives an
                // empty list, so it can always iterate without a null check.
                if(selectList != null){
                    getView().getPushMsgReportSuccess(selectList);
                }else {
                    getView().getPushMsgReportSuccess(new ArrayList<>());
                }

            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getPushMsgStatistics(),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
