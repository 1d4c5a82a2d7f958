// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: request code, selection
// mode and media types.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int MULTIPLE = 1;
    public static final int CHOOSE_REQUEST = 9001;
}
