package com.didi.casper.core.engine

import com.didi.casper.core.render.CARenderEngineProtocol

object CAHandlerFactory {

    // Holds both protocol handlers (keyed by Class) and render engine classes (keyed by engine name)
    private val handlers: MutableMap<Any, Any> = LinkedHashMap()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        // A later registration for the same protocol replaces the earlier handler.
        handlers[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    fun registerRenderEngine(engine: String, clazz: Class<out CARenderEngineProtocol>) {
        handlers[engine] = clazz
    }

    fun classForEngineName(engine: String): Class<*>? {
        val entry = handlers[engine]
        // The shared map also holds handlers keyed by Class, so the type check keeps this method
        // returning only class entries.
        return if (entry != null && entry is Class<*>) {
            entry
        } else null
    }
}
