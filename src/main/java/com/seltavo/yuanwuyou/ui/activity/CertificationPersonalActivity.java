/*
 * Collects the photos for a personal identity check and prepares an upload client. The front and
 * back of the ID card come from IDCardCamera, opened with request codes 1 and 2 and returned with
 * result code 17; their file paths are kept and the images are shown. The handheld photo comes
 * from the system camera. takePhoto picks a file and URI, and onActivityResult reads that same URI
 * back, downsamples and recompresses it through loadSampledBitmap and compressBitmap, saves it
 * with saveBitmap and shows it, so takePhoto must run before that result arrives. The
 * certification button fetches temporary storage credentials and builds an OssClient from them.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseOSSParms;
import com.seltavo.yuanwuyou.base.util.LogUtil;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.bean.OSSParmsBean;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.e.a_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * 个人认证
 *
 */
public class CertificationPersonalActivity extends BaseActivity {
    /**
     * Request code for the system camera intent in takePhoto. It must differ from 1 and 2, which
     * onActivityResult reads as the ID card front and back.
     */
    private static final int CAMERA_RESULT_CODE = 3;
    private View actionBar;
    private TextView titleText;
    private TextView positiveUploadButton;
    private TextView reverseUploadButton;
    private TextView handheldUploadButton;
    private RadiusImageView positiveImage;
    private RadiusImageView reverseImage;
    private RadiusImageView handheldImage;
    private Button certificationButton;
    /**
     * URI handed to the camera as EXTRA_OUTPUT: a FileProvider content URI from API 23, otherwise
     * a file URI. onActivityResult reads the photo back from it.
     */
    private Uri imageUri;
    private File imageFile;
    /**
     * Paths of the ID card front and back images returned by IDCardCamera. Each stays empty until
     * a capture for that side comes back with a non-empty path.
     */
    private String positiveImagePath = "";
    private String reverseImagePath = "";
    /**
     * File that receives the compressed handheld photo in onActivityResult.
     */
    private String filePath = "";
    /**
     * File-scheme URI of imageFile; it is only logged.
     */
    private Uri fileUri;
    /**
     * Temporary credentials copied from the server response in initOssClient. They stay empty, and
     * expiration stays null, until that call succeeds.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String expiration;
    private String securityToken = "";
    private OSSParmsBean ossParms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_personal;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleText = actionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("个人认证");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        EditText nameEdit = (EditText) findView(R.id.et_name);

        EditText certificate_codeEdit = (EditText) findView(R.id.et_card);

        positiveUploadButton = (TextView) findView(R.id.cd_upload_positive);
        positiveUploadButton.setOnClickListener(this);

        reverseUploadButton = (TextView) findView(R.id.cd_upload_reverse);
        reverseUploadButton.setOnClickListener(this);

        handheldUploadButton = (TextView) findView(R.id.cd_upload_handheld);
        handheldUploadButton.setOnClickListener(this);

        positiveImage = (RadiusImageView) findView(R.id.img_positive);
        reverseImage = (RadiusImageView) findView(R.id.img_reverse);
        handheldImage = (RadiusImageView) findView(R.id.img_handheld);

        certificationButton = (Button) findView(R.id.btn_certification);
        certificationButton.setOnClickListener(this);

        // From API 23 the write permission is asked with request code 267. The outcome goes to
        // onRequestPermissionsResult, which only logs it or shows a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] persimmions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(persimmions, 267);
            }
        }

    }

    // 保存bitmap到本地
    private void saveBitmap(Bitmap bitmap, String filePath) throws IOException {
        // Any existing file at the path is removed and then rewritten as a JPEG at quality 90. In
        // the handheld flow this replaces the raw camera copy with the processed bitmap.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        File fn2 = new File(filePath);

        System.out.println("------filePath2=="+filePath);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fn2));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);

        bos.flush();
        bos.close();
    }

    private void notifyMediaScanner(Uri imageUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imageUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Returns the last path segment; for example, a path of /images/photo.jpg gives photo.jpg. A
     * null URI, or a path with no slash, gives null.
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * Guards the camera permission. If the user already refused, it
     * shows a message and does not ask again. Granting in the dialog does not open the camera,
     * because the permission callback only logs, so the next tap does.
     */
    private void checkCameraPermissionAndTakePhoto() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {//没有权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                a_2.a("you have cut down the permission\n已经禁止");
            } else {
                // Request code 100 reaches onRequestPermissionsResult and is handled there the
                // same way as the storage request.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            }
        } else {//有权限直接启动相机
            takePhoto();//拍照
        }

    }

    /**
     *
     * 获取oss参数并初始化上传客户端
     *
     */
    private void initOssClient() {
        ApiClient.loadOssParams(new BaseObserver<ResponseOSSParms>(this) {
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(ResponseOSSParms resultBean) {
                a_2.a(resultBean.resMsg);

                // The four credential fields are copied before the client is built, because the
                // OssClient constructor takes them as arguments along with a fixed endpoint and
                // bucket.
                ossParms = resultBean.data;
                accessKeyId = ossParms.getAccessKeyId();
                accessKeySecret = ossParms.getAccessKeySecret();
                expiration = ossParms.getExpiration();
                securityToken = ossParms.getSecurityToken();

                OssClient ossClient = new OssClient(getApplicationContext(), accessKeyId, accessKeySecret,
                        "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
                // init is called before the progress listener is attached.
                ossClient.init();
                ossClient.setProgressListener(new OssClient.OssUploadProgressListener() {
                    @Override
                    public void onProgress(double currentSize) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });

            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }
        });

    }

    /**
     *
     * 拍照的跳转
     *
     */
    private void takePhoto() {
        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens and no file is created.
        if (intent1.resolveActivity(getPackageManager()) != null) {
            String fileDir = getFilesDir()+ File.separator+"images"+ File.separator;
            // The timestamp has one-second resolution. Two photos taken within the same second get
            // the same file name, and the second overwrites the first.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            imageFile = new File(fileDir, timeStamp + ".jpg");

            // Creates the images folder under the app's files dir on first use.
            if (!imageFile.getParentFile().exists()) {
                imageFile.getParentFile().mkdirs();
            }

            fileUri = Uri.fromFile(imageFile);
            LogUtil.info(simpleName, "takePhoto: uriFromFile "+fileUri);

            if (imageFile != null) {
                // sdk版本不低于23时,用FileProvider获取uri

                if (Build.VERSION.SDK_INT >= 23) {
                    // The authority string has to match a FileProvider declared in the app
                    // manifest, or getUriForFile throws IllegalArgumentException.
                    imageUri = FileProvider.getUriForFile(this,
                            "com.seltavo.yuanwuyou.fileprovider", imageFile);


                } else {
                    imageUri = Uri.fromFile(imageFile);
                }
                // With EXTRA_OUTPUT set, the camera writes the full-size photo to that URI, so
                // onActivityResult reads imageUri rather than the returned intent.
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent1, CAMERA_RESULT_CODE);
            }
        }

    }

    /**
     * Copies in 2 KB chunks until the end of the stream and returns the byte count. Both streams
     * are closed in the finally block and close errors are ignored, so the caller must not use
     * them afterwards. The count is an int, so it is exact only under 2 GiB.
     */
    public int copyStream(InputStream input, OutputStream output) throws Exception, IOException {
        byte[] buffer = new byte[2 * 1024];
        BufferedInputStream in = new BufferedInputStream(input, 2 * 1024);
        BufferedOutputStream out = new BufferedOutputStream(output, 2 * 1024);
        int count = 0, n;
        try {
            while ((n = in.read(buffer, 0, (2 * 1024))) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    // 压缩到100KB以内
    public Bitmap compressBitmap(Bitmap bitmap) {
        // The size test uses whole kilobytes, so the loop stops once the JPEG is under 101 KB.
        // Each pass recompresses at the current quality and only then lowers it, so the passes run
        // at 100 twice, then 90, 80 and on down to 10, after which the loop breaks whatever the
        // size. For example, if the output first drops to 95 KB at quality 70, the loop exits with
        // quality already lowered to 60.
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            if (quality <= 0) { // for some HUGE bitmap
                break;
            }
        }
        // The returned bitmap is decoded from the final JPEG bytes. Its pixel size is unchanged;
        // only the compression loss carries over.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap result = BitmapFactory.decodeStream(isBm, null, null);
        return result;
    }

    public Bitmap loadSampledBitmap(Uri uri) throws FileNotFoundException, IOException {
        InputStream in = getContentResolver().openInputStream(uri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass, with inJustDecodeBounds, reads only the dimensions. The stream is then
        // closed because that pass consumes it, and the second decode reopens the URI.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565; // 默认是Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        in = null;

        int width = options.outWidth;
        int height = options.outHeight;
        // outWidth and outHeight stay -1 when the data cannot be decoded, and null is returned.
        if (width == -1 || height == -1) {
            return null;
        }

        // Landscape images are scaled by width/480, portrait ones by height/800, and square ones
        // by 1. For example, 4000x3000 gives 8 and decodes at 500x375. 3000x4000 gives 5, which
        // the decoder rounds down to 4, giving 750x1000. Images smaller than 480 or 800 pixels
        // give 0, which is reset to 1.
        int ratio = (width > height ? width / 480 : (width < height ? height / 800 : 1));
        if (ratio <= 0) {
            ratio = 1;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = ratio;
        options.inDither = true;
        // RGB_565 uses two bytes per pixel and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        in = getContentResolver().openInputStream(uri);
        Bitmap result = BitmapFactory.decodeStream(in, null, options);
        in.close();
        in = null;

        if (result != null) {
            result = compressBitmap(result);
        }

        return result;
    }

    // 将uri内容复制到应用目录，返回复制后的文件路径
    public String getFilePathFromUri(Context context, Uri uri) {
        // Copies the URI's content into the root of the files dir under the URI's last path
        // segment, which is a different file from the one takePhoto made in the images folder. The
        // path is returned even when the copy fails, since copyUriToFile swallows its errors. A
        // URI with no file name gives null.
        File mCacheDir = context.getFilesDir();
        String fileName = getFileName(uri);

        if (!TextUtils.isEmpty(fileName)) {
            File copyFile = new File(mCacheDir + File.separator + fileName);
            copyUriToFile(context, uri, copyFile);
            return copyFile.getAbsolutePath();
        }

        return null;
    }

    public void copyUriToFile(Context context, Uri pareUri, File copyFile) {
        try {
            // A null input stream returns before the target file is created. Any exception is
            // printed and swallowed. The close calls after copyStream repeat what copyStream
            // already did.
            InputStream inputStream = context.getContentResolver().openInputStream(pareUri);
            if (inputStream == null) {
                return;
            }
            OutputStream outputStream = new FileOutputStream(copyFile);
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 身份证拍照返回
        if (resultCode == 17) {
            //获取图片路径，显示图片
            final String path = IDCardCamera.getImagePath(data);

            if (!TextUtils.isEmpty(path)) {
                AppCompatImageView appCompatImageView = null;

                if (requestCode == 1) {

                    positiveImagePath = path;
                    LogUtil.info(simpleName, "CertificationPersonalActivity==========img1  "+" "+positiveImagePath);

                    appCompatImageView = positiveImage;
                } else if (requestCode == 2) {

                    reverseImagePath = path;
                    LogUtil.info(simpleName, "CertificationPersonalActivity==========img2  "+" "+reverseImagePath);
                    appCompatImageView = reverseImage;
                } else {
                    return;
                }

                // The image is decoded at full size from the returned path.
                appCompatImageView.setImageBitmap(BitmapFactory.decodeFile(path));

            }

            //手持证件
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_RESULT_CODE) {
            Bitmap bm = null;
            try {
                // Loads the photo downsampled and compressed to about 100 KB. A null result is
                // turned into an IOException so it takes the same catch path as a read failure.
                bm = loadSampledBitmap(imageUri);
                if (bm == null) {
                    throw new IOException("Unable to decode image: " + imageUri);
                }

                // Asks the media scanner to index the captured URI.
                notifyMediaScanner(imageUri);

                LogUtil.info(simpleName, "onActivityResult: imageUri  "+imageUri);

                // From API 23, imageUri is a content uri with no usable file path, so the photo is
                // first copied into the files dir. Before API 23 the file path is used directly.
                // Either way that file is then overwritten with the downsampled, compressed bitmap.
                if (Build.VERSION.SDK_INT >= 23) {
                    filePath = getFilePathFromUri(this,imageUri);
                    LogUtil.info(simpleName, "CertificationPersonalActivity==========img3  "+" getFilePathFromURI  "+filePath);


                } else {
                    filePath = imageUri.getPath();
                    LogUtil.info(simpleName, "CertificationPersonalActivity==========img3 "+" getPath  "+filePath);
                }


                // Overwrites the file at filePath with the processed bitmap.
                saveBitmap(bm,filePath);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This runs after the catch blocks. When loading failed, bm is still null and the view
            // is cleared; when only saving failed, the loaded bitmap is still shown.
            handheldImage.setImageBitmap(bm);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request code, 267 for storage and 100 for the camera, is handled the same way, and
        // only the first result is checked.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtil.info(simpleName, "onRequestPermissionsResult: permission granted");
        } else {
            LogUtil.info(simpleName, "onRequestPermissionsResult: permission denied");
            Toast.makeText(this, "You Denied Permission", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void widgetClick(View view) {
        // The two ID card sides pass 1 and 2 to openCamera, and these come back as request codes
        // in onActivityResult. The handheld button goes through the camera permission check, and
        // the certification button only starts initOssClient.
        switch (view.getId()) {
            case R.id.btn_certification:
                initOssClient();
                break;
            case R.id.cd_upload_positive:
                IDCardCamera.create(this).openCamera(1);
                break;
            case R.id.cd_upload_reverse:
                IDCardCamera.create(this).openCamera(2);
                break;
            case R.id.cd_upload_handheld:
                checkCameraPermissionAndTakePhoto();
                break;
        }
    }

}
