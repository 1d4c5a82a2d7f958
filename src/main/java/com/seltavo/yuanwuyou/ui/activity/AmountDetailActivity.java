/*
 * Shows the wallet records and the income and spending totals for one month, starting with the
 * current month. initData builds the first month key and fires two independent requests,
 * loadRecords and loadMonthlyTotals. Picking a month in the lazily built picker updates dateView
 * and fires the same two requests again. selectedMonth carries the month in "yyyy-MM" shape
 * between these paths, while dateView shows the same month as "yyyy年MM月". Each successful records
 * response replaces the list adapter, while the totals response only rewrites the two money views.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseIDoubleData;
import com.seltavo.yuanwuyou.base.network.response.ResponseWalletRecord;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.bean.RecordsMoneyBean;
import com.seltavo.yuanwuyou.bean.RecordsPageBean;
import com.seltavo.yuanwuyou.bean.WalletRecordInfo;
import com.seltavo.yuanwuyou.ui.adapter.AmountDetailAdapter;
import com.xuexiang.xui.widget.picker.a.c_2;
import com.xuexiang.xui.widget.picker.a.h.f;
import com.xuexiang.xui.widget.picker.a.h.g;
import com.xuexiang.xutil.e.a_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AmountDetailActivity extends BaseActivity {

    /**
     * Rebuilt on every successful records load, never reused.
     */
    private AmountDetailAdapter adapter;
    private RecyclerView recyclerView;
    private TextView dateView, inMoneyView, outMoneyView;
    private TextView titleView;
    private View actionBar;
    /**
     * Built on the first tap of dateView and then kept, so later taps reuse the same picker and
     * its callbacks.
     */
    private c_2 picker;
    /**
     * page and records hold the last successful response. They are overwritten, not merged, on
     * each load.
     */
    private RecordsPageBean page;
    private List<RecordsMoneyBean> records;
    /**
     * Month key sent to both requests. It is empty until initData fills it, and after that it is
     * always in "yyyy-MM" shape, e.g. month 3 of year Y gives "Y-03".
     */
    private String selectedMonth = "";
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so initialValue gives each
     * thread its own instance. This one yields the request key, in the same shape initData builds
     * by hand.
     */
    public static final ThreadLocal<DateFormat> monthFormat = new ThreadLocal<DateFormat>() {

        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM");
        }
    };
    /**
     * Same per-thread pattern, yielding the label shown in dateView, such as "Y年03月".
     */
    public static final ThreadLocal<DateFormat> chineseMonthFormat = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy年MM月");
        }
    };
    /**
     * Empty until initData reads it from the user info. Both requests send it.
     */
    private String token = "";


    /**
     * 查询钱包数据
     */
    private void loadRecords(String state, String type2, String yearMonth) {
        // The first four arguments are fixed for every call. Both callers here pass empty state
        // and type2, so only yearMonth varies.
        ApiClient.loadWalletRecords("desc", "id", "1", "999", state, type2, yearMonth, token, new BaseObserver<ResponseWalletRecord>(this) {
            @Override
            protected void onSuccess(ResponseWalletRecord model) {
                WalletRecordInfo moneyInfo = new WalletRecordInfo();
                moneyInfo = model.data;
                // Reset first so that a response with null data or a null page still hands the
                // adapter an empty list instead of the previous month's rows.
                records = new ArrayList<>();
                if (moneyInfo != null && model.data.getPage() != null) {
                    page = model.data.getPage();
                    records = page.getRecords();
                }
                // The layout manager is replaced on each load. The divider is guarded by the count
                // check, so repeated loads don't stack extra divider lines.
                recyclerView.setLayoutManager(new LinearLayoutManager(AmountDetailActivity.this));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new DividerItemDecoration(AmountDetailActivity.this, LinearLayoutManager.VERTICAL));
                }
                // A new adapter is built over the fresh list each time, so no notify call is
                // needed.
                adapter = new AmountDetailAdapter(AmountDetailActivity.this, records, R.layout.item_amount_detail_adapter);
                recyclerView.setAdapter(adapter);
            }

            @Override
            protected void onFailure(Throwable e) {
                // On failure only the throwable message is passed to a_2.a. The list keeps
                // whatever adapter the previous load set.
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 选择年月
     */
    private void showMonthPicker() {
        // Lazy creation: the builder and both listeners are set up once per activity instance.
        if (picker == null) {
            com.xuexiang.xui.widget.picker.a.g.b_2 pickerBuilder = new com.xuexiang.xui.widget.picker.a.g.b_2(this, new g() {
                @Override
                public void a(Date date, View v) {
                    selectedMonth = com.xuexiang.xutil.b.b_2.a(date, monthFormat.get());
                    String dateSelected = com.xuexiang.xutil.b.b_2.a(date, chineseMonthFormat.get());
                    dateView.setText(dateSelected);
                    loadRecords("", "", selectedMonth);
                    loadMonthlyTotals(selectedMonth);
                }
            });
            pickerBuilder.a(new f() {
                @Override
                public void a(Date date) {
                    // Fires while the wheel moves. It only logs and triggers no request.
                    Log.i("pvTime", "onTimeSelectChanged");
                }
            });
            pickerBuilder.a("日期选择");
            picker = pickerBuilder.a();
        }
        // Reached on every tap, whether the picker was just built or is the cached one.
        picker.k();
    }

    /**
     * 查询收支金额
     */
    private void loadMonthlyTotals(String timeMonth) {
        ApiClient.loadMonthlyStatistics(token, timeMonth, new BaseObserver<ResponseIDoubleData>(this) {
            @Override
            protected void onSuccess(ResponseIDoubleData iDoubleDataResponse) {
                // getInAmount returns a boxed value, so it is checked for null before unboxing. A
                // null amount shows as "￥" plus the formatted 0.00 rather than a blank.
                if (iDoubleDataResponse.data.getInAmount() != null) {
                    double inAmountDouble = iDoubleDataResponse.data.getInAmount();
                    inMoneyView.setText("￥" + NumberFormatUtil.formatMoney(inAmountDouble));
                } else {
                    inMoneyView.setText("￥" + NumberFormatUtil.formatMoney(0.00));
                }
                if (iDoubleDataResponse.data.getOutAmount() != null) {
                    double outAmountDouble = iDoubleDataResponse.data.getOutAmount();
                    outMoneyView.setText("￥" + NumberFormatUtil.formatMoney(outAmountDouble));
                } else {
                    outMoneyView.setText("￥" + NumberFormatUtil.formatMoney(0.00));
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // Failure blanks both totals, so no figures from an earlier month stay on screen.
                inMoneyView.setText("");
                outMoneyView.setText("");
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_amount_detail;
    }

    @Override
    protected void initData() {
        // The token must be set before either request below starts.
        token = getUserInfo().getToken();
        String yearMonth = "";
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added; e.g. a raw 2 becomes month 3, which is
        // below 10 and is padded to "03", giving "Y-03" and "Y年03月". Months 10 to 12 need no
        // padding.
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            yearMonth = year + "年" + "0" + month + "月";
            selectedMonth = year + "-" + "0" + month;
        } else {
            yearMonth = year + "年" + month + "月";
            selectedMonth = year + "-" + month;
        }
        dateView.setText(yearMonth);
        // Same pair of calls the picker makes, so the first screen and a picked month follow one
        // path.
        loadRecords("", "", selectedMonth);
        loadMonthlyTotals(selectedMonth);
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("明细");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // initData and the request callbacks write to dateView, the two money views and
        // recyclerView, so these lookups must have run first.
        dateView = (TextView) findView(R.id.tv_year_month);
        // Clicks go to the activity, and widgetClick opens the month picker for this id.
        dateView.setOnClickListener(this);
        inMoneyView = (TextView) findView(R.id.tv_in_money);
        outMoneyView = (TextView) findView(R.id.tv_out_money);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tv_year_month) {
            showMonthPicker();
        }
    }


}
