// Stand-in for the native side of the hummerx ImagePicker component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class ImagePickerInvoker extends BaseInvoker {
    public ImagePickerInvoker() {
        super("ImagePicker", "setMaxSize", "pickImage", "takePhoto");
    }
}
