/*
 * Singleton SDK entry point that holds the global config and passes registration and lookup of
 * handlers and render engines to CAHandlerFactory's shared map.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.createRenderEngine

object CACasperSDKEngine {

    /**
     * initSDKEnvironmentWithConfig must set this before getCACasperConfig is called, or reading it
     * throws.
     */
    private lateinit var config: CACasperConfig

    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        config = cfg
    }

    fun registerRenderEngine(engineName: String, renderEngineClazz: Class<out CARenderEngineProtocol>) {
        CAHandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    /**
     * An unregistered name gives a null class, which is then passed to createRenderEngine.
     */
    fun getRenderEngineInstance(engineName: String): CARenderEngineProtocol? {
        return createRenderEngine(CAHandlerFactory.classForEngineName(engineName))
    }

    fun registerHandler(handler: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return CAHandlerFactory.handlerForProtocol(protocol)
    }

    fun getCACasperConfig(): CACasperConfig {
        return config
    }
}
