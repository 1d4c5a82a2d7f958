/*
 * Second step of a refund request. The screen shows the goods being refunded, the refund amount, a
 * reason picker and a remark field, then forwards the chosen values to
 * ToApplyForRefundDealWithActivity. The whole form is one header view, built by createHeaderView
 * and handed to a HomePagerAllAdapter on a six-span grid. initData needs initView to have run
 * first, because it configures recyclerViewNext, which initView looks up. The reason picker uses a
 * local list of nine entries. Tapping a row only writes its text into tvContentReason, and that
 * text is what the submit button sends.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ExpressBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.ui.adapter.OrderDetailsAdapter;
import com.seltavo.yuanwuyou.ui.adapter.RefundreasonListAdapter;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class ToApplyForRefundNextActivity extends BaseActivity {

    private View actionBar;

    private TextView tv_title;

    private RecyclerView recyclerViewNext;

    private OrderDetailsAdapter orderDetailsGoodsAdapter;

    /**
     * Starts as an empty list and is replaced in initData by the list from the intent.
     */
    private List<OrderGoodsBean> mGoodsListNext = new ArrayList<>();

    /**
     * Holds the refund amount from the intent. It is shown in the header and forwarded unchanged
     * on submit.
     */
    private double mtotalPrice = 0;

    private TextView tvContentReason;

    private EditText etRefundBZ;

    private SuperButton btnTJ;

    private RecyclerView recyclerView;

    private TextView tvRefundAmount;

    /**
     * Holds the fixed reason choices built in initData.
     */
    private List<ExpressBean> reasonList;

    /**
     * Holds the reason last picked in the dialog. Only its text, read back from tvContentReason,
     * is forwarded.
     */
    private ExpressBean reason;

    MyDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_for_refund_next;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();

        // The cast is unchecked. It yields null when the "mCartItemProductListNext" key is absent,
        // and the line throws NullPointerException when the intent has no extras.
        mGoodsListNext = (List<OrderGoodsBean>) bundle.getSerializable("mCartItemProductListNext");

        // getDouble returns 0.0 when the "mtotalPrice" key is missing, so the header would then
        // show a zero amount.
        mtotalPrice = getIntent().getExtras().getDouble("mtotalPrice");

        // The ids run from 1 to 9 in the same order as resources item0 to item8, so each entry's
        // id is its list index plus one.
        reasonList = new ArrayList<>();
        reasonList.add(new ExpressBean(1, getString(R.string.item0)));
        reasonList.add(new ExpressBean(2, getString(R.string.item1)));
        reasonList.add(new ExpressBean(3, getString(R.string.item2)));
        reasonList.add(new ExpressBean(4, getString(R.string.item3)));
        reasonList.add(new ExpressBean(5, getString(R.string.item4)));
        reasonList.add(new ExpressBean(6, getString(R.string.item5)));
        reasonList.add(new ExpressBean(7, getString(R.string.item6)));
        reasonList.add(new ExpressBean(8, getString(R.string.item7)));
        reasonList.add(new ExpressBean(9, getString(R.string.item8)));

        // Six spans for a list whose only content is the single header view.
        GridLayoutManager mRecyclerAll = new GridLayoutManager(this,6);
        recyclerViewNext.setLayoutManager(mRecyclerAll);

        HomePagerAllAdapter mHomePagerAllAdapter = new HomePagerAllAdapter();
        recyclerViewNext.setAdapter(mHomePagerAllAdapter);
        // Builds the header before it is handed over, so the header's goods list and fields are
        // ready when the outer list first lays out.
        mHomePagerAllAdapter.a(createHeaderView(recyclerViewNext));
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        tv_title = actionBar.findViewById(R.id.title_tx);
        tv_title.setTextSize(18f);;//文字的字体和颜色
        tv_title.setText("申请退款");
        tv_title.setTextColor(getResources().getColor(R.color.black));
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        recyclerViewNext = findView(R.id.recyclerView_next);
        btnTJ = findView(R.id.btn_tj);
        btnTJ.setOnClickListener(this);
    }

    /**
     * 添加头部
     */
    @SuppressLint("StringFormatInvalid")
    private View createHeaderView(RecyclerView mRecyclerView) {

        //包裹着头部view的根view
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_include_to_apply_for_refund_next, (ViewGroup) mRecyclerView.getParent(), false);
        RecyclerView recyclerViewNextTop = headerView.findViewById(R.id.recyclerView);
        // The goods are shown by a nested vertical list inside the header, separate from the outer
        // grid.
        orderDetailsGoodsAdapter = new OrderDetailsAdapter(this, mGoodsListNext);
        recyclerViewNextTop.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewNextTop.setAdapter(orderDetailsGoodsAdapter);

        tvRefundAmount = headerView.findViewById(R.id.tv_refund_amount);
        etRefundBZ = headerView.findViewById(R.id.et_refund_bz);
        // The amount is shown through plain string concatenation of a double. For example, 12.5
        // shows as "￥12.5" and 12 shows as "￥12.0".
        tvRefundAmount.setText("￥"+mtotalPrice);

        tvContentReason = headerView.findViewById(R.id.tv_content);
        tvContentReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog(reasonList);
            }
        });
        recyclerView = headerView.findViewById(R.id.recycler_view);
        // Gives the nested recycler_view a four-column vertical grid. No adapter is set on it in
        // this class.
        GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        return headerView;
    }

    /**
     * reason dialog
     */
    private void showReasonDialog(List<ExpressBean> reasonList) {
        // Every tap on the reason field builds a new dialog with the same size settings as the
        // courier picker.
        mDialog = new MyDialog(context, R.style.GoodDialog);
        mDialog.setMarginLeft(100);
        mDialog.setMarginRight(100);
        mDialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.item_refund_reason_adapter,null);
        mDialog.setContentView(inflate);

        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        RecyclerView recyclerView = inflate.findViewById(R.id.coupons_rv);
        LinearLayoutManager llManager = new AttrLayout(context);
        llManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llManager);

        // Passes 1 as the third argument, where the courier picker passes 2.
        RefundreasonListAdapter adapter = new RefundreasonListAdapter(this, reasonList,1);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new RefundreasonListAdapter.ReasonClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The parameter shadows the field, but both refer to the same list here, so
                // position 0 selects the item0 entry.
                reason = reasonList.get(position);
                tvContentReason.setText(reason.getReason());

                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            case R.id.btn_tj:
                Intent intent = new Intent(this, ToApplyForRefundDealWithActivity.class);
                Bundle bundle = new Bundle();
                // Passes the extras under the keys "tvContentReason", "tvRefundPrice" and
                // "tvRefundBZ". The reason sent is whatever text the label shows at the moment of
                // the tap.
                bundle.putString("tvContentReason", tvContentReason.getText().toString().trim());
                bundle.putDouble("tvRefundPrice", mtotalPrice);
                bundle.putString("tvRefundBZ", etRefundBZ.getText().toString().trim());
                intent.putExtras(bundle);

                startActivity(intent);
                break;

        }
    }
}
