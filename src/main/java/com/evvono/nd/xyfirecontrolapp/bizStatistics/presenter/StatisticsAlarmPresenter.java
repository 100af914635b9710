/*
 * Requests the system alarm statistic and reports it to the view. On success, an anonymous
 * HttpRxObserver parses the payload's toString() text with gson into SystemAlarmStatisticBean and
 * calls getSystemAlarmStaticsSuccess. On failure, it passes the ApiException message to
 * getSystemAlarmStaticsFail. The request comes from NDApiUitls.getApi with the fragment's context
 * and is wrapped by HttpRxObservable.getObservable with the fragment and FragmentEvent.DESTROY
 * before subscribing.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.StatisticsAlarmFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.SystemAlarmStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.IstatisticsAlarmView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class StatisticsAlarmPresenter extends BasePresenter<IstatisticsAlarmView, StatisticsAlarmFragment> {

    public StatisticsAlarmPresenter(IstatisticsAlarmView view, StatisticsAlarmFragment fragment) {
        super(view, fragment);
    }

    public void getSystemAlarmStatics(){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getSystemAlarmStaticsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                SystemAlarmStatisticBean data = gson.fromJson(o.toString(), SystemAlarmStatisticBean.class);
                getView().getSystemAlarmStaticsSuccess(data);
            }

            // The subscription Disposable is ignored, so the presenter cannot cancel the call
            // itself.
            @Override
            protected void onStart(Disposable d) {

            }
        };
        // Each call starts a new request; repeated calls are not merged or deduplicated.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getSystemAlarmStatistic(),getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
