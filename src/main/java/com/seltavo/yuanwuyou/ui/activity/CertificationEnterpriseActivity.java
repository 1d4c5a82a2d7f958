/*
 * Runs a three-screen enterprise certification flow inside one activity by swapping the content
 * view: a company form, then a photo upload screen, then a result screen. onCreate shows the form;
 * validateInput copies the four inputs into fields and moves to setUploadLayout. The upload screen
 * launches cameras, and onActivityResult stores the resulting image paths in fields. checkUploads
 * then calls submitCertification, which sends the fields with the user's token and on success
 * calls showSubmitResult. Each layout swap rebinds its views and must be followed by initTitleBar,
 * because every layout carries its own title bar.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.LogUtil;
import com.seltavo.yuanwuyou.bean.UserInfo;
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

import org.greenrobot.eventbus.EventBus;

/**
 * View fields point to views of whichever layout last bound them, while the string fields carry
 * data from one screen to the next.
 */
public class CertificationEnterpriseActivity extends AppCompatActivity {
    private TextView titleText;
    private View topActionBar;
    private Button certifyButton;
    private EditText nameInput;
    private EditText cardInput;
    private EditText legalNameInput;
    private EditText legalCardInput;
    private Button nextButton;
    private TextView licenseUploadView;
    private TextView positiveUploadView;
    private TextView reverseUploadView;
    /**
     * The URI given to the camera as EXTRA_OUTPUT; onActivityResult reads the captured image back
     * from it, so it must keep its value until the result arrives.
     */
    private Uri imageUri;
    private Button returnHomeButton;
    /**
     * Filled by validateInput from the form and read later by submitCertification, after the form
     * views are gone.
     */
    String companyName = "";
    String creditCode = "";
    String legalName = "";
    String legalCardNumber = "";
    private File photoFile;
    private RadiusImageView handheldImage;
    private RadiusImageView positiveImage;
    private RadiusImageView reverseImage;
    /**
     * An empty string means that image has not been captured yet; checkUploads tests each of these
     * three paths against "".
     */
    private String licensePath = "";
    private String frontIdPath = "";
    private String backIdPath = "";
    String contactName = "";
    String contactPhone = "";
    /**
     * Set in takePhoto from the plain file path and used there only for logging.
     */
    private Uri fileUri;
    private TextView companyValue;
    private TextView creditValue;
    private TextView legalPersonValue;
    private TextView contactValue;

    /**
     * Writes the bitmap as a JPEG at quality 90 over whatever file is at fileResult, deleting any
     * existing file first.
     */
    private void saveBitmap(Bitmap bmp, String fileResult) throws IOException {
        File f = new File(fileResult);

        if (f.exists()) {
            f.delete();
        }
        f = new File(fileResult);
        System.out.println("------filePath2==" + fileResult);
        // 输出到文件
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        bos.flush();
        bos.close();
    }

