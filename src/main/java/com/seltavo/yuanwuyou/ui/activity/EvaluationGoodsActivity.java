/*
 * Shows the reviews of one goods item: a score, a star rating, a review count and a paged list
 * that can be pulled to refresh, loaded further and filtered between all reviews and those with
 * pictures. initView finds the views and builds the presenter, and initData, which needs that
 * presenter, sends the first request and sets the refresh and load-more listeners. Each request
 * goes through the presenter, and its results come back through onEvaluationLoaded or
 * onEvaluationError. pageNum, pageCount and filterType are shared by the listeners, the click
 * handler and those callbacks, so each request reads the page and filter they leave behind.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.contract.GoodsEvaluationView;
import com.seltavo.yuanwuyou.presenter.GoodsEvaluationPresenter;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.EvaluationBean;
import com.seltavo.yuanwuyou.bean.GoodsEvaluationBean;
import com.seltavo.yuanwuyou.ui.adapter.GoodsEvaluationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 商品评价页
 */
public class EvaluationGoodsActivity extends BaseActivity implements GoodsEvaluationView {

    private View topActionBar;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private TextView scoreView, countView;
    private RatingBar ratingBar;
    private TextView allButton, pictureButton, evaluationButton;
    private LinearLayout shopsLayout, customerServiceLayout, collectionLayout;
    private SuperButton payButton, cartButton;
    private GoodsEvaluationPresenter presenter;
    /**
     * Page being shown or requested, counted from 1; the load-more listener raises it before
     * asking, onEvaluationLoaded overwrites it from the response and onEvaluationError lowers it
     * again.
     */
    private int pageNum = 1;
    private int totalCount = 1;
    private int pageSize = 20;
    /**
     * Number of pages for the current filter, recomputed on each response; it starts at 1, so a
     * load-more before the first response finds no further page.
     */
    private int pageCount = 1;
    /**
     * Sent with every request; it stays empty unless initView finds a logged-in user.
     */
    private String token = "";
    private GoodsEvaluationAdapter adapter;
    /**
     * Created on the first response and kept for the activity's life, since the adapter holds this
     * same list.
     */
    private List<EvaluationBean> evaluationList;
    private RecyclerView recyclerView;
    private String goodsId = "";
    /**
     * Also picks the fourth request argument: 1 sends "1", any other value sends "0".
     */
    private int filterType = 1;//默认查询所有评价

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_evaluation;
    }

    @Override
    protected void initData() {
        // getExtras must not be null or requireNonNull throws; a missing goodsId key reads as 0
        // and is sent as "0". The presenter used next is created at the end of initView, so that
        // method must have run first.
        goodsId = String.valueOf(Objects.requireNonNull(getIntent().getExtras()).getInt("goodsId"));
        presenter.loadEvaluations("desc", goodsId, "id", "1", String.valueOf(pageNum), String.valueOf(pageSize), token);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload is posted on the layout view after a one-second delay. It restarts at
                // page 1 with the current filter, so the response clears the list before adding
                // records.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        if (filterType == 1){
                            presenter.loadEvaluations("desc", goodsId, "id", "1", String.valueOf(pageNum), String.valueOf(pageSize), token);
                        }else {
                            presenter.loadEvaluations("desc", goodsId, "id", "0", String.valueOf(pageNum), String.valueOf(pageSize), token);
                        }
                        if (adapter != null) {
                            // This redraws the list before the new response has arrived; the
                            // replaced records come in later through onEvaluationLoaded.
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }

        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout loadMoreLayout) {
                // Raised before the check; if the request then fails, onEvaluationError lowers it
                // back so the same page is asked for again.
                pageNum++;
                // pageNum has already been incremented, so this compares the page about to be
                // requested. With pageCount 0 the no-more message is shown at once.
                if (pageNum > pageCount) {
                    // For example, with 45 records pageCount is 3, and once page 3 is loaded the
                    // next call moves pageNum from 3 to 4, which exceeds 3, so this branch runs.
                    a_2.a("没有更多记录了");
                    loadMoreLayout.finishLoadMore(1000);
                } else {
                    if (filterType == 1){
                        presenter.loadEvaluations("desc", goodsId, "id", "1", String.valueOf(pageNum), String.valueOf(pageSize), token);
                    }else {
                        presenter.loadEvaluations("desc", goodsId, "id", "0", String.valueOf(pageNum), String.valueOf(pageSize), token);
                    }
                }
                loadMoreLayout.finishLoadMore(1000);
            }

        });
    }

    @Override
    protected void initView() {
        // 加载顶部标题栏
        topActionBar = findView(R.id.top_actionbar);
        titleView = topActionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("商品评价");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ImageView shoppingCartView = topActionBar.findViewById(R.id.news_cart);
        ImageView moreView = topActionBar.findViewById(R.id.news_more);
        refreshLayout = findView(R.id.refreshLayout);
        //评论数等信息
        scoreView = findView(R.id.tv_score);
        countView = findView(R.id.tv_num);
        ratingBar = findView(R.id.rating_bar);
        // 查询点击
        allButton = findView(R.id.btn_all);
        // The three filter tabs and the bottom bar all use this activity as their listener, so
        // every click is handled in widgetClick.
        allButton.setOnClickListener(this);
        pictureButton = findView(R.id.btn_picture);
        pictureButton.setOnClickListener(this);
        evaluationButton = findView(R.id.btn_eva);
        evaluationButton.setOnClickListener(this);
        //浏览购买界面
        shopsLayout = findViewById(R.id.ll_shops);
        customerServiceLayout = findViewById(R.id.ll_customer_service);
        collectionLayout = findViewById(R.id.ll_collection);
        shopsLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        payButton = findViewById(R.id.join_pay);
        cartButton = findViewById(R.id.join_cart);
        payButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        //评论内容
        recyclerView = findView(R.id.recyclerView);
        // The token is read once here; logging in later while this page is open does not change
        // it.
        if (isLoggedIn()) {
            token = getUserInfo().getToken();
        }
        // initData uses this presenter at once, so it must be set before initData runs.
        presenter = new GoodsEvaluationPresenter(this, this);
    }

    @Override
    public void onEvaluationLoaded(String pageNumStr, String totalCountStr, GoodsEvaluationBean evaluationBean) {
        refreshLayout.b();
        // The score text is the star value as given, and the count shows the total from the
        // returned page object followed by a "people rated" suffix.
        scoreView.setText(evaluationBean.getStar()+"");//好评分数
        countView.setText(evaluationBean.page.getTotal() + "人评价");
        float score = evaluationBean.getStar().floatValue();
        ratingBar.setRating(score);
        // The page number and total come back as strings and are parsed here; a non-numeric value
        // throws NumberFormatException. Taking pageNum from the response keeps it matched with
        // what is on screen.
        pageNum = Integer.parseInt(pageNumStr);
        totalCount = Integer.parseInt(totalCountStr);
        // Page count is rounded up, e.g. 45 records at 20 per page gives ceil(2.25) = 3 pages.
        // When the total is 0 the result is 0, so the load-more check reports the end at once.
        pageCount = (int) Math.ceil((double) totalCount / (double) pageSize);
        if (evaluationList == null) {
            evaluationList = new ArrayList<>();
        }
        // Page 1 means a first load, a refresh or a filter switch, so the old records are dropped;
        // any later page is appended.
        if (pageNum == 1) {
            evaluationList.clear();
        }
        evaluationList.addAll(evaluationBean.getPage().getRecords());
        // The adapter and layout manager are set on the first response only. The adapter always
        // wraps the same evaluationList instance.
        if (adapter == null) {
            adapter = new GoodsEvaluationAdapter(this, evaluationList, R.layout.item_goods_evaluation_adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        refreshLayout.a_6();
    }

    @Override
    public void onEvaluationError(String errZeroMsg) {
        // Undoes the load-more increment so the failed page is requested again next time, e.g. a
        // failed request for page 3 leaves pageNum at 2; it never goes below 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void widgetClick(View view) {
        String message;
        switch (view.getId()) {
            case R.id.btn_all://查询全部评论
                // The chosen tab gets the red background, size 16 and the primary colour, and the
                // other two get the grey background, size 14 and black; every tab case sets all
                // three, so only one stays highlighted.
                allButton.setBackground(getResources().getDrawable(R.drawable.corner_red_bg_ffffaf));
                allButton.setTextSize(16);
                allButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                pictureButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                pictureButton.setTextSize(14);
                pictureButton.setTextColor(getResources().getColor(R.color.black));
                evaluationButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                evaluationButton.setTextSize(14);
                evaluationButton.setTextColor(getResources().getColor(R.color.black));
                // Filter and page are reset before the request, so the response replaces the list
                // and later refresh and load-more calls keep this filter.
                filterType = 1;
                pageNum = 1;
                presenter.loadEvaluations("desc", goodsId, "id", "1", String.valueOf(pageNum), String.valueOf(pageSize), token);
                return;
            case R.id.btn_picture://查询有晒图的评论
                allButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                allButton.setTextSize(14);
                allButton.setTextColor(getResources().getColor(R.color.black));
                pictureButton.setBackground(getResources().getDrawable(R.drawable.corner_red_bg_ffffaf));
                pictureButton.setTextSize(16);
                pictureButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                evaluationButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                evaluationButton.setTextSize(14);
                evaluationButton.setTextColor(getResources().getColor(R.color.black));
                filterType = 0;
                pageNum = 1;
                presenter.loadEvaluations("desc", goodsId, "id", "0", String.valueOf(pageNum), String.valueOf(pageSize), token);
                return;
            // Only the tab styles change here; filterType and the list stay as they were, so
            // refresh and load more keep the last filter.
            case R.id.btn_eva:
                allButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                allButton.setTextSize(14);
                allButton.setTextColor(getResources().getColor(R.color.black));
                pictureButton.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                pictureButton.setTextSize(14);
                pictureButton.setTextColor(getResources().getColor(R.color.black));
                evaluationButton.setBackground(getResources().getDrawable(R.drawable.corner_red_bg_ffffaf));
                evaluationButton.setTextSize(16);
                evaluationButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                return;
            case R.id.ll_shops://进入店铺页
                ActivityNavigator.getInstance().startActivity(this, ShopsHomePageActivity.class);
                return;
            // These four cases only set the label for the toast shown after the switch.
            case R.id.ll_collection:
                message = "收藏";
                break;
            case R.id.ll_customer_service:
                message = "客服";
                break;
            case R.id.join_pay:
                message = "支付";
                break;
            case R.id.join_cart:
                message = "加入购物车";
                break;
            // Unknown ids return before the toast, which also keeps message from being read while
            // unassigned.
            default:
                return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
