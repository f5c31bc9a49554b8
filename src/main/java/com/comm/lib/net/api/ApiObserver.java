package com.comm.lib.net.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one API call. Callers override the hook they need: the start (onSubscribe,
 * onSubscribed, onStart, onStartRequest), the result (onNext, onSuccess, onSucce, onResult,
 * handleResponse) and the failure, which arrives as an ApiException (onError, onFailure, onFail,
 * onApiError). Each hook hands on to the next name until one is overridden.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // Each hook calls the next. Overriding one without calling super skips the hooks after it.
        onSubscribed(d);
    }

    public void onSubscribed(Disposable d) {
        onStart(d);
    }

    public void onStart(Disposable d) {
        onStartRequest(d);
    }

    public void onStartRequest(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // An API call emits once, so this runs once per call.
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onSucce(t);
    }

    public void onSucce(T t) {
        onResult(t);
    }

    public void onResult(T t) {
        handleResponse(t);
    }

    public void handleResponse(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Overriding onError(Throwable) skips the conversion. This call resolves to the
        // ApiException overload.
        onError(ApiException.from(e));
    }

    public void onError(ApiException e) {
        onFailure(e);
    }

    public void onFailure(ApiException e) {
        onFail(e);
    }

    public void onFail(ApiException e) {
        onApiError(e);
    }

    public void onApiError(ApiException e) {
    }

    /**
     * Completion is ignored. Results and failures arrive only through the hooks above.
     */
    @Override
    public void onComplete() {
    }
}
