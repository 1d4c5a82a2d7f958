/*
 * Carries one previewed photo's full URL, title, pixel width and height, and optional thumbnail
 * URL, and can be passed through Intents or Bundles as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order (url, title, width, height, thumbnailUrl). Reordering
 * or adding a field on only one side shifts every later read.
 */
package com.quatevel.previewphoto;

import android.os.Parcel;
import android.os.Parcelable;

public class PrePhotoInfo implements Parcelable {
    private int width;
    private int height;
    private String url;
    private String title;
    private String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; CREATOR calls this to rebuild an
     * instance.
     */
    public PrePhotoInfo(Parcel in) {
        url = in.readString();
        title = in.readString();
        width = in.readInt();
        height = in.readInt();
        thumbnailUrl = in.readString();
    }

    /**
     * Leaves the strings null and the sizes 0, so callers fill the object through the setters.
     */
    public PrePhotoInfo() {
    }

    public String getUrl() {
        return url;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(thumbnailUrl);
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel instances and arrays of
     * this type.
     */
    public static final Creator<PrePhotoInfo> CREATOR = new Creator<PrePhotoInfo>() {
        @Override
        public PrePhotoInfo createFromParcel(Parcel in) {
            return new PrePhotoInfo(in);
        }

        @Override
        public PrePhotoInfo[] newArray(int size) {
            return new PrePhotoInfo[size];
        }
    };
}
