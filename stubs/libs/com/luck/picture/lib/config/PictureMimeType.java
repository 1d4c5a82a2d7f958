// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: media-type helpers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Gallery mode "all media". */
    public static int ofAll() {
        return 0;
    }

    /** PictureConfig.TYPE_VIDEO / TYPE_AUDIO / TYPE_IMAGE from a MIME type such as "video/mp4". */
    public static int getMimeType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
        if (mimeType != null && mimeType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
