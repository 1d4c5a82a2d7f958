/*
 * Shows the user's browse history as a vertical list. initView captures the title bar, the refresh
 * layout, the list and the user's token. initData then uses those fields to wire pull-to-refresh
 * and load-more and to send the first request. initRecyclerView sends the token to
 * ApiClient.loadBrowseHistory and, on success, installs a new adapter over the returned records,
 * so each refresh replaces the whole list instead of appending to it.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseBrowseRecordList;
import com.seltavo.yuanwuyou.bean.BrowseRecordData;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.ui.adapter.StaggeredGridHistoryGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史
 */
public class HistoryGoodsFragmentActivity extends BaseActivity {
  private View actionBar;
  private TextView titleText;
  private SmartRefreshLayout refreshLayout;
  RecyclerView recyclerView;
  /**
   * Replaced by a new instance on each successful load rather than updated in place.
   */
  private StaggeredGridHistoryGoodsAdapter adapter;
  private List<ShopTimeData> shopTimes;
  private int page;
  /**
   * Starts empty and is set from getUserInfo() in initView; it is the only data sent with each
   * history request.
   */
  private String token = "";
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_history_goods;
  }

  @Override
  protected void initData() {
    // Precondition: initView has already run, because this request reads token and the next lines
    // use refreshLayout, both assigned there. With the defaults the request would carry an empty
    // token and refreshLayout would be null.
    initRecyclerView();
    // Pull-to-refresh: after a 1000 ms delay on the layout's view, page is reset to 1, the
    // browse-record request is sent again and the refresh is finished.
    refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
          page = 1;
          initRecyclerView();
          refreshLayout.finishRefresh();
        }, 1000);
      }
    });
    // Load-more sends no request; it only ends the footer animation after 1000 ms and leaves the
    // list as it is.
    refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
      }
    });
    shopTimes = new ArrayList<>();
    int resourcedId2 = R.mipmap.icon_shop_time;
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c1", "24.8", "56.7", 2098));
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c2", "242.8", "568.7", 222));
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c3", "114.8", "222.7", 555));
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c4", "142.8", "254.7", 777));
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c5", "274.8", "506.7", 666));
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c6", "324.8", "656.7", 3333));
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c6", "374.8", "6756.7", 3383));
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c6", "334.8", "6586.7", 7333));
    shopTimes.add(new ShopTimeData(resourcedId2, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c6", "384.8", "666.7", 3393));

  }

  @Override
  protected void initView() {
    actionBar = findView(R.id.top_actionbar);
    titleText = (TextView) actionBar.findViewById(R.id.title_tx);
    titleText.setTextSize(18);
    titleText.setText("浏览历史");
    titleText.setTextColor(getResources().getColor(R.color.black));
    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    token = getUserInfo().getToken();
    refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
    recyclerView = (RecyclerView) findView(R.id.recyclerView);
  }

  @Override
  public void widgetClick(View view) {

  }

  private void initRecyclerView() {
    ApiClient.loadBrowseHistory(token, new BaseObserver<ResponseBrowseRecordList>(this) {
      @Override
      protected void onSuccess(ResponseBrowseRecordList response) {
        List<BrowseRecordData> records = response.data;
        //设置recycleVIew布局方式为线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(HistoryGoodsFragmentActivity.this));
        //创建适配器
        adapter = new StaggeredGridHistoryGoodsAdapter(HistoryGoodsFragmentActivity.this, records);
        //给recycleVIew设置适配器
        recyclerView.setAdapter(adapter);
      }

      // On failure the list keeps the adapter that an earlier success installed, or stays empty if
      // none did.
      @Override
      protected void onFailure(Throwable e) {

      }

      @Override
      protected boolean shouldShowDialog() {
        return false;
      }
    });
  }
}
