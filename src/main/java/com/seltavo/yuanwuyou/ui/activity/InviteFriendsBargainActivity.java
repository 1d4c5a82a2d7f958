/*
 * Shows a paged three-column grid of bargain goods, loaded through CollectRecordPresenter, which
 * reports back to this activity as the CollectRecordView through onCollectRecordLoaded and
 * onCollectRecordError. initView builds the presenter and requests page 1. Pull-to-refresh
 * requests page 1 again, and load-more requests the next page until pageCount is passed. Each
 * response sets page, total and pageCount; page 1 replaces the collected records and later pages
 * are appended. records and adapter are first created together on the first non-empty page and are
 * reused after that.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CollectRecordBean;
import com.seltavo.yuanwuyou.bean.RecordsBean;
import com.seltavo.yuanwuyou.contract.CollectRecordView;
import com.seltavo.yuanwuyou.presenter.CollectRecordPresenter;
import com.seltavo.yuanwuyou.ui.adapter.BargainAdapter;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友砍价
 */
public class InviteFriendsBargainActivity extends BaseActivity implements CollectRecordView {
  private View titleBar;
  private TextView titleText;
  private SmartRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private CollectRecordPresenter presenter;
  /**
   * page and total are overwritten by each response, from the pageNumStr and totalStr it brings.
   */
  private int page = 1;
  private int total = 1;
  /**
   * Fixed page size, sent with every request and used as the divisor for pageCount.
   */
  private int pageSize = 20;
  /**
   * Equals ceil(total / pageSize) once a response arrives. It starts at 1, so a load-more before
   * any response stops at the end check.
   */
  private int pageCount = 1;
  private String token = "";
  private BargainAdapter adapter;
  private List<RecordsBean> records;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invite_friends_bargain;
  }

  @Override
  protected void initData() {

    refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
      @Override
      public  void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            // Refresh always restarts from page 1, whose response clears records before adding.
            // finishRefresh runs right after the request is sent, not when the response arrives.
            page = 1;
            presenter.loadBargainGoodsPage("desc",
              "id",
              String.valueOf(page),
              String.valueOf(pageSize),
              token
            );
            refreshLayout.finishRefresh();
          }
        }, 1000);
      }
    });
    refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the check. With pageCount 0 (total 0) the check reports the end
        // at once. Later pages are requested sorted desc, like refresh and the first load.
        page++;
        if (page > pageCount) {
          a_2.a("没有更多记录了");
          refreshLayout.finishLoadMore(1000);
        } else {
          presenter.loadBargainGoodsPage("desc",
            "id",
            String.valueOf(page),
            String.valueOf(pageSize),
            token

          );
        }
        refreshLayout.finishLoadMore(1000);
      }
    });
  }

  @Override
  protected void initView() {
    titleBar = findView(R.id.top_actionbar);
    titleText = (TextView) titleBar.findViewById(R.id.title_tx);
    titleText.setTextSize(18);
    titleText.setText("砍价免费拿");
    titleText.setTextColor(getResources().getColor(R.color.black));
    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    token = getUserInfo().getToken();
    presenter = new CollectRecordPresenter(
      this,
      this);
    // The first request goes out here, before refreshLayout and recyclerView below are assigned.
    // onCollectRecordLoaded uses both, so it must not run until initView returns.
    presenter.loadBargainGoodsPage("desc",
      "id",
      String.valueOf(page),
      String.valueOf(pageSize),
      token
    );
    refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
    recyclerView = (RecyclerView) findView(R.id.recyclerView);
  }


  @Override
  public void onCollectRecordLoaded(String pageNumStr, String totalStr, CollectRecordBean data) {
    refreshLayout.b();
    List<RecordsBean> collectRecordBean = data.getRecords();
    // pageNumStr and totalStr carry the page number and the total count. Integer.parseInt throws
    // NumberFormatException if either is not a decimal integer.
    page = Integer.parseInt(pageNumStr);
    total = Integer.parseInt(totalStr);
    // Example: total 45 with pageSize 20 gives 2.25, rounded up to 3 pages; total 40 gives 2;
    // total 0 gives 0.
    pageCount = (int) Math.ceil((double)total / (double)pageSize);
    if (collectRecordBean != null && collectRecordBean.size() > 0) {
      if (records == null) {
        records = new ArrayList<>();
      }
      // Page 1 comes from a first load or a refresh, so earlier records are dropped; higher pages
      // are appended to them.
      if (page == 1) {
        records.clear();
      }
      records.addAll(collectRecordBean);
      // The adapter, layout manager and spacing decoration are set up only once. Adding the
      // decoration again on later pages would stack the spacing, because addItemDecoration adds
      // another decoration each time.
      if (adapter == null) {
        //创建三列的网格LayoutManager
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(InviteFriendsBargainActivity.this, 3,
          RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        //给recycleVIew设置适配器
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        adapter = new BargainAdapter(this,records, R.layout.item_gridview_bargain_adapter);
        recyclerView.setAdapter(adapter);
      } else {
        adapter.notifyDataSetChanged();
      }
      refreshLayout.b();
    } else {
      // An empty page 1 clears the list. adapter is non-null here, because records and adapter are
      // first created in the same non-empty pass. An empty later page leaves the list unchanged.
      if (page == 1 && records != null) {
        records.clear();
        adapter.notifyDataSetChanged();
      }
      // An empty page calls a_6 on refreshLayout, where a non-empty page calls b.
      refreshLayout.a_6();
    }
  }

  @Override
  public void onCollectRecordError(String message) {
    // Undoes the increment made in onLoadMore so the same page is requested next time. A failed
    // page 3 sets page back to 2, and the next load-more asks for 3 again; page 1 is left as it
    // is.
    if (page > 1) {
      page--;
    }
  }

  @Override
  public void widgetClick(View v) {

  }
}
