/*
 * Turns a Retrofit stream of HttpResponse envelopes into a stream of data objects. The private
 * getObservable unwraps each envelope on the IO scheduler. The two public overloads add
 * main-thread delivery and lifecycle binding, one for an activity and one for a fragment.
 */
package com.evvono.nd.xyfirecontrolapp.network.observer;

import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.HttpResponse;
import com.google.gson.JsonNull;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 把接口返回转换为数据（JsonElement，toString()即为其JSON文本）或ApiException，并绑定界面生命周期
 */
public class HttpRxObservable {

    public static Observable<Object> getObservable(Observable<HttpResponse> apiObservable,
                                                   LifecycleProvider<ActivityEvent> lifecycle, ActivityEvent event) {
        // observeOn comes after the IO work so subscribers can touch views; bindUntilEvent ends
        // the stream at the given event, e.g. ActivityEvent.DESTROY, so no callback runs after
        // that point.
        return getObservable(apiObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.<Object>bindUntilEvent(event));
    }

    public static Observable<Object> getObservable(Observable<HttpResponse> apiObservable,
                                                   LifecycleProvider<FragmentEvent> lifecycle, FragmentEvent event) {
        return getObservable(apiObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.<Object>bindUntilEvent(event));
    }

    private static Observable<Object> getObservable(Observable<HttpResponse> apiObservable) {
        return apiObservable
                .map(response -> {
                    if (!response.isSuccess()) {
                        // A failed envelope becomes an ApiException carrying the server's message
                        // and code, which then reaches the observer's onError.
                        throw new ApiException(response.getMsg(), response.getCode());
                    }
                    // RxJava 2 does not allow a null item, so a missing data field is sent on as
                    // JsonNull.INSTANCE.
                    return response.getData() == null ? JsonNull.INSTANCE : (Object) response.getData();
                })
                .subscribeOn(Schedulers.io());
    }
}
