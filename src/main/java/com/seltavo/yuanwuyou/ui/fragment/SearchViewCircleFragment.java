/*
 * Shows a sort header with three options above a list of four hard-coded circle entries inside a
 * pull-to-refresh layout. initViews looks up the header texts, arrow image, refresh layout and
 * list. initListeners relies on those views, wiring refresh and load-more callbacks and then
 * attaching the list adapter. Header taps only change colours and, for the rate option, flip
 * sortState and its arrow; no request is made and the list order never changes.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.seltavo.yuanwuyou.ui.adapter.SearchViewAllCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchViewCircleFragment extends BaseFragment {


    private View headerView;


    /**
     * Exactly one option is highlighted in colorPrimary after a tap; the other two return to
     * radio_text_color.
     */
    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_comprehensive:
                comprehensiveText.setTextColor(getResources().getColor(R.color.colorPrimary));
                salesText.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateText.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_choose_sales:
                comprehensiveText.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesText.setTextColor(getResources().getColor(R.color.colorPrimary));
                rateText.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_choose_rate:
                comprehensiveText.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesText.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateText.setTextColor(getResources().getColor(R.color.colorPrimary));

                // sortState alternates: a rate tap at 0 shows the bottom arrow and stores 1, the
                // following tap shows the top arrow and stores 0. Other options do not reset it.
                switch (sortState) {
                    case 0:
                        rateImage.setImageResource(R.mipmap.icon_invest_rate_bottom);
                        sortState = 1;
                        break;
                    case 1:
                        rateImage.setImageResource(R.mipmap.icon_invest_rate_top);
                        sortState = 0;
                        break;
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as SearchViewArticleFragment, so the view ids looked up below must
        // exist in fragment_all_goods.
        return R.layout.fragment_all_goods;
    }

    @Override
    protected void initViews() {

        // All three sort texts and the arrow image are found inside this header view rather than
        // the fragment root.
        headerView = findView(R.id.header_view_search_sort);

        comprehensiveText = headerView.findViewById(R.id.tv_choose_comprehensive);
        // Comprehensive is the highlighted option until the user taps another.
        comprehensiveText.setTextColor(getResources().getColor(R.color.colorPrimary));
        comprehensiveText.setText("");
        // The fragment itself receives the clicks; onViewClicked switches on the tapped view's id.
        comprehensiveText.setOnClickListener(this);

        salesText = headerView.findViewById(R.id.tv_choose_sales);
        salesText.setText("");
        salesText.setOnClickListener(this);

        rateText = headerView.findViewById(R.id.tv_choose_rate);
        rateText.setText("");
        rateText.setOnClickListener(this);

        rateImage = headerView.findViewById(R.id.img_show_rate);
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {

        // Ends each refresh 1000 ms after it starts; the circle list is not reloaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Finishes load-more after 1000 ms, adding no entries.
                refreshLayout.finishLoadMore(1000);
            }
        });

        // Triggered only after both listeners are registered, so this automatic refresh also ends
        // through the delayed callback.
        refreshLayout.autoRefresh();

        circleItems = new ArrayList<>();

        // Eight-argument constructor, unlike the seven-argument one used in
        // SearchViewAllFragment.initListeners; the second entry is the only one with 1 in the
        // seventh position.
        SearchAllCircleBean circleItem1 = new SearchAllCircleBean(R.mipmap.icon_search_circle, "", "", "23.6", "23.6", "195", 0, "155");
        SearchAllCircleBean circleItem2 = new SearchAllCircleBean(R.mipmap.icon_search_circle, "", "", "23.6", "23.6", "185", 1, "125");
        SearchAllCircleBean circleItem3 = new SearchAllCircleBean(R.mipmap.icon_search_circle, "", "", "23.6", "23.6", "115", 0, "199");
        SearchAllCircleBean circleItem4 = new SearchAllCircleBean(R.mipmap.icon_search_circle, "", "", "23.6", "23.6", "155", 0, "145");
        circleItems.add(circleItem1);
        circleItems.add(circleItem2);
        circleItems.add(circleItem3);
        circleItems.add(circleItem4);
        // Built once from the four fixed entries; nothing later changes circleItems.
        adapter = new SearchViewAllCircleAdapter(getActivity(), circleItems);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private SearchViewAllCircleAdapter adapter;
    private List<SearchAllCircleBean> circleItems;
    /**
     * Holds 0 or 1 and changes only on taps of the rate option.
     */
    private int sortState = 0;

    private TextView comprehensiveText, salesText, rateText;
    private ImageView rateImage;

    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

}
