package com.didi.casper.core.render

/**
 * A render engine that the Casper engine builds by name (CACasperSDKEngine.getRenderEngineInstance).
 */
interface CARenderEngineProtocol

/**
 * A new instance of the engine class, or null when there is no class or it cannot be built.
 */
fun createRenderEngine(clazz: Class<*>?): CARenderEngineProtocol? {
    return try {
        // A class that is built but is not a CARenderEngineProtocol also gives null. The class
        // needs a no-argument constructor.
        clazz?.getDeclaredConstructor()?.newInstance() as? CARenderEngineProtocol
    } catch (e: ReflectiveOperationException) {
        null
    }
}
