// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: the gallery hands the
// image files found in the device's pictures folder, up to maxSelectNum, to the caller's listener; previews
// show the image in a dialog or hand video/audio to the system player. The look-and-feel options are kept
// only as calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelector {
    /** Intent extra under which a result list travels (read by obtainMultipleResult). */
    public static final String EXTRA_RESULT = "extra_result_media";
    private final Activity activity;
    private int maxSelectNum = 9;
    private ImageEngine engine;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return list instanceof List ? (List<LocalMedia>) list : new ArrayList<LocalMedia>();
    }

    public PictureSelector imageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Picks the newest image files of the pictures folder, at most maxSelectNum; none found is a cancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // No picker screen opens and the user chooses nothing, unlike the real picker: the newest
        // files win. Only image files count, even when openGallery asked for all media, and
        // subfolders are skipped.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<LocalMedia> result = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
            for (File file : files) {
                LocalMedia media = file.isFile() ? LocalMedia.ofImage(file) : null;
                if (media != null && result.size() < maxSelectNum) result.add(media);
            }
        }
        if (result.isEmpty()) listener.onCancel();
        else listener.onResult(result);
    }

    public void openExternalPreview(int position, List<LocalMedia> list) {
        if (list == null || position < 0 || position >= list.size()) return;
        // Unlike the real preview screen, which pages through the whole list, only the item at
        // position is shown, and a tap closes it.
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        String path = list.get(position).getPath();
        if (engine != null) engine.loadImage(activity, path, view);
        else Glide.with(activity).load(path).into(view);
        dialog.show();
    }

    public void externalPictureVideo(String path) {
        play(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        play(path, "audio/*");
    }

    private void play(String path, String type) {
        if (path == null) return;
        Uri uri = path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (RuntimeException e) { // no player on the device, or a file URI refused
            android.util.Log.w("PictureSelector", "cannot play " + path, e);
        }
    }

    // Options of the real picker's screens; the stand-in has no such screens.
    public PictureSelector openGallery(int mimeType) { return this; }
    public PictureSelector theme(int themeId) { return this; }
    public PictureSelector themeStyle(int themeId) { return this; }
    public PictureSelector setPictureStyle(PictureParameterStyle style) { return this; }
    public PictureSelector setLanguage(int language) { return this; }
    public PictureSelector setRequestedOrientation(int orientation) { return this; }
    public PictureSelector selectionMode(int mode) { return this; }
    public PictureSelector selectionData(List<LocalMedia> selected) { return this; }
    /**
     * The real picker will not finish with fewer than this many items. Here it is ignored, so
     * forResult may return fewer, down to a single file.
     */
    public PictureSelector minSelectNum(int n) { return this; }
    public PictureSelector maxVideoSelectNum(int n) { return this; }
    public PictureSelector imageSpanCount(int n) { return this; }
    public PictureSelector cutOutQuality(int quality) { return this; }
    public PictureSelector minimumCompressSize(int kb) { return this; }
    public PictureSelector isWeChatStyle(boolean on) { return this; }
    public PictureSelector isUseCustomCamera(boolean on) { return this; }
    public PictureSelector isPageStrategy(boolean on) { return this; }
    public PictureSelector isWithVideoImage(boolean on) { return this; }
    public PictureSelector isMaxSelectEnabledMask(boolean on) { return this; }
    public PictureSelector isReturnEmpty(boolean on) { return this; }
    public PictureSelector closeAndroidQChangeWH(boolean on) { return this; }
    public PictureSelector closeAndroidQChangeVideoWH(boolean on) { return this; }
    public PictureSelector isPreviewImage(boolean on) { return this; }
    public PictureSelector isPreviewVideo(boolean on) { return this; }
    public PictureSelector isEnablePreviewAudio(boolean on) { return this; }
    public PictureSelector isCamera(boolean on) { return this; }
    public PictureSelector isZoomAnim(boolean on) { return this; }
    public PictureSelector isCompress(boolean on) { return this; }
    public PictureSelector synOrAsy(boolean on) { return this; }
    public PictureSelector isGif(boolean on) { return this; }
    public PictureSelector isOpenClickSound(boolean on) { return this; }
    public PictureSelector isNotPreviewDownload(boolean on) { return this; }
}
