// Stand-in for Casper's Hummer render engine (outside code, a JS engine): it renders nothing; it
// holds the Hummer context its cards would run in, set up with the hummerx built-in components.
package com.didi.casper.hummermodule;

import com.didi.casper.core.engine.CACasperSDKEngine;
import com.didi.casper.core.render.CARenderEngineProtocol;
import com.didi.hummer.context.HummerContext;
import com.didi.hummer.jsbridge.BuiltinModules;

public class HummerRenderEngine implements CARenderEngineProtocol {
    private final HummerContext hummerContext;

    public HummerRenderEngine() {
        hummerContext = new HummerContext(CACasperSDKEngine.INSTANCE.getCACasperConfig().getApplication());
        BuiltinModules.registerModules(hummerContext);
    }

    public HummerContext getHummerContext() {
        return hummerContext;
    }
}
