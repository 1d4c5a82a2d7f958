/*
 * Shows an article detail screen with a horizontal image strip and two dialogs, one for tipping
 * the author and one listing tippers. The images list is passed both to the strip in initView and
 * to the tip dialog's grid. Clicking sbtnExceptional or tvExceptionalNum reaches widgetClick,
 * which builds a new MyDialog each time and stores it in the shared dialog field that the close
 * handlers dismiss. In the tip dialog, the two checkboxes set payType and relabel the pay button.
 * The pay button accepts a whole number from 1 to 100 before reporting a result through a_2.a.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.ui.adapter.ExceptionalAdapter;
import com.seltavo.yuanwuyou.ui.adapter.ImageAdapter;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetailsActivity extends BaseActivity {

    private ImageView newsCartView;
    private TextView titleView;
    private View actionBar;
    private ImageAdapter imageAdapter;
    private SuperButton sbtnExceptional;
    private List<String> images;
    private RecyclerView recyclerView;
    private TextView tvExceptionalNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details;
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("文章详情");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        newsCartView = actionBar.findViewById(R.id.news_cart);
        // The cart icon in the shared action bar is hidden on this screen.
        newsCartView.setVisibility(View.GONE);
        ImageView more = actionBar.findViewById(R.id.news_more);
        sbtnExceptional = (SuperButton) findView(R.id.sbtn_exceptional);
        // Both views register the activity as click listener, and widgetClick dispatches on their
        // ids.
        sbtnExceptional.setOnClickListener(this);
        tvExceptionalNum=(TextView) findView(R.id.tv_exceptional_num);
        tvExceptionalNum.setOnClickListener(this);
        // The same list object is passed to ImageAdapter here and to ExceptionalAdapter in
        // showTipDialog.
        images = new ArrayList<>();
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        // Horizontal, non-reversed linear layout, giving a single-row strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageAdapter(this, images, R.layout.item_recycleview_my_circle);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View viewItem, int position) {
                a_2.a(images.get(position));
                ActivityNavigator.getInstance().startActivity(ArticleDetailsActivity.this, CircleHomeActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 0 for the wxCheckBox choice and 1 for zfbCheckBox. It starts at 0 until either box is
     * tapped, and a later showTipDialog call keeps the last value.
     */
    private int payType = 0;
    /**
     * Decimal amount used only for the pay button label. parseAmount refills it on each checkbox
     * tap.
     */
    private double amount;
    /**
     * Whole-number amount checked by the pay button. It is separate from amount, so "12.5" labels
     * the button with 12.5 but fails Integer.parseInt at payment.
     */
    private int inputAmount;
    /**
     * Shared by both dialog methods, and each call replaces it. The close listeners read it at
     * click time, so they dismiss the most recently shown dialog.
     */
    MyDialog dialog;

    /**
     * 点击打赏
     */
    private void showTipDialog() {
        // A new dialog and a newly inflated layout are built on every tap; nothing from an earlier
        // dialog is reused.
        dialog = new MyDialog(context, R.style.GoodDialog);
        dialog.setMarginLeft(100);
        dialog.setMarginRight(100);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_exceptional, null);
        dialog.setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("打赏作者");
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Four columns with 8dp spacing, converted to pixels for the screen density by
        // ScreenUtils.dip2px.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        ExceptionalAdapter adapter = new ExceptionalAdapter(this, images, R.layout.item_exceptional);
        recyclerView.setAdapter(adapter);
        // Choosing a grid item only closes the dialog. It changes neither amount, inputAmount nor
        // payType.
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View v, int position) {
                dialog.dismiss();
            }
        });
        // This EditText is the amount source for both the checkbox labels and the pay button.
        final EditText remarkInput = (EditText) view.findViewById(R.id.et_refund_bz);
        final CheckBox wxCheckBox = view.findViewById(R.id.checkbox_wx);
        final CheckBox zfbCheckBox = view.findViewById(R.id.checkbox_zfb);
        final SuperButton payButton = view.findViewById(R.id.btn_pay);
        wxCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking zfbCheckBox by hand keeps the two boxes exclusive. The label uses the
                // text at tap time, so later edits appear only after another tap.
                payType = 0;
                zfbCheckBox.setChecked(false);
                amount = parseAmount(remarkInput);
                payButton.setText(getString(R.string.rmb_wx, amount));
            }
        });
        zfbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the wxCheckBox handler: it selects payType 1 and clears wxCheckBox.
                payType = 1;
                wxCheckBox.setChecked(false);
                amount = parseAmount(remarkInput);
                payButton.setText(getString(R.string.rmb_zfb, amount));
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty, not an integer, not above 0, above 100. For
                // example, "abc" and "12.5" stop at the second check, "0" at the third and "101"
                // at the fourth.
                String amountInfo = remarkInput.getText().toString();
                if (TextUtils.isEmpty(amountInfo)) {
                    a_2.a("金额不能为空");
                    return;
                }
                try {
                    inputAmount = Integer.parseInt(amountInfo);
                } catch (NumberFormatException e) {
                    a_2.a("金额格式不正确");
                    return;
                }
                if (inputAmount <= 0) {
                    a_2.a("金额必须大于0");
                    return;
                }
                // For 1 to 100 with payType 0, this reports the wxCheckBox result and returns.
                // payType 1 falls through to the check below, e.g. "100" with payType 1 reports
                // "支付宝成功支付100元". None of these branches closes the dialog.
                if (inputAmount <= 100) {
                    if (payType == 0) {
                        a_2.a("微信成功支付" + inputAmount + "元");
                        return;
                    }
                } else {
                    a_2.a("金额不能超过100元");
                    return;
                }
                if (payType == 1) {
                    a_2.a("支付宝成功支付" + inputAmount + "元");
                    return;
                }
            }
        });
        // setCanceledOnTouchOutside(false) is applied after show, so touches outside the dialog
        // don't close it; the close icon does.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Returns 0 for text that is not a decimal number, including empty input, so the checkbox
     * label shows 0 instead of throwing. For example, "abc" gives 0 and "12.5" gives 12.5.
     */
    private double parseAmount(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 查看打赏人数
     */
    private void showTippersDialog() {
        // Same dialog setup as showTipDialog, but with the dialog_sign_up layout and its own
        // title.
        dialog = new MyDialog(context, R.style.GoodDialog);
        dialog.setMarginLeft(100);
        dialog.setMarginRight(100);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_sign_up, null);
        dialog.setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("打赏人数");
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerViewSignUp = (RecyclerView) view.findViewById(R.id.recyclerView_sign_up);
        // AttrLayout serves as the LinearLayoutManager and is set to vertical before it is
        // attached.
        LinearLayoutManager linearLayoutManager = new AttrLayout(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSignUp.setLayoutManager(linearLayoutManager);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void widgetClick(View view) {
        // Routes clicks from the two views registered in initView. Any other id falls to the empty
        // default.
        switch (view.getId()) {
            case R.id.sbtn_exceptional:
                showTipDialog();
                break;
            case R.id.tv_exceptional_num:
                showTippersDialog();
                break;
            default:
        }
    }
}
