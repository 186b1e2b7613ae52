package com.didi.payment.base.api;

/**
 * Lifecycle contract for a payment module; the order of these calls is left to the caller.
 */
public interface PayModule {
    // 初始化模块
    void init();

    // 开始使用模块
    void start();

    // 停止使用模块
    void stop();

    // 释放模块
    void release();

    // 复位模块数据以及状态
    void reset();

    // 加载模块数据
    void load();

    // 暂停模块
    void pause();

    // 恢复模块
    void resume();
}
