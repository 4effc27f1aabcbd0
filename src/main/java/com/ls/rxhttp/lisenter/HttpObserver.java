/*
 * Turns RxJava signals into two callbacks. onNext picks the branch from the response code, onError
 * passes only the throwable, and subscription and completion do nothing, so onSucceeded runs only
 * for a BaseResponse whose code equals SUCCESS.
 */
package com.ls.rxhttp.lisenter;

import com.ls.rxhttp.response.BaseResponse;
import com.ls.rxlog.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A response whose code says success goes to onSucceeded; any other response, or an error, goes
 * to onFailed.
 */
public abstract class HttpObserver<T> implements Observer<T> {

    public abstract void onSucceeded(T data);

    /**
     * By default this only logs the server's msg when data is a response, or else the error, and
     * returns false; subclasses may override it.
     */
    public boolean onFailed(T data, Throwable e) {
        MyLog.d(HttpObserver.class.getName(), "onFailed: " + (data instanceof BaseResponse ? ((BaseResponse) data).getMsg() : e));
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // A value that isn't a BaseResponse always counts as a failure, even if it arrived without
        // an error.
        if (t instanceof BaseResponse && ((BaseResponse) t).getCode() == BaseResponse.SUCCESS) {
            onSucceeded(t);
        } else {
            onFailed(t, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailed(null, e);
    }

    @Override
    public void onComplete() {
    }
}
