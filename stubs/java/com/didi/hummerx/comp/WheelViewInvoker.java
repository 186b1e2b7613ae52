// Stand-in for the native side of the hummerx WheelView component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class WheelViewInvoker extends BaseInvoker {
    public WheelViewInvoker() {
        super("WheelView", "setData", "setSelectedPosition", "setOnItemSelectedListener");
    }
}
