package com.didi.mait.sdk.config;

/**
 * 结果回调
 *
 */
public interface ValueCallback<T> {

    /**
     * 回调返回
     *
     * @param data 返回数据
     */
    void onResult(T data);
}
