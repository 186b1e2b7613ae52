/*
 * Receives the outcome of a stop call, either a result string or an error code.
 */
package com.weltetor.loc.transfer.adapter;

public interface ResultListener {
    void onResult(String result);
    void onError(String errorCode);
}
