// Stand-in for the native side of the hummerx PhotoViewer component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class PhotoViewerInvoker extends BaseInvoker {
    public PhotoViewerInvoker() {
        super("PhotoViewer", "setSrc", "show", "hide", "setClickEvent");
    }
}
