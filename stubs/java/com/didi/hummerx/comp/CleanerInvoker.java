// Stand-in for the native side of the hummerx Cleaner component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class CleanerInvoker extends BaseInvoker {
    public CleanerInvoker() {
        super("Cleaner", "cleanAllAppData");
    }
}
