package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.seltavo.yuanwuyou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪头像 (from EditDataActivity.cropImage): takes the picture as the Intent data, shows its square
 * centre and, on confirm, saves that square as a JPEG and returns RESULT_OK with the file's Uri as
 * the result data. The "type" extra (crop shape; EditDataActivity always sends 0) is not needed for
 * a square crop.
 */
public class ClipImageActivity extends BaseActivity {

    /** Longest side of the saved avatar, in pixels. */
    private static final int SIZE = 800;
    private Bitmap clipped;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initView() {
        findView(R.id.btn_cancel).setOnClickListener(this);
        findView(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        try {
            clipped = clipSquare(getIntent().getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (clipped == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        ((ImageView) findView(R.id.iv_clip)).setImageBitmap(clipped);
    }

    private Bitmap clipSquare(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Halve while the short side stays at least SIZE, to keep big photos out of memory.
        options.inSampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in, null, options);
        }
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        return side > SIZE ? Bitmap.createScaledBitmap(square, SIZE, SIZE, true) : square;
    }

    private void save() {
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast("图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                save();
                break;
            case R.id.btn_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }
}
