/*
 * Shows shipment tracking for one parcel. initView styles the title bar, finds the carrier label,
 * the tracking-number label and the list view, then starts the request at once. The response fills
 * both labels and, when it carries entries, attaches a LogisticsExpressAdapter with a vertical
 * LinearLayoutManager.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseExpressDetails;
import com.seltavo.yuanwuyou.bean.ExpressDetailsBean;
import com.seltavo.yuanwuyou.ui.adapter.LogisticsExpressAdapter;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

public class LogisticsDetailsActivity extends BaseActivity {

    private View actionBarView;
    private TextView titleText;           //标题

    private TextView  expressText;   //快递公司
    private TextView trackingNumberText;               //快递单号



    private RecyclerView logisticsRecycler;
    private LogisticsExpressAdapter logisticsAdapter;
    /**
     * Set from the response; it stays null until a successful load.
     */
    private List<ExpressDetailsBean> expressList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {

        actionBarView = findView(R.id.top_actionbar);
        titleText = actionBarView.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("物流详情");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        expressText=findView(R.id.tv_express);
        trackingNumberText=findView(R.id.tv_nu);

        RecyclerView orderRecycler = findView(R.id.recyclerView_order);

        logisticsRecycler = findView(R.id.recyclerView_logistics);

        // Called last, so every view the callback writes to has already been found.
        loadExpressDetails();
    }

    @Override
    protected void initData() {
    }



    private void loadExpressDetails() {
        // The request always asks for the same fixed carrier code and tracking number, whatever
        // opened this screen.
        ApiClient.loadExpressDetails("zhongtong","73129526710911",new BaseObserver<ResponseExpressDetails>(this) {
            @Override
            protected void onSuccess(ResponseExpressDetails json) {
                trackingNumberText.setText(json.data.getNu());
                expressText.setText(json.data.getCom());

                expressList=json.data.getData();
                // The adapter and layout manager are set only when entries exist; with null the
                // list stays empty while the labels are already filled.
                if (expressList != null) {
                    logisticsAdapter = new LogisticsExpressAdapter(LogisticsDetailsActivity.this,expressList);
                    logisticsRecycler.setLayoutManager(new LinearLayoutManager(LogisticsDetailsActivity.this));
                    logisticsRecycler.setAdapter(logisticsAdapter);

                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // Failure messages go to a_2.a, and the labels are left as they were.
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }




    @Override
    public void widgetClick(View v) {
    }
}
