// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib), which no registry serves: one picked
// file. The stand-in neither compresses, crops nor copies, so those paths stay empty.
package com.luck.picture.lib.entity;

import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.Serializable;

/**
 * Builds a picked image from a file; the MIME type comes from the file's extension and the size
 * from a bounds-only decode.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String mimeType;
    private int width;
    private int height;
    private long size;

    /** The image file as a LocalMedia, or null when the file is no image. */
    public static LocalMedia ofImage(File file) {
        String name = file.getName(), ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null || !mime.startsWith("image/")) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        LocalMedia media = new LocalMedia();
        media.path = media.realPath = file.getAbsolutePath();
        media.mimeType = mime;
        media.width = bounds.outWidth;
        media.height = bounds.outHeight;
        media.size = file.length();
        return media;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getFileName() { return path == null ? null : path.substring(path.lastIndexOf('/') + 1); }
    public String getRealPath() { return realPath != null ? realPath : path; }
    /**
     * Always null in this stub, unlike PictureSelector, which returns the path it stored.
     */
    public String getAndroidQToPath() { return null; }
    public String getMimeType() { return mimeType; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public long getSize() { return size; }
    public boolean isCompressed() { return false; }
    public String getCompressPath() { return null; }
    public boolean isCut() { return false; }
    public String getCutPath() { return null; }
    public boolean isOriginal() { return false; }
    public String getOriginalPath() { return null; }
}
