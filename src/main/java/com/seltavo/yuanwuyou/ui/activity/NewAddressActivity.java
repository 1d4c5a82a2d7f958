/*
 * A form for adding or editing a shipping address. The type extra picks the mode in initData: 1
 * sets an add title and a blank right label, while 2 sets an edit title and a delete label and
 * fills the form from the addressModel parcelable. The area comes from AddressSelectorActivity
 * through startActivityForResult and onActivityResult, and the default toggle keeps mainFlag at 1
 * or 2. Saving checks four required fields and then calls addAddress or updateAddress; deleting
 * asks through ConfirmDialog first. Add and update close the screen on success, and delete closes
 * it when a response arrives.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseProvinces;
import com.seltavo.yuanwuyou.base.util.ConfirmDialog;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.ProvinceBean;
import com.xuexiang.xutil.e.a_2;
import com.zcw.togglebutton.ToggleButton;

import java.util.List;

public class NewAddressActivity extends BaseActivity {
    /**
     * Read from the intent in initData. If the intent has no extras, bundle.getInt throws, the
     * catch there swallows the exception and type stays 0, which widgetClick and save handle like
     * an edit.
     */
    private int type; // 1为新增地址 2 为修改地址
    /**
     * Must equal the code checked in onActivityResult, because a result with any other request
     * code is ignored.
     */
    private int addressRequestCode = 0;// 获取省市区请求码
    /**
     * Sent to the server as isMain; the toggle listener switches it between 1 and 2, and edit mode
     * starts it from the stored address.
     */
    private int mainFlag = 1;//默认地址标识 2 表示为默认
    private TextView rightButton;//删除文本控件
    private Button saveButton;//保存按钮
    private ToggleButton defaultToggle;//是否设置为默认地址
    private EditText nameEdit;//收货人
    private EditText phoneEdit;//联系电话
    private EditText addressEdit;//详细地址
    private EditText codeEdit;//邮编
    private TextView areaView;//所在地区
    boolean isDefault;//是否设置为默认地址
    private String buyerName, tel, area, detailAddress;//编辑后的文本
    protected String provinceName;//所在省份
    protected String cityName;//所在城市
    protected String districtName;//所在区县
    /**
     * These ids are stored from the picker result, but save sends only the province, city and
     * district names.
     */
    protected int provinceId;//所在省份ID
    protected int cityId;//所在城市ID
    protected int districtId;//所在区县ID
    private View actionBar;
    private TextView titleView;
    /**
     * Starts as an empty model so that save can call getId in add mode; edit mode replaces it with
     * the passed parcelable.
     */
    private AddressModel address = new AddressModel();
    String token = "";
    private List<ProvinceBean> provinces;
    private LinearLayout rootLayout;//选择所在地区

    private void save(int type) {
        //收货人
        if (checkRequiredField(nameEdit, "收货人不能为空")) {
            return;
        }
        //联系电话
        if (checkRequiredField(phoneEdit, "联系电话不能为空")) {
            return;
        }
        //所在地区
        if (checkRequiredField(areaView, "所在地区不能为空")) {
            return;
        }
        //详细地址
        if (checkRequiredField(addressEdit, "详细地址不能为空")) {
            return;
        }

        buyerName = nameEdit.getText().toString();
        tel = phoneEdit.getText().toString();
        area = areaView.getText().toString();
        detailAddress = addressEdit.getText().toString();
        String zipCode = codeEdit.getText().toString();
        String provinceName = this.provinceName;
        String cityName = this.cityName;
        String areaName = this.districtName;
        int id = address.getId();
        // Any type other than 1 goes to updateAddress with the id of the current address model.
        if (1 == type) {
            addAddress(buyerName, tel, provinceName, cityName, areaName, detailAddress, mainFlag, token);
        } else {
            updateAddress(id, buyerName, tel, provinceName, cityName, areaName, detailAddress, mainFlag, token);
        }
    }

    /**
     * 编辑地址
     */
    private void updateAddress(int id, String consignee, String tel, String province, String city,
                               String area, String address, int isMain, String token) {
        ApiClient.editAddress(id, consignee, tel, province, city, area, address, isMain, token,
                new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // The server's resMsg is shown and the screen closes; on failure only the
                        // message is shown, and the form stays open for another try.
                        a_2.a(baseResponse.resMsg);
                        finish();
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
     * 删除地址
     */
    private void deleteAddress(String id, String token) {
        ApiClient.deleteAddress(id, token,
                new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // Unlike add and update, deletion shows no server message and closes only
                        // when a response object arrives.
                        if (baseResponse != null) {
                            finish();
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
     * 添加地址
     */
    private void addAddress(String consignee, String tel, String province, String city,
                            String area, String address, int isMain, String token) {
        ApiClient.addAddress(consignee, tel, province, city, area, address, isMain, token,
                new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        a_2.a(baseResponse.resMsg);
                        finish();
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
     * 加载省份信息
     */
    private void loadProvinces() {
        ApiClient.loadRegionTree(new BaseObserver<ResponseProvinces>(this) {
            @Override
            protected void onSuccess(ResponseProvinces cResponseProvinces) {
                // A null response or null data leaves any earlier provinces list in place.
                if (null != cResponseProvinces) {
                    List<ProvinceBean> data = cResponseProvinces.data;
                    if (null != data) {
                        provinces = data;
                    }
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
     * 请求字段校验，必填字段不能为空
     *
     * @param view        请求表单对象
     * @param tipMsgIsNul 为空时提示信息
     * @return true 有错误信息，false 无错误信息
     */
    public boolean checkRequiredField(EditText view, String tipMsgIsNul) {
        /*
         * EditText必填项校验
         */
        String value = view.getText().toString();
        // Java picks this overload for arguments declared as EditText, so nameEdit, phoneEdit and
        // addressEdit come here and get focus. The value is trimmed first, so a value of only
        // spaces also counts as empty, and the message is rendered through Html.fromHtml in a red
        // font tag as the field's error.
        if ("".equals(value.trim())) {
            view.setError(Html.fromHtml("<font color=#C7000A>" + tipMsgIsNul + "</font>"));
            view.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * 请求字段校验，必填字段不能为空
     *
     * @param view        请求表单对象
     * @param tipMsgIsNul 为空时提示信息
     * @return true 有错误信息，false 无错误信息
     */
    public boolean checkRequiredField(TextView view, String tipMsgIsNul) {
        /*
         * TextView必填项校验
         */
        String value = view.getText().toString();
        // areaView, declared as TextView, comes to this overload: it is made focusable rather than
        // given focus, and it also gets a toast with the same message.
        if ("".equals(value.trim())) {
            view.setError(Html.fromHtml("<font color=#C7000A>" + tipMsgIsNul + "</font>"));
            view.setFocusable(true);
            showToast(tipMsgIsNul);
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_address;
    }

    protected void fillAddressFields() {
        nameEdit.setText(address.getBuyer());
        phoneEdit.setText(address.getTel());
        // The stored names are also copied into provinceName, cityName and districtName, so save
        // resends them unchanged when no new area is picked.
        provinceName = address.getProvince();
        cityName = address.getCity();
        districtName = address.getArea();
        // An empty district shows two parts and a filled one shows three; for example, 广东省, 广州市
        // and 天河区 show as 广东省 广州市 天河区.
        areaView.setText("".equals(districtName) ? provinceName + " " + cityName : provinceName + " " + cityName + " " + districtName);
        addressEdit.setText(address.getAddress());
    }

    @Override
    protected void initData() {
        try {
            // Needs initView to have run, since titleView, rightButton and defaultToggle assigned
            // there are used here.
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type");
            if (1 == type) {
                titleView.setText("新增收货地址");
                rightButton.setText("");
            } else if (2 == type) {
                titleView.setText("编辑收货地址");
                rightButton.setText("删除");
                // If the extra is absent, address becomes null and the form stays empty.
                address = getIntent().getParcelableExtra("addressModel");
                if (null != address) {
                    fillAddressFields();
                    // isMain 2 marks the default address. The toggle and mainFlag are set from it
                    // here, and onResume re-applies the current choice.
                    if (2 == address.getIsMain()) {
                        mainFlag = 2;
                        defaultToggle.b();
                    } else {
                        defaultToggle.a();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attached after the initial a() or b() call; from then on each change writes mainFlag as
        // 2 for on and 1 for off.
        defaultToggle.setOnToggleChanged(new ToggleButton.c_2() {
            @Override
            public void a(boolean on) {
                if (on) {
                    isDefault = true;
                    mainFlag = 2;
                } else {
                    isDefault = false;
                    mainFlag = 1;
                }
            }
        });
        // Sits outside the try, so it runs even if reading the extras failed.
        loadProvinces();
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        rightButton = actionBar.findViewById(R.id.tv_right);
        rightButton.setOnClickListener(this);
        titleView = actionBar.findViewById(R.id.title_tx);
        nameEdit = findView(R.id.et_name);
        phoneEdit = findView(R.id.et_tel);
        addressEdit = findView(R.id.et_address);
        codeEdit = findView(R.id.et_code);
        areaView = findView(R.id.tv_area);
        saveButton = findView(R.id.save_btn);
        saveButton.setOnClickListener(this);
        defaultToggle = findView(R.id.toggle_btn);
        rootLayout = findView(R.id.ll_new_address);
        rootLayout.setOnClickListener(this);
        // The token is read once here and reused by the add, update and delete requests.
        token = getUserInfo().getToken();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer carrying the picker's request code updates the area; otherwise
        // the previous area stays.
        if (resultCode == RESULT_OK) {
            if (requestCode == addressRequestCode) {
                provinceName = data.getStringExtra("mCurrentProviceName");
                cityName = data.getStringExtra("mCurrentCityName");
                districtName = data.getStringExtra("mCurrentDistrictName");
                provinceId = data.getIntExtra("mCurrentProviceId", 0);
                // A missing id extra stores the defaults 0, 1 and 2.
                cityId = data.getIntExtra("mCurrentCityId", 1);
                districtId = data.getIntExtra("mCurrentDistrictId", 2);
                // An empty district name shows only province and city, and the district slot
                // becomes 0 in the joined id string.
                if (!"".equals(districtName)) {
                    areaView.setText(provinceName + " " + cityName + " " + districtName);
                    String areaId = provinceId + "," + cityId + "," + districtId;
                } else {
                    areaView.setText(provinceName + " " + cityName);
                    String areaId = provinceId + "," + cityId + "," + 0;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The block below runs only in edit mode; in add mode the toggle keeps the state the user
        // left it in.
        super.onResume();
        // Re-applies the toggle from the current default flag every time the screen returns to
        // the front, including after the region picker.
        if (2 == type) {
            if (2 == mainFlag) {
                defaultToggle.b();
            } else {
                defaultToggle.a();
            }
        }
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The whole ll_new_address layout is the tap target that opens the area picker.
            case R.id.ll_new_address://获取省市区信息
                Intent intent = new Intent(this, AddressSelectorActivity.class);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.tv_right://确认删除地址对话框
                // Deletion runs only from onConfirm, using the current address id as a string and
                // the cached token; cancelling does nothing.
                new ConfirmDialog(NewAddressActivity.this, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        deleteAddress(String.valueOf(address.getId()), token);
                    }
                }, "删除地址提醒", "确认删除该地址?", "确认", "取消", true);
                break;
            case R.id.save_btn:
                if (type == 1) {
                    save(1);
                } else {
                    save(2);
                }
                break;
        }
    }
}
