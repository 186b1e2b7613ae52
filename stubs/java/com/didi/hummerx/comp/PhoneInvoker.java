// Stand-in for the native side of the hummerx Phone component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class PhoneInvoker extends BaseInvoker {
    public PhoneInvoker() {
        super("Phone", "call");
    }
}
