/*
 * Lets the signed-in user edit profile fields and replace the avatar. initView binds the views and
 * reads temporary storage credentials from shared preferences. initData fills the form from the
 * stored user and resolves the avatar key to a URL through OssClient. An avatar change runs from
 * the camera or gallery to ClipImageActivity, and onActivityResult uploads the cropped file.
 * Upload progress is posted to the UI thread, and at 100 submitAvatar sends the object name to the
 * server. Saving validates every text field before ApiClient.updateUserInfo sends them with the
 * province, city and area last picked from the address list.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.hitomi.tilibrary.transfer.Transferee;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.network.response.ResponseProvinces;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.ImageUtils;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.PathUtil;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.ProvinceBean;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.picker.a.c_2;
import com.xuexiang.xui.widget.picker.a.h.e;
import com.xuexiang.xui.widget.picker.a.h.f;
import com.xuexiang.xui.widget.picker.a.h.g;
import com.xuexiang.xutil.e.a_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditDataActivity extends BaseActivity {


    private View titleBar;
    private TextView titleText, saveText;
    private RadiusImageView avatarView;
    private ImageView headImageView;
    private EditText nicknameEdit, introEdit, hobbyEdit, fieldEdit, professionEdit;
    private TextView sexText, birthdayText, areaText, addressText;
    private LinearLayout sexLayout, birthdayLayout, areaLayout, addressLayout;

    /**
     * Decoded from the cropped file when the crop returns, but only put into avatarView after
     * submitAvatar's request succeeds.
     */
    private Bitmap avatarBitmap;
    /**
     * Index into sexOptions of the last picked option. It starts at 0 and is handed back to the
     * picker as its default, so reopening it shows the previous choice.
     */
    private int sexIndex = 0;
    private String[] sexOptions;
    /**
     * Built on the first call to showDatePicker and reused on later calls, so its callback is
     * registered only once.
     */
    private c_2 datePicker;
    /**
     * Sent as the type extra to ClipImageActivity. Nothing in this class assigns it, so it keeps
     * the int default of 0.
     */
    private int cropType;

    /**
     * Request codes that onActivityResult routes on. REQUEST_CODE_CAMERA is also the request code
     * for the camera permission request.
     */
    public static final int REQUEST_CODE_CAMERA = 100;
    public static final int REQUEST_CODE_GALLERY = 101;
    public static final int REQUEST_CODE_PICK_AVATAR = 102;

    private SharedPrefsHelper sharedPrefs;

    /**
     * Target file handed to the camera through EXTRA_OUTPUT. The camera result is read back from
     * this file, not from the result Intent.
     */
    private File photoFile;

    private UserInfo userInfo;

    /**
     * Request code 0 for AddressSelectorActivity. onActivityResult tests it before every other
     * code, so it must stay different from 1 and from 100 to 102.
     */
    private int areaRequestCode = 0;

    private AddressModel addressModel;

    /**
     * photoFileName first gets the camera timestamp name and is then replaced by the cropped
     * file's name. That name is the object name used for the upload and later sent to
     * submitAvatar.
     */
    String photoFileName = "";
    String croppedPath = "";


    /**
     * Set from AddressSelectorActivity's result extras and used only to build the text shown in
     * areaText.
     */
    protected String provinceName;
    protected String cityName;
    protected String districtName;
    protected int provinceId;
    protected int cityId;
    protected int districtId;

    /**
     * Read once in initView and passed to every OssClient this class builds.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";

    /**
     * Set from the stored user in initData.
     */
    String token = "";

    /**
     * Taken from the address picked in AddressListActivity. They stay empty strings until one is
     * picked and are sent that way by checkProfileAndSubmit.
     */
    String province = "";
    String city = "";
    String area = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    protected void initView() {

        // Must exist before the credential reads below and before submitAvatar writes TOKEN
        // through it.
        sharedPrefs = new SharedPrefsHelper(this);

        // 获取临时AccessKeyId和AccessKeySecret和SecurityToken
        accessKeyId = sharedPrefs.getString("oss_accessKeyId");
        accessKeySecret = sharedPrefs.getString("oss_accessKeySecret");
        sharedPrefs.getString("oss_expiration");
        securityToken = sharedPrefs.getString("oss_securityToken");

        // The title and the save button live inside the action bar view, so they are looked up on
        // titleBar rather than on the activity.
        titleBar = findView(R.id.top_actionbar);
        titleText = titleBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("编辑资料");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        saveText = titleBar.findViewById(R.id.tv_right);
        // The save tap reaches widgetClick under the tv_right id.
        saveText.setOnClickListener(this);
        saveText.setTextSize(16);
        saveText.setText("保存");
        saveText.setTextColor(getResources().getColor(R.color.black));

        headImageView = findView(R.id.view_head_img);
        headImageView.setOnClickListener(this);
        avatarView = findView(R.id.img_view_icon);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new one-element list is built on each tap, so the viewer shows the current
                // avatarUrl and imageList.indexOf(avatarUrl) is 0. Before initData runs, avatarUrl
                // is the empty string.
                imageList = new ArrayList<>();

                imageList.add(avatarUrl);

                imageViewer = Transferee.getDefault(context);

                com.hitomi.tilibrary.transfer.g.a_2 builder = com.hitomi.tilibrary.transfer.g.z();
                builder.a(com.vansz.universalimageloader.a_2.b(getApplicationContext()));
                builder.a(imageList);
                builder.a(new com.hitomi.tilibrary.b.d.b_2());
                builder.a(imageList.indexOf(avatarUrl));
                builder.a(new Transferee.a_2() {
                    @Override
                    public void a(ImageView view, String url, int position) {

                    }
                });
                imageViewer.a(builder.a());
                imageViewer.f();

            }
        });
        nicknameEdit = (EditText) findView(R.id.view_et_nickname);

        introEdit = (EditText) findView(R.id.view_ed_jj);
        hobbyEdit = (EditText) findView(R.id.view_ed_hobby);
        fieldEdit = (EditText) findView(R.id.view_ed_field);
        professionEdit = (EditText) findView(R.id.view_ed_professional);


        sexText = findView(R.id.tv_sex);
        birthdayText = findView(R.id.tv_birthday);
        areaText = findView(R.id.tv_area);
        addressText = findView(R.id.tv_address);

        // The four rows pass their taps to widgetClick, which opens the matching picker or
        // selector.
        sexLayout = findView(R.id.view_sex);
        sexLayout.setOnClickListener(this);

        birthdayLayout = findView(R.id.view_birthday);
        birthdayLayout.setOnClickListener(this);

        areaLayout = findView(R.id.view_area);
        areaLayout.setOnClickListener(this);

        addressLayout = findView(R.id.view_address);
        addressLayout.setOnClickListener(this);


    }

    @Override
    protected void initData() {

        // Requires a signed-in user: a null result would throw on getToken in the next line.
        userInfo = getUserInfo();
        token = userInfo.getToken();
        nicknameEdit.setText(userInfo.getNickname());

        introEdit.setText(userInfo.getIntroduction());
        hobbyEdit.setText(userInfo.getHobby());
        fieldEdit.setText(userInfo.getDominant());
        professionEdit.setText(userInfo.getProfession());
        sexText.setText(userInfo.getSex());
        birthdayText.setText(userInfo.getBirthday());
        areaText.setText(userInfo.getArea());

        nicknameEdit.setText("");

        // Uses the credentials read in initView to turn the stored avatar key into the URL used by
        // Glide and by the full-screen viewer.
        OssClient ossClient = new OssClient(getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossClient.init();

        avatarUrl = ossClient.getObjectUrl(userInfo.getTouxiang());
        // If the load fails, for example because the URL cannot be fetched, ic_empty_photo is
        // shown instead.
        com.bumptech.glide.Glide.with(this).load(avatarUrl)
                .error(R.mipmap.ic_empty_photo).fitCenter().into(avatarView);
        // Must be loaded before showSexPicker indexes into it with the picker's options1.
        sexOptions = com.xuexiang.xui.utils.e.h(R.array.sex_option);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled camera, gallery, crop or address pick
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {

            // data is used without a null check here, so AddressSelectorActivity must return an
            // Intent with its result.
            if (requestCode == areaRequestCode) {

                provinceName = data.getStringExtra("mCurrentProviceName");
                cityName = data.getStringExtra("mCurrentCityName");
                districtName = data.getStringExtra("mCurrentDistrictName");
                provinceId = data.getIntExtra("mCurrentProviceId", 0);
                cityId = data.getIntExtra("mCurrentCityId", 1);
                districtId = data.getIntExtra("mCurrentDistrictId", 2);

                String areaIds;
                // An empty district name means the pick stopped at city level, so the text shows
                // two names and the district id becomes 0. For example, province 11 and city 1101
                // give 11,1101,0.
                if (!"".equals(districtName)) {
                    areaText.setText(provinceName + " " + cityName + " " + districtName);
                    areaIds = provinceId + "," + cityId + "," + districtId;

                } else {
                    areaText.setText(provinceName + " " + cityName);
                    areaIds = provinceId + "," + cityId + ",0";
                }


            } else {

                // The capture writes into photoFile, so the crop source Uri is built from that
                // file.
                if (requestCode == REQUEST_CODE_CAMERA) {
                    Uri avatarUri = Uri.fromFile(photoFile);
                    cropImage(avatarUri);
                } else if (requestCode == REQUEST_CODE_GALLERY) {

                    // The gallery returns the picked image's Uri in data. cropImage ignores a null
                    // Uri.
                    cropImage(data.getData());
                } else if (requestCode == REQUEST_CODE_PICK_AVATAR) {


                    // ClipImageActivity returns the Uri of the cropped image. A null Uri ends
                    // handling with no upload.
                    Uri avatarUri = data.getData();

                    if (avatarUri == null) {
                        return;
                    }

                    // This is the cropped image's path. Its bitmap is kept so submitAvatar can
                    // show it once the server accepts the new avatar.
                    croppedPath = ImageUtils.getPathFromUri(getApplicationContext(), avatarUri);

                    // BitmapFactory.decodeFile returns null if the file can't be decoded, and
                    // avatarView would then be given null on success.
                    avatarBitmap = BitmapFactory.decodeFile(croppedPath);


                    photoFileName = PathUtil.getFileName(croppedPath);

                    // Only starts the upload. The server is told about the new avatar later, from
                    // the progress listener.
                    uploadFile(photoFileName, croppedPath);

                } else if (requestCode == 1) {
                    // Request code 1 is AddressListActivity. The Intent must carry addressModel,
                    // because it is dereferenced without a check.
                    if (data != null) {

                        addressModel = data.getParcelableExtra("addressModel");

                        addressText.setText(addressModel.getAddress());

                        province = addressModel.getProvince();
                        city = addressModel.getCity();
                        area = addressModel.getArea();
                    }

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProvinces();
    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {

            // Clears the stored user, posts an EventMessage with code 16 over the default EventBus
            // so subscribers can react, then closes this screen.
            case R.id.btn_exit:
                QuanOKApplication.getInstance().clearUserInfo();
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(16));
                finish();

                break;

            case R.id.tv_right:

                checkProfileAndSubmit();

                break;

            case R.id.view_head_img:

                showAvatarPopup();

                break;

            case R.id.view_sex:

                showSexPicker();

                break;

            case R.id.view_birthday:

                showDatePicker();

                break;
            // The result comes back under areaRequestCode and is handled first in
            // onActivityResult.
            case R.id.view_area:
                Intent intent = new Intent(this, AddressSelectorActivity.class);

                startActivityForResult(intent, areaRequestCode);

                break;

            case R.id.view_address:

                Intent intentAddr = new Intent(this, AddressListActivity.class);
                // Sets the order extra to 1. The result comes back under request code 1.
                intentAddr.putExtra("order", 1);
                startActivityForResult(intentAddr, 1);

                break;

            default:

                break;

        }
    }

    /**
     * Reads every field and stops at the first empty one, passing its message to a_2.a. The order
     * is nickname, intro, sex, birthday, hobby, field, then profession. Province, city and area
     * are not checked and may be sent empty.
     */
    protected void checkProfileAndSubmit() {

        String nickname = nicknameEdit.getText().toString();
        String intro = introEdit.getText().toString();
        String sex = sexText.getText().toString();
        String birthday = birthdayText.getText().toString();
        String hobby = hobbyEdit.getText().toString();
        String field = fieldEdit.getText().toString();
        String profession = professionEdit.getText().toString();
        // This local shadows the token field. It is read from getUserInfo at the time of saving.
        String token = getUserInfo().getToken();


        if (TextUtils.isEmpty(nickname)) {
            a_2.a("昵称不能为空");
            return;
        }

        if (TextUtils.isEmpty(intro)) {
            a_2.a("简介不能为空");
            return;
        }

        if (TextUtils.isEmpty(sex)) {
            a_2.a("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(birthday)) {
            a_2.a("请选择生日");
            return;
        }


        if (TextUtils.isEmpty(hobby)) {
            a_2.a("请填写兴趣爱好");
            return;
        }


        if (TextUtils.isEmpty(field)) {
            a_2.a("请填写擅长领域");
            return;
        }

        if (TextUtils.isEmpty(profession)) {
            a_2.a("请填写职业");
            return;
        }


        // On success, a non-null user in the response replaces the stored one and closes the
        // screen. Null data leaves the screen open with no message.
        ApiClient.updateUserInfo(nickname, intro, sex, birthday, province, city, area, hobby, field, profession, token, new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin loginResponse) {

                UserInfo userInfo = loginResponse.data;

                if (userInfo != null) {

                    QuanOKApplication.getInstance().saveUserInfo(userInfo);
                    finish();
                }

            }


            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(Throwable e) {

                // Failures pass the exception message to a_2.a and leave the form as typed.
                a_2.a(e.getMessage());
            }
        });

    }

    /**
     * A new picker is built on each call, seeded with sexIndex. In the callback, options1 indexes
     * sexOptions and the other two options are not read.
     */
    private void showSexPicker() {

        com.xuexiang.xui.widget.picker.a.g.a_2 provinceBuilder = new com.xuexiang.xui.widget.picker.a.g.a_2(this, new e() {
            @Override
            public boolean a(View v, int options1, int options2, int options3) {

                sexText.setText(sexOptions[options1]);
                sexIndex = options1;

                return false;
            }
        });

        provinceBuilder.a(getString(R.string.title_sex_select));
        // 设置默认选中项
        provinceBuilder.a(sexIndex);

        com.xuexiang.xui.widget.picker.a.b_2 provincePicker = provinceBuilder.a();
        provincePicker.a(sexOptions);
        provincePicker.k();

    }

    /**
     * The callback writes the chosen date into birthdayText. The change listener only logs.
     */
    private void showDatePicker() {

        if (datePicker == null) {
            com.xuexiang.xui.widget.picker.a.g.b_2 datePickerBuilder = new com.xuexiang.xui.widget.picker.a.g.b_2(this, new g() {
                @Override
                public void a(Date date, View v) {//选中事件回调

                    birthdayText.setText(com.xuexiang.xutil.b.b_2.a(date, com.xuexiang.xutil.b.b_2.a.get()));
                }
            });
            datePickerBuilder.a(new f() {
                @Override
                public void a(Date date) {

                    Log.i("pvTime", "onTimeSelectChanged");
                }
            });

            datePickerBuilder.a("日期选择");

            datePicker = datePickerBuilder.a();
        }

        datePicker.k();

    }

    /**
     * Posted to the UI thread for each progress report. Only a value equal to 100 calls
     * submitAvatar; every other value does nothing.
     */
    class ProgressRunnable implements Runnable {
        UploadProgressListener listener;
        double progress;

        public ProgressRunnable(UploadProgressListener listener, double progress) {
            this.listener = listener;
            this.progress = progress;
        }

        @Override
        public void run() {
            // 上传完成后刷新用户信息
            if (progress == 100) {
                // Uses the token field captured in initData. submitAvatar saves a new token
                // elsewhere but does not change this field.
                listener.activity.submitAvatar(listener.objectName, listener.activity.token);
            }
        }
    }

    /**
     * 上传进度
     */
    class UploadProgressListener implements OssClient.OssUploadProgressListener {
        /**
         * Keeps the activity and the object name so that ProgressRunnable can submit the same name
         * that was uploaded.
         */
        EditDataActivity activity;
        String objectName;

        public UploadProgressListener(EditDataActivity activity, String objectName) {
            this.activity = activity;
            this.objectName = objectName;
        }

        @Override
        public void onProgress(double progress) {
            // 更新进度
            Log.d("EditDataActivity", "上传进度：" + progress);
            // Posted to the UI thread because submitAvatar's success path updates avatarView.
            activity.runOnUiThread(new ProgressRunnable(UploadProgressListener.this, progress));
        }
    }

    /**
     * 上传文件
     *
     * @param objectName 文件名
     * @param filePath   文件路径
     */
    private void uploadFile(String objectName, String filePath) {

        // 在Application或者Activity中创建OssClient实例
        OssClient ossClient = new OssClient(getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        // init is called before upload, matching the order used everywhere else in this class.
        ossClient.init();
        // 上传文件
        ossClient.upload(this, objectName, filePath);

        // 上传进度
        ossClient.setProgressListener(new UploadProgressListener(EditDataActivity.this, objectName));
    }

    /**
     * 刷新用户信息
     *
     * @param objectName 头像名称
     * @param token      token
     */
    void submitAvatar(String objectName, String token) {

        // Sends the uploaded object name to the server. On success it stores the returned token in
        // the application and under TOKEN in preferences, saves the user, and shows the locally
        // decoded bitmap instead of reloading the image.
        ApiClient.uploadAvatar(objectName, token, new BaseObserver<ResponseLogin>(this) {

            @Override
            protected void onSuccess(ResponseLogin loginResponse) {

                Log.i("EditDataActivity", loginResponse.resMsg);

                UserInfo userInfo = loginResponse.data;

                if (userInfo != null) {
                    // 用户信息
                    String token = userInfo.getToken();
                    QuanOKApplication.getInstance().saveToken(token);
                    QuanOKApplication.getInstance().saveUserInfo(userInfo);
                    sharedPrefs.putString("TOKEN", token);
                    Log.i("EditDataActivity", "touxiang =" + userInfo.getTouxiang());
                    OssClient ossClient = new OssClient(getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
                    ossClient.init();
                    ossClient.getObjectUrl(EditDataActivity.this.userInfo.getTouxiang());
                    // Shows the cropped bitmap decoded in onActivityResult, so the view matches
                    // what was just uploaded.
                    avatarView.setImageBitmap(avatarBitmap);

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
     * The camera opens only if permission is already granted. With a rationale pending, only a
     * message is shown; otherwise a request is made under REQUEST_CODE_CAMERA and the camera does
     * not open in this call.
     */
    private void checkCameraPermissionAndOpenCamera() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // The message text is passed to a_2.a.
                a_2.a("you have cut down the permission\n已经禁止");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
            }
        } else {
            //请求的权限已经被授予
            openCamera();
        }
    }

    /**
     * Called from onResume, so it runs on each return to this screen, including after every picker
     * or camera result.
     */
    private void loadProvinces() {

        ApiClient.loadRegionTree(new BaseObserver<ResponseProvinces>(this) {

            @Override
            protected void onSuccess(ResponseProvinces provincesResponse) {

                if (provincesResponse != null) {

                    List<ProvinceBean> userInfo = provincesResponse.data;

                }
            }


            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(Throwable e) {

                a_2.a(e.getMessage());
            }
        });

    }


    /**
     * Dims the window to alpha 0.5 while the popup shows. The dismiss listener restores 1, so each
     * button dismisses the popup after doing its work.
     */
    private void showAvatarPopup() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_photo_popupwindow, null);
        TextView btnCamera = (TextView) contentView.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) contentView.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btn_cancel);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

        //点击窗口外屏幕消失
        popupWindow.setOutsideTouchable(true);
        // A freshly inflated activity_main view is used as the anchor for placing the popup at the
        // bottom.
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, 0);

        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkCameraPermissionAndOpenCamera();
                popupWindow.dismiss();

            }
        });

        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If read access is missing, a request with code 103 is made and the gallery is
                // not opened on this tap.
                if (ContextCompat.checkSelfPermission(EditDataActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditDataActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                } else {
                    openGallery();
                }

                popupWindow.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Does nothing if no app can handle image capture. Otherwise it creates
     * images/yyyyMMdd_HHmmss.jpg under the app's internal files directory, making the folder if
     * needed.
     */
    private void openCamera() {
        Log.d("rowan", "*****************打开相机********************");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File Folder = new File(getFilesDir() + File.separator + "images" + File.separator);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            photoFileName = timeStamp + ".jpg";
            photoFile = new File(Folder, photoFileName);
            if (!photoFile.getParentFile().exists()) photoFile.getParentFile().mkdirs();

            // From API 24, file Uris can't be shared with other apps, so a FileProvider content
            // Uri is used. Its authority string must match the provider declared for the app.
            Uri uri = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile
                    (this, "com.seltavo.yuanwuyou.fileprovider", photoFile) : Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    private void openGallery() {
        Log.d("rowan", "*****************打开图库********************");
        // Wrapped in a chooser, and the picked image comes back under REQUEST_CODE_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_CODE_GALLERY);
    }

    /**
     * Forwards a camera or gallery image to ClipImageActivity as the Intent data. A null Uri is
     * ignored, and the crop comes back under REQUEST_CODE_PICK_AVATAR.
     */
    public void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", cropType);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CODE_PICK_AVATAR);
    }

    /**
     * Viewer state for the avatar tap handler. Both are replaced on each tap.
     */
    private Transferee imageViewer;
    private List<String> imageList;

    /**
     * Empty until initData resolves the stored avatar key through OssClient.
     */
    private String avatarUrl = "";
}
