package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * Receives the parsed answer of a universal-pay request, or the error that ended it.
 */
public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
