/*
 * Shows the signed-in user's saved addresses in a pull-to-refresh list, and sends a tap either
 * back to the caller or on to the edit screen. initView finds the views, builds the
 * AddressPresenter and asks it for the list, using the token held in QuanOKApplication.userInfo.
 * onResume asks again, and so does a pull-to-refresh after a one-second delay. The presenter
 * answers through onAddressesLoaded, which merges each result into addressList and calls
 * showAddresses to rebuild the adapter and its listeners. initData uses refreshLayout, so initView
 * must have run first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.contract.AddressView;
import com.seltavo.yuanwuyou.presenter.AddressPresenter;
import com.seltavo.yuanwuyou.base.util.DynamicTimeFormat;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.ui.adapter.AddressRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AddressListActivity extends BaseActivity implements SmartViewHolder.a_2, AddressView {
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader refreshHeader;
    private Drawable headerIcon;
    /**
     * Index of the last address opened for editing, set by the edit click listener.
     */
    private int selectedPosition;
    /**
     * While this stays 1, each successful load clears addressList before adding, so results
     * replace the list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Copied from the "order" extra in initData. The value 1 means the list was opened to pick an
     * address, which registers the return-result listener.
     */
    private int orderSource = 0;
   /**
    * The adapter and both click listeners index into this list by adapter position, so it must
    * match what the adapter shows.
    */
   private List<AddressModel> addressList;
    private Button newAddressButton;
    RecyclerView recyclerView;
    private AddressRecyclerAdapter addressAdapter;
    private AddressPresenter addressPresenter;

    private void showAddresses(List<AddressModel> addresses) {
        refreshHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // The offset is below 604800000 ms, which is seven days. It is subtracted from the current
        // time to give the header a past update time.
        int second = new Random().nextInt(604800000);//随机生成时间
        refreshHeader.a(new Date(System.currentTimeMillis() - second));
        refreshHeader.a(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        refreshHeader.a(new DynamicTimeFormat("更新于 %s"));
        // Takes the image of the header child whose view id is 3; when that image is layered, the
        // check below keeps only layer 0.
        Drawable drawable = ((ImageView) refreshHeader.findViewById(3)).getDrawable();
        headerIcon = drawable;
        if (drawable instanceof LayerDrawable) {
            headerIcon = ((LayerDrawable) drawable).getDrawable(0);
        }

        // Each call with a non-empty addressList builds a new adapter over it, replacing any
        // earlier adapter together with its layout manager and listeners.
        if (addressList != null && addressList.size() > 0) {

        if (addressList == null) {
            this.addressList = new ArrayList<>();
        }

        addressAdapter = new AddressRecyclerAdapter(addressList, R.layout.item_recycleview_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);
        // In pick mode, tapping an item puts that AddressModel under "addressModel" and finishes
        // with RESULT_OK.
        if (orderSource == 1) {
            addressAdapter.setOnItemClickListener(new SmartViewHolder.a_2() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("addressModel", addressList.get(position));
                    intent.putExtras(bundle);
                    //返回适配器用户选择的数据给订单页面
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        // This listener is registered in every mode. It opens NewAddressActivity with the tapped
        // AddressModel and type 2, while the new-address button uses type 1.
        addressAdapter.setOnItemClickListener(new AddressRecyclerAdapter.AddressItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records which row is being edited before this screen is left.
                selectedPosition = position;
                AddressModel addressModel = addressList.get(position);
                Intent intent = new Intent(AddressListActivity.this, NewAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("addressModel", addressModel);
                //编辑收获地址类型
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        refreshLayout.b();
        } else {
        addressAdapter.isEmpty();
         }
        }
    @Override
    public void onAddressesLoaded(List<AddressModel> addresses) {
        // Runs for every load, empty or not, before the result is checked.
        refreshLayout.b();
        // A null or empty result leaves addressList untouched, so the earlier rows stay on screen
        // and refreshLayout.a_6() is called instead.
        if (addresses!=null&&addresses.size() > 0) {
            if (addressList == null) {
                addressList = new ArrayList<>();
            }
          // With pageIndex at 1, a list of 3 entries followed by a reload that returns 2 ends with
          // 2 entries, not 5.
          if (pageIndex == 1) {
                addressList.clear();
            }
         addressList.addAll(addresses);
          showAddresses(addressList);
        }  else {
            refreshLayout.a_6();
        }
    }

    @Override
    public void onAddressError(String error) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, which keeps the list in edit mode.
        orderSource = getIntent().getIntExtra("order", 0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Waits 1000 ms on the layout's handler, then requests a reload, redraws the
                // current adapter and ends the refresh. The new data arrives later through
                // onAddressesLoaded.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPresenter.loadAddresses(QuanOKApplication.userInfo.getToken());
                        if (addressAdapter != null) {
                            addressAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Fetches nothing; it only ends the load-more animation after 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void initView() {
        //初始化数据pref对象
        SharedPrefsHelper pref = new SharedPrefsHelper(this);
        //获取用户登录凭证
        pref.getString("TOKEN");
        findView(R.id.top_actionbar);
        newAddressButton = (Button) findView(R.id.new_btn);
        newAddressButton.setOnClickListener(this);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // This activity is passed as both arguments. As the AddressView, it receives
        // onAddressesLoaded and onAddressError.
        addressPresenter = new AddressPresenter(this,this);
        addressPresenter.loadAddresses(QuanOKApplication.userInfo.getToken());
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (RefreshState.None.equals(refreshLayout.getState())) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows an address added or edited in NewAddressActivity on
        // return. Together with the load in initView, the first opening sends two requests.
        addressPresenter.loadAddresses(QuanOKApplication.userInfo.getToken());
    }

    @Override
    public void widgetClick(View v) {
        // Opens NewAddressActivity with type 1 for a new address, put directly on the intent
        // instead of in a Bundle.
        if (v.getId() == R.id.new_btn) {
            Intent intent = new Intent(this, NewAddressActivity.class);
            //新增收获地址类型
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }
}
