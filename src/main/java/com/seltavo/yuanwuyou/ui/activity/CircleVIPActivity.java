/*
 * Shows a VIP purchase screen. initData builds two fixed CircleVIPBean entries, then passes a
 * header view built from them to a HomePagerAllAdapter on the screen's RecyclerView. The header
 * holds its own nested RecyclerView backed by a CircleVIPAdapter. Tapping an entry there opens a
 * dialog describing the package, and its buy button closes the dialog and navigates to
 * PayShowDialogActivity. initView must run before initData, because initData uses the recyclerView
 * field that initView looks up.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.PhoneUtils;
import com.seltavo.yuanwuyou.bean.CircleVIPBean;
import com.seltavo.yuanwuyou.bean.DataCircleVIP;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.ui.adapter.CircleVIPAdapter;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleVIPActivity extends BaseActivity {

    private View actionBar;
    private TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Holds the nested list's adapter, replaced on each buildHeaderView call; the outer adapter
     * stays a local in initData.
     */
    private CircleVIPAdapter adapter;
    private List<CircleVIPBean> vipBeans;
    private DataCircleVIP vipData;

    /**
     * Inflates the header against the list's parent so layout params are generated without
     * attaching it; the caller attaches it. The two card numbers come from the layout's own text
     * and are masked in place with PhoneUtils.maskNumber before display.
     */
    private View buildHeaderView(RecyclerView view, List<CircleVIPBean> vipBeans) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_include_circle_vip, (ViewGroup) view.getParent(), false);
        TextView mainCard = (TextView) headerView.findViewById(R.id.tv_main_card);
        mainCard.setText(PhoneUtils.maskNumber(mainCard.getText().toString().trim()));
        TextView viceCard = (TextView) headerView.findViewById(R.id.tv_vice_card);
        viceCard.setText(PhoneUtils.maskNumber(viceCard.getText().toString().trim()));


        TextView tvUnBounded = (TextView) headerView.findViewById(R.id.tv_unbounded);
        TextView tvBindTel = (TextView) headerView.findViewById(R.id.tv_bind_tel);

        RadiusImageView imgViewIcon = (RadiusImageView) headerView.findViewById(R.id.img_view_icon);

        RecyclerView viewRecyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerView);

        // The click handler below indexes the same list passed here, so positions the adapter
        // reports must follow vipBeans order.
        adapter = new CircleVIPAdapter(this, vipBeans);

        viewRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CircleVIPAdapter.CircleVIPItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An index outside vipBeans would throw IndexOutOfBoundsException.
                CircleVIPBean vipBean = vipBeans.get(position);
                showVipDialog(vipBean);
            }
        });

        return headerView;
    }

    /**
     * Kept in a field so the close and buy listeners can dismiss it; each showVipDialog call
     * replaces it with a new dialog.
     */
    MyDialog dialog;

    /**
     * Only the content line depends on the tapped entry; the title, heading and numbered package
     * text are fixed.
     */
    private void showVipDialog(CircleVIPBean vipBean) {
        dialog = new MyDialog(this, R.style.GoodDialog);
        dialog.setMarginLeft(100);
        dialog.setMarginRight(100);
        dialog.setHeight(-2);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle_vip, null);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText("特色服务A套餐");
        ((TextView) view.findViewById(R.id.tv_content)).setText(vipBean.getTitle());
        ((TextView) view.findViewById(R.id.tv_name)).setText("源无忧VIP特色服务包含：");
        ((TextView) view.findViewById(R.id.tv_one)).setText("1.享受金卡会员价； \n 2.赠送120每天5元红包，价值600元； \n 3.赠送一个月的无忧生活咨询服务，价值1500元；  \n 4.赠送1张无忧品质生活会门票，每张价值1000 元，合计1000元；  \n 5.赠送源无忧研究院财富交流会门票12张，合计 12000元；");
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog does not stay showing over this activity.
                dialog.dismiss();
                ActivityNavigator.getInstance().navigateTo(CircleVIPActivity.this, PayShowDialogActivity.class);
            }
        });


        dialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_vip;
    }

    @Override
    protected void initData() {
        // Entries follow the constructor order: icon resource, title, two prices and a text value.
        vipBeans = new ArrayList<>();
        vipBeans.add(new CircleVIPBean(R.mipmap.icon_vip_c, "源无忧1111VIP打折获取惠获取惠获取惠获取", 520.00d, 680.00d, "19.2"));
        vipBeans.add(new CircleVIPBean(R.mipmap.icon_vip_d, "源无忧22222VIP打折优惠获取惠取惠获取惠获取惠获取", 5200.00d, 12800.00d, "25.2"));
        vipData = new DataCircleVIP();
        vipData.setImg(R.mipmap.icon_advertising);
        // No items are added to this adapter here, so the screen's content is the header added
        // below.
        BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // buildHeaderView also reassigns the adapter field to the nested list's adapter.
        adapter.a(buildHeaderView(recyclerView, vipBeans));

    }

    @Override
    protected void initView() {
        // The title is styled in code: 18 sp, bold, black.
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("源无忧VIP");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        recyclerView = (RecyclerView) findView(R.id.recyclerView);

    }

    /**
     * Clicks are handled by listeners set in buildHeaderView and showVipDialog, so this hook does
     * nothing.
     */
    @Override
    public void widgetClick(View v) {

    }
}
