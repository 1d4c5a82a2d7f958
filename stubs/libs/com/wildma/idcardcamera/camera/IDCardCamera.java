// Stand-in for wildma IDCardCamera (com.wildma.idcardcamera), which no registry serves. The camera is a device
// the stand-in does not drive: openCamera sends a capture request for result, and whoever answers it (in a run,
// the person or test standing in for the camera) returns result code 17 with the picture's path under IMAGE_PATH.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class IDCardCamera {
    /** Result-intent extra holding a taken picture's path. */
    public static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** Asks for a photo of the card side given (1 front, 2 back); the side is the request code of the answer. */
    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), type);
    }

    /** The picture's path in a camera result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
