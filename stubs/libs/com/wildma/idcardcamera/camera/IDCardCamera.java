// Stand-in for wildma IDCardCamera (com.wildma.idcardcamera), which no registry serves. The camera is a device
// the stand-in does not drive: openCamera opens nothing, so the caller gets no picture back.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {
    /** Result-intent extra holding a taken picture's path. */
    public static final String IMAGE_PATH = "image_path";

    private IDCardCamera() {
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera();
    }

    /** Would photograph the card side given (1 front, 2 back); no camera here, so nothing happens. */
    public void openCamera(int type) {
    }

    /** The picture's path in a camera result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