    /**
     * Third screen: replaces the upload layout, then shows the company, license, legal person and
     * contact values returned by the server rather than the local inputs.
     */
    private void showSubmitResult(UserInfo userInfo) {
        setContentView(R.layout.activity_real_name_certification_submit);
        initTitleBar();
        returnHomeButton = findViewById(R.id.btn_return_home);
        TextView resultTimeView = findViewById(R.id.tv_result_time);
        TextView nameCodeView = findViewById(R.id.tv_name_code);
        companyValue = findViewById(R.id.tv_name_value);
        TextView creditCodeView = findViewById(R.id.tv_credit_code);
        creditValue = findViewById(R.id.tv_credit_value);
        TextView personCodeView = findViewById(R.id.tv_person_code);
        legalPersonValue = findViewById(R.id.tv_person_value);
        TextView contactCodeView = findViewById(R.id.tv_contact_code);
        contactValue = findViewById(R.id.tv_contact_value);
        companyValue.setText(userInfo.getCompany());
        creditValue.setText(userInfo.getLicense());
        legalPersonValue.setText(userInfo.getLegalPerson());
        contactValue.setText(userInfo.getContact());

        returnHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts EventMessage(20) on the default EventBus for subscribers elsewhere, opens
                // MainActivity and finishes this activity so it leaves the back stack.
                EventBus.getDefault().post(new EventMessage(20));
                ActivityNavigator.getInstance().startActivity(CertificationEnterpriseActivity.this, MainActivity.class);
                finish();
            }
        });
    }

    /**
     * Broadcasts a media scan request so the captured image gets indexed.
     */
    private void notifyMediaScanner(Uri uri) {
        Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScannerIntent.setData(uri);
        sendBroadcast(mediaScannerIntent);
    }


    /**
     * Returns the path segment after the last '/', for example "/images/abc.jpg" gives "abc.jpg";
     * a null uri or a path without '/' gives null, and a path ending in '/' gives an empty string.
     */
    public static String getFileNameFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String uriString = uri.getPath();
        int index = uriString.lastIndexOf('/');
        String imageName = null;
        if (index != -1) {
            imageName = uriString.substring(index + 1);
        }
        return imageName;
    }

    /**
     * All four inputs are copied into the fields before any check. The checks run in order and
     * stop at the first failure, handing its message to a_2.a. The legal name needs at least 2
     * characters and the ID number exactly 18; only length is checked, so a 17-character entry is
     * rejected but 18 letters would pass.
     */
    private void validateInput() {
        companyName = nameInput.getText().toString();
        creditCode = cardInput.getText().toString();
        legalName = legalNameInput.getText().toString();
        legalCardNumber = legalCardInput.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            a_2.a("企业名称不能为空");
            return;
        } else if (TextUtils.isEmpty(creditCode)) {
            a_2.a("信用代码不能为空");
            return;
        } else if (TextUtils.isEmpty(legalName)) {
            a_2.a("法人姓名不能为空");
            return;
        } else if (legalName.length() < 2) {
            a_2.a("请输入正确的法人姓名");
            return;
        } else if (TextUtils.isEmpty(legalCardNumber)) {
            a_2.a("身份证号不能为空");
            return;
        } else if (legalCardNumber.length() != 18) {
            a_2.a("请输入正确的身份证号");
            return;
        } else {
            setUploadLayout();
        }
    }

    /**
     * Checks the license, then the front side, then the back side, so only the first missing image
     * is reported. When all three are present, it fills the contact fields with fixed values and
     * submits.
     */
    private void checkUploads() {
        if (licensePath.equals("")) {
            a_2.a("请上传营业执照");
        } else if (frontIdPath.equals("")) {
            a_2.a("请上传法人身份证正面照");
        } else if (backIdPath.equals("")) {
            a_2.a("请上传法人身份证反面照");
        } else {
            contactName = "张三";
            contactPhone = "13800000000";
            submitCertification();
        }
    }

    /**
     * Reads the token from the application's stored user info at call time. On success it passes
     * resMsg to a_2.a, stores the returned user and switches to the result screen. If data is
     * null, the upload screen stays in place. On failure only the exception message is passed on.
     */
    private void submitCertification() {
        String token = QuanOKApplication.getInstance().getUserInfo().getToken();
        ApiClient.uploadCompanyInfo(companyName, creditCode, legalName, legalCardNumber, licensePath, frontIdPath, backIdPath, contactName, contactPhone, token, new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin baseResponse) {
                a_2.a(baseResponse.resMsg);
                UserInfo userInfo = baseResponse.data;
                if (userInfo != null) {
                    QuanOKApplication.getInstance().saveUserInfo(userInfo);
                    showSubmitResult(userInfo);
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Second screen. The license uses the system camera through takePhoto with request code 3,
     * while the ID sides use IDCardCamera with request codes 1 and 2. onActivityResult tells the
     * three apart by these codes. handheldImage serves as the license preview.
     */
    private void setUploadLayout() {
        setContentView(R.layout.activity_certification_enterprise_upload);
        initTitleBar();
        licenseUploadView = findViewById(R.id.cd_upload_license);
        licenseUploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        positiveUploadView = findViewById(R.id.cd_upload_positive);
        positiveUploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDCardCamera.create(CertificationEnterpriseActivity.this).openCamera(1);
            }
        });
        reverseUploadView = findViewById(R.id.cd_upload_reverse);
        reverseUploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDCardCamera.create(CertificationEnterpriseActivity.this).openCamera(2);
            }
        });
        handheldImage = findViewById(R.id.img_handheld);
        positiveImage = findViewById(R.id.img_positive);
        reverseImage = findViewById(R.id.img_reverse);
        nextButton = findViewById(R.id.btn_certification_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUploads();
            }
        });
    }

    /**
     * Looks up the title bar in the current layout, so it must run after each setContentView.
     */
    private void initTitleBar() {
        topActionBar = findViewById(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("企业认证");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Does nothing when no app can handle ACTION_IMAGE_CAPTURE. Otherwise the photo goes to an
     * "images" folder under the app's files directory, named with a yyyyMMdd_HHmmss timestamp and
     * ".jpg", and the folder is created on first use.
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            String filePath = getFilesDir() + File.separator + "images" + File.separator;
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            photoFile = new File(filePath, timeStamp + ".jpg");
            if (!photoFile.getParentFile().exists()) {
                photoFile.getParentFile().mkdirs();
            }
            fileUri = Uri.fromFile(photoFile);
            LogUtil.info("CertificationEnterpriseActivity", "takePhoto: uriFromFile " + fileUri);
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(CertificationEnterpriseActivity.this,
                            "com.seltavo.yuanwuyou.fileprovider", photoFile);
                } else {
                    imageUri = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePictureIntent, 3);
            }
        }

    }

    /**
     * Copies through 2 KB buffers and returns the number of bytes copied. Both streams are closed
     * in the finally block even when the copy throws, and any exception from closing is ignored.
     */
    public int copyStream(InputStream input, OutputStream output)
            throws Exception, IOException {
        final int BUFFER_SIZE = 1024 * 2;
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            byte[] b = new byte[BUFFER_SIZE];
            while ((n = in.read(b, 0, BUFFER_SIZE)) != -1) {
                out.write(b, 0, n);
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

    /**
     * Encodes at quality 100, then re-encodes while the result exceeds 100 KB, lowering quality by
     * 10 each pass; the first pass repeats quality 100. Integer division lets anything up to
     * 103423 bytes pass. The lowest quality tried is 10, after which options reaches 0 and the
     * loop breaks. The JPEG bytes are decoded back, so pixel size is unchanged and only quality is
     * lost.
     */
    public Bitmap compressBitmap(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
            if (options <= 0) break;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 压缩图片
     */
    public Bitmap decodeSampledBitmap(Uri uri) throws FileNotFoundException, IOException {
        // Makes two passes over the uri: the first reads only the image bounds, the second decodes
        // with a sample size and RGB_565, and the result then goes through compressBitmap. Null is
        // returned when the bounds are -1 or decoding fails.
        Bitmap bm = null;
        InputStream in = getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 如果为true，解码器将计算位图的尺寸和MIME类型，而不是解码位图本身，也就不会申请内存了。
        // inJustDecodeBounds设置为true，只解析图片的宽和高
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // 如果原图的宽或者高为-1，说明解析错误

        if (outWidth != -1 && outHeight != -1) {
            int inSampleSize = 1;
            // A landscape image wider than 480 is divided by width/480 truncated, for example
            // 4000x3000 gives 8. A portrait image taller than 800 uses height/800, for example
            // 3000x4000 gives 5. A square image keeps 1.
            if (outWidth > outHeight && outWidth > 480f) {
                inSampleSize = (int) (outWidth / 480f);
            } else if (outWidth < outHeight && outHeight > 800f) {
                inSampleSize = (int) (outHeight / 800f);
            }
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            // A fresh Options object is needed because the first one has inJustDecodeBounds set
            // and would again decode only bounds. The stream is reopened because the first pass
            // consumed it.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            in = getContentResolver().openInputStream(uri);
            bm = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bm != null) {
                bm = compressBitmap(bm);
            }
        }
        return bm;
    }

    /**
     * Copies the uri's contents into the root of the app's files directory under the uri's last
     * path segment and returns that absolute path. It returns null when no name can be taken from
     * the uri. The path is returned even if the copy failed.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        File filesDir = context.getFilesDir();
        String name = getFileNameFromUri(uri);
        if (!TextUtils.isEmpty(name)) {
            File file = new File(filesDir + File.separator + name);
            copyUriToFile(context, uri, file);
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Any exception is printed and swallowed, and a null stream returns silently, so callers
     * cannot tell whether the file was written.
     */
    public void copyUriToFile(Context context, Uri uri, File outputFile) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return;
            }
            OutputStream outputStream = new FileOutputStream(outputFile);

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
        // Result code 17 marks the IDCardCamera branch, and request codes 1 and 2 match the front
        // and back launches in setUploadLayout. An empty path leaves the previous path and preview
        // unchanged.
        if (resultCode == 17) {
            // 身份证拍照返回的图片路径
            final String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == 1) {
                    frontIdPath = path;
                    LogUtil.info("CertificationEnterpriseActivity", "CertificationPersonalActivity==========img1   " + frontIdPath);
                    positiveImage.setImageBitmap(BitmapFactory.decodeFile(path));
                }
                if (requestCode == 2) {
                    backIdPath = path;
                    LogUtil.info("CertificationEnterpriseActivity", "CertificationPersonalActivity==========img2   " + backIdPath);
                    reverseImage.setImageBitmap(BitmapFactory.decodeFile(path));
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            Bitmap bitmap = null;
            try {
                bitmap = decodeSampledBitmap(imageUri);
                if (bitmap == null) {
                    throw new IOException("Unable to decode image: " + imageUri);
                }
                //系统图片库更新
                notifyMediaScanner(imageUri);
                LogUtil.info("CertificationEnterpriseActivity", "onActivityResult: imageUri  " + imageUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    licensePath = getFilePathFromUri(this, imageUri);
                    LogUtil.info("CertificationEnterpriseActivity", "CertificationEnterpriseActivity=====licenseImg=====营业执照   getFilePathFromURI  " + licensePath);
                } else {
                    licensePath = imageUri.getPath();
                    LogUtil.info("CertificationEnterpriseActivity", "CertificationEnterpriseActivity=====licenseImg=====营业执照  getPath  " + licensePath);
                }
                saveBitmap(bitmap, licensePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs after failures too, so a failed decode clears the preview by setting null.
            handheldImage.setImageBitmap(bitmap);
        }
    }

    /**
     * First screen: only the form views are bound here. The views of the later screens are bound
     * when their layouts are set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_enterprise);
        initTitleBar();
        nameInput = findViewById(R.id.et_name);
        cardInput = findViewById(R.id.et_card);
        legalNameInput = findViewById(R.id.et_fr_name);
        legalCardInput = findViewById(R.id.et_fr_card);
        certifyButton = findViewById(R.id.btn_certification);
        certifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateInput();
            }
        });
    }

    public void widgetClick(View view) {
    }
}
