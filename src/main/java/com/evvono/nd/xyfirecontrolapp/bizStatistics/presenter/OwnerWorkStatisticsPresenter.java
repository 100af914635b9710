/*
 * Fetches three owner work statistics and hands each result to the view. Each public method builds
 * an anonymous HttpRxObserver, gets a request from NDApiUitls.getApi using the fragment's context,
 * wraps it with HttpRxObservable.getObservable together with the fragment and
 * FragmentEvent.DESTROY, and subscribes. On success, gson parses the payload's toString() text
 * into a result bean, and the bean goes to the matching view callback. On failure, the
 * ApiException message goes to the view. The methods share no state beyond the view and fragment
 * given to the superclass constructor, so they can be called in any order.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.OwnerWorkDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.cmd.GetUserWorkStatisticList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.OwnerWorkStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.OwnerWorkInspectStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.PersonWorkStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.IOwnerWorkStatisticsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OwnerWorkStatisticsPresenter extends BasePresenter<IOwnerWorkStatisticsView, OwnerWorkStatisticsFragment> {

    /**
     * The view receives every result and error message. The fragment supplies the Context for the
     * API and the lifecycle that each request is tied to.
     */
    public OwnerWorkStatisticsPresenter(IOwnerWorkStatisticsView view, OwnerWorkStatisticsFragment fragment) {
        super(view, fragment);
    }

    public void getOwnerWorkRegularInspectionStatistic(){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getOwnerWorkRegularInspectionStatisticFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The payload is read as one object. Counts missing from it stay 0 because the
                // bean's fields start at 0.
                OwnerWorkInspectStatisticBean data = gson.fromJson(o.toString(), OwnerWorkInspectStatisticBean.class);
                getView().getOwnerWorkRegularInspectionStatisticSuccess(data);
            }

            // Nothing is done on subscription and the Disposable is not kept, so this presenter
            // holds no handle to cancel the request itself.
            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getOwnerWorkRegularInspectionStatistic(),getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }

    public void getOwnerWorkFireSafetyStatistic(){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getOwnerWorkFireSafetyStatisticFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // A TypeToken carries the generic element type, which a plain List.class would
                // lose, so gson builds OwnerWorkDataBean items instead of maps.
                List<OwnerWorkDataBean> data = gson.fromJson(o.toString(), new TypeToken<List<OwnerWorkDataBean>>(){}.getType());
                getView().getOwnerWorkFireSafetyStatisticSuccess(data);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getOwnerWorkFireSafetyStatistic(),getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }

    public void getOwnerPersonWorkData(int userId){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // Unlike the other two requests, a failure here has no dedicated view callback;
                // the message is only shown as a toast.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<PersonWorkStatisticsBean> data = gson.fromJson(o.toString(), new TypeToken< List<PersonWorkStatisticsBean>>(){}.getType());
                getView().getOwnerPersonWorkStatisticsSuccess(data);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The user id is sent in a request body built by GetUserWorkStatisticList_PostCmd, while
        // the other two calls take no arguments.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getUserWorkStatisticList(new GetUserWorkStatisticList_PostCmd(userId).getRequestBody()),getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
