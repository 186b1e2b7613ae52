// Stand-in for Casper's Hummer module (outside code, a JS engine): init registers the Hummer render
// engine with Casper; each engine built from it gets a Hummer context with the built-in components.
package com.didi.casper.hummermodule;

import com.didi.casper.core.engine.CACasperSDKEngine;

public class HummerModule {
    public static final String ENGINE_NAME = "hummer";

    public void init() {
        CACasperSDKEngine.INSTANCE.registerRenderEngine(ENGINE_NAME, HummerRenderEngine.class);
    }
}
