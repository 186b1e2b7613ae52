/*
 * Looks up the registered navigation handler through CAHandlerFactory by its protocol class.
 */
package com.didi.casper.core.activity

import com.didi.casper.core.engine.CAHandlerFactory

/**
 * 封装一个获取ActivityNavigation服务对象函数
 */
fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
    // The safe cast yields null when no handler is registered or it has another type.
    return CAHandlerFactory.handlerForProtocol(CACasperActivityNavigationHandlerProtocol::class.java) as? CACasperActivityNavigationHandlerProtocol
}
