// Stand-in for the native side of the hummerx BottomSheetDialog component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class BottomSheetDialogInvoker extends BaseInvoker {
    public BottomSheetDialogInvoker() {
        super("BottomSheetDialog", "setContentView", "setContentHeight", "show", "dismiss");
    }
}
