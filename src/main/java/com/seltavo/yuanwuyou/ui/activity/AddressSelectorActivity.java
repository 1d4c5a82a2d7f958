/*
 * Shows a full-width, bottom-anchored picker with three wheels, for province, city and district,
 * and returns the chosen names and ids to its caller. initData creates a ProvinceAddressPresenter,
 * attaches this activity as its AddressPickerView and asks it to load provinces. The presenter
 * answers through onCitiesLoaded, onDistrictsLoaded and onTownsLoaded, which fill the wheels, and
 * through onAddressPicked, which stores the pick in six fields. The wheel listeners hand the
 * children of the chosen entry back to the presenter. Confirm asks the presenter to select the
 * current wheel rows, then returns the stored fields with RESULT_OK.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.contract.AddressPickerView;
import com.seltavo.yuanwuyou.presenter.ProvinceAddressPresenter;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseProvinces;
import com.seltavo.yuanwuyou.bean.ProvinceBean;
import com.seltavo.yuanwuyou.view.address.modle.CityModel;
import com.seltavo.yuanwuyou.view.address.modle.DistrictModel;
import com.seltavo.yuanwuyou.view.address.modle.TownModel;
import com.seltavo.yuanwuyou.view.address.widget.OnWheelChangedListener;
import com.seltavo.yuanwuyou.view.address.widget.OnWheelClickedListener;
import com.seltavo.yuanwuyou.view.address.widget.WheelView;
import com.seltavo.yuanwuyou.view.address.widget.adapters.BaseArrayWheelAdapter;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorActivity extends BaseActivity implements AddressPickerView {

    /**
     * addressText shows the latest pick as codes and labels. Both buttons are handled in
     * widgetClick.
     */
    private TextView addressText,confirmButton,cancelButton;

    //滚轮控件
    private WheelView provinceWheel, cityWheel, districtWheel;

    /**
     * Created and attached in initData, and detached in onDestroy. The wheel listeners pass their
     * lists through it.
     */
    private ProvinceAddressPresenter selectorPresenter;


    /**
     * 设置滚轮的滚动监听器
     */
    private void setupCityWheels(final List<CityModel> cities) {
        // Builds the first wheel from the top-level list and wires the two upper wheels. The
        // listeners capture this list, so later index lookups use it instead of the wheel
        // adapters. Null or empty input leaves every wheel as it was.
        if (cities == null || cities.size() <= 0) {
            return;
        }
        BaseArrayWheelAdapter<CityModel> provinceAdapter = new BaseArrayWheelAdapter<>(AddressSelectorActivity.this, cities.toArray(new CityModel[]{}));
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A first-level entry without children empties the second and third wheels.
                if (newValue < 0 || newValue >= cities.size()) {
                    return;
                }
                // For row newValue, the second wheel gets that entry's children and the third
                // wheel gets the children of its first child, or an empty list if there is no
                // child. For example, a row whose entry has cities [A, B] puts A and B on the city
                // wheel and A's children on the district wheel.
                selectorPresenter.onDistrictsLoaded(cities.get(newValue).getChildren());
                //取其中的第一个市
                selectorPresenter.onTownsLoaded(cities.get(newValue).getChildren().isEmpty() ? new ArrayList<TownModel>() : cities.get(newValue).getChildren().get(0).getChildren());
            }

        });
        //点击事件
        provinceWheel.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int value) {
                // A tap moves the wheel to the tapped row.
                provinceWheel.setCurrentItem(value);
            }
        });

        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The second wheel has no list of its own here, so its row is looked up in the
                // children of the current first-wheel entry.
                int currentCityPosition = provinceWheel.getCurrentItem();
                // A row beyond the current entry's child count is ignored.
                if (newValue < 0 || newValue >= cities.get(currentCityPosition).getChildren().size()) {
                    return;
                }
                selectorPresenter.onTownsLoaded(cities.get(currentCityPosition).getChildren().get(newValue).getChildren());

            }
        });
        //点击事件
        cityWheel.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int value) {
                cityWheel.setCurrentItem(value);
            }
        });

        // The first fill shows the children of entry 0 and of that entry's first child.
        selectorPresenter.onDistrictsLoaded(cities.get(0).getChildren());
        if (cities.size() <= 0) {
            return;
        }
        selectorPresenter.onTownsLoaded(cities.get(0).getChildren().isEmpty() ? new ArrayList<TownModel>() : cities.get(0).getChildren().get(0).getChildren());
    }

    private void requestProvinces() {
        ApiClient.loadRegionTree(new BaseObserver<ResponseProvinces>(this) {
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(ResponseProvinces responseProvinces) {
                // A null response or null data keeps the earlier provinces value.
                if (responseProvinces != null && responseProvinces.data != null) {
                    provinces = responseProvinces.data;
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // On failure, only the exception message is passed to a_2.a, and provinces keeps
                // its value.
                a_2.a(e.getMessage());
            }
        });
    }

    /**
     * Set by requestProvinces when the response carries data.
     */
    private List<ProvinceBean> provinces;

    //主要变量
    protected String provinceName;
    protected String cityName;
    protected String districtName;

    /**
     * Ids are 0 until onAddressPicked runs. A district id of 0 also marks a pick with only two
     * levels.
     */
    protected int provinceId;
    protected int cityId;
    protected int districtId;

    private void initWindow() {
        //获取屏幕对象
        Display display = getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying by 1.0 keeps the full display width. With the bottom gravity below, the
        // window lies along the lower edge of the screen.
        params.width = (int) (display.getWidth() * 1.0); // 宽度为屏幕宽度
        params.alpha = (float) 1.0; // 透明度
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);

    }

    @Override
    public void onAddressPicked(CityModel province, DistrictModel city, TownModel district) {
        // A missing province or city leaves all six fields as they were, so confirm would return
        // the previous pick.
        if (province == null) {
            return;
        }
        if (city == null) {
            return;
        }
        // Without a district the district fields are cleared, so confirm returns the shown pick.
        if (district == null) {
            // The toast and the text show only two levels here.
            Toast.makeText(this, "省:" + province.getId() + " 市:" + city.getId(), Toast.LENGTH_SHORT).show();
            addressText.setText("省 code:" + province.getId() + " name:" + province.getLabel() + "\n" +
                    "市 code:" + city.getId() + " name:" + city.getLabel());
            provinceName = province.getLabel();
            cityName = city.getLabel();
            // A null name and an id of 0 tell the caller that no district was chosen.
            districtName = null;
            provinceId = province.getId();
            cityId = city.getId();
            districtId = 0;
        } else {
            Toast.makeText(this, "省:" + province.getId() + " 市:" + city.getId() + " 区:" + district.getId(), Toast.LENGTH_SHORT).show();
            addressText.setText("省 code:" + province.getId() + "name:" + province.getLabel() + "\n"
                    + "市 code:" + city.getId() +
                    " name:" + city.getLabel() + "\n" + "区 code:" + district.getId() + " name:" + district.getLabel());
            // All six fields are written together, so the returned names and ids always come from
            // one pick.
            provinceName = province.getLabel();
            cityName = city.getLabel();
            districtName=district.getLabel();
            provinceId = province.getId();
            cityId = city.getId();
            districtId=district.getId();
        }
    }

    @Override
    public void onDistrictsLoaded(List<DistrictModel> cities) {
        if (cities == null) {
            return;
        }
        // The second wheel gets a new adapter and is reset to row 0, so its row stays within the
        // new list. The third wheel is left to onTownsLoaded.
        BaseArrayWheelAdapter<DistrictModel> adapter = new BaseArrayWheelAdapter<>(AddressSelectorActivity.this, cities.toArray(new DistrictModel[]{}));
        cityWheel.setViewAdapter(adapter);
        cityWheel.setCurrentItem(0);
    }

    @Override
    public void onTownsLoaded(List<TownModel> districts) {
        if (districts == null) {
            return;
        }
        // Fills the third wheel the same way. An empty list gives an empty wheel, and null leaves
        // the old one.
        BaseArrayWheelAdapter<TownModel> adapter = new BaseArrayWheelAdapter<>(AddressSelectorActivity.this, districts.toArray(new TownModel[]{}));
        districtWheel.setViewAdapter(adapter);
        districtWheel.setCurrentItem(0);
    }

    @Override
    public void onCitiesLoaded(List<CityModel> provinces) {
        // The presenter's top-level list becomes the data of the first wheel.
        setupCityWheels(provinces);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_selecter_activity;
    }

    @Override
    protected void initData() {
        selectorPresenter = new ProvinceAddressPresenter(this);
        selectorPresenter.attachView(this);
        // The view is attached before this load and detached in onDestroy.
        selectorPresenter.loadProvinces();
    }

    @Override
    protected void initView() {
        // The window size and gravity are set before any view is looked up.
        initWindow();

        // The casts require these ids to be TextViews and WheelViews in dialog_selecter_activity.
        addressText = (TextView) findViewById(R.id.tv);
        confirmButton=(TextView) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        cancelButton=(TextView) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);

        provinceWheel = (WheelView) findView(R.id.id_province);
        cityWheel = (WheelView) findView(R.id.id_city);
        districtWheel = (WheelView) findView(R.id.id_district);

        //设置可见条目数量
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);

        // Runs besides the presenter load in initData. Its result goes only to the provinces
        // field.
        requestProvinces();

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData has created the presenter.
        if (selectorPresenter != null) {
            selectorPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The current rows of the three wheels are passed as indexes for the presenter to
                // resolve.
                int provinceCurrent=provinceWheel.getCurrentItem();
                int cityCurrent=cityWheel.getCurrentItem();
                int districtCurrent=districtWheel.getCurrentItem();
                // The values put below come from the last onAddressPicked. If none has
                // happened yet, the names are null and the ids are 0.
                selectorPresenter.selectAddress(provinceCurrent,cityCurrent,districtCurrent);
                // Callers read these exact key strings, so they must stay as written.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("mCurrentProviceName", provinceName);
                bundle.putString("mCurrentCityName", cityName);
                bundle.putString("mCurrentDistrictName", districtName);
                bundle.putInt("mCurrentProviceId", provinceId);
                bundle.putInt("mCurrentCityId", cityId);
                bundle.putInt("mCurrentDistrictId", districtId);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                // Finishing right after setResult delivers the bundle to whatever started this
                // activity.
                finish();
                break;
            case R.id.btn_cancel:
                // Cancel finishes without calling setResult, so the caller receives a cancelled
                // result.
                finish();
                break;
        }
    }
}
