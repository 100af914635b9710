/*
 * Adapts RxJava's Observer to three callbacks: onStart on subscription, onSuccess for each item
 * and onError with an ApiException; onComplete is ignored.
 */
package com.evvono.nd.xyfirecontrolapp.network.observer;

import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果回调：onStart订阅时，onSuccess返回数据，onError返回ApiException
 */
public abstract class HttpRxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            // Any other failure, such as a network or parsing error, becomes a generic
            // ApiException with no code, so subclasses handle a single error type.
            onError(new ApiException("网络请求失败，请稍后重试", null));
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onError(ApiException e);

    protected abstract void onSuccess(T response);
}
