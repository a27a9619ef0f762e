package com.dallavan.penyikang.https;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * The Observer that the requests subscribe: the parsed reply goes to onHandleSuccess, a failure to
 * onHandleError with the HTTP status, or -1 where there is none.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so callbacks arrive even after the screen is gone; handlers must
     * check their views.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onHandleSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Failures without an HTTP status, such as no network, get -1.
        onHandleError(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onHandleSuccess(T t);

    protected abstract void onHandleError(Throwable e, int errorCode);
}
