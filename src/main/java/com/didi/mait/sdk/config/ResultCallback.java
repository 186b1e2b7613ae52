package com.didi.mait.sdk.config;

/**
 * 带错误码的结果回调
 *
 */
public interface ResultCallback<T> {
    
    /**
     * 回调返回
     *
     * @param errNo 错误码
     * @param data  数据
     */
    void onResult(int errNo, T data);
}
