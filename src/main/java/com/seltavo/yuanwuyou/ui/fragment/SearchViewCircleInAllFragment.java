/*
 * Builds a grouped result list from fixed data, holding three article entries and three activity
 * entries. Each group is wrapped in a section bean that carries a title, a view type and the child
 * list. Both section beans go, article first, into one TypeBaseBean list that a single
 * SearchViewAllAdapter shows in a vertical RecyclerView. initViews only finds the RecyclerView,
 * and initListeners, which needs that field already set, does all of the data and adapter work.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchActivityBean;
import com.seltavo.yuanwuyou.bean.SearchAllActivityBean;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.seltavo.yuanwuyou.bean.SearchArticleBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.adapter.SearchViewAllAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchViewCircleInAllFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    RecyclerView recyclerView;

    private SearchViewAllAdapter adapter;
    /**
     * typeItems holds the two section beans, and articleItems and activityItems are the child
     * lists handed to those sections through setData.
     */
    private List<TypeBaseBean> typeItems;
    private List<SearchAllArticleBean> articleItems;
    private List<SearchAllActivityBean> activityItems;

    public SearchViewCircleInAllFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the argument Bundle under ARG_PARAM1 and ARG_PARAM2, then attaches it
     * with setArguments.
     */
    public static SearchViewCircleInAllFragment newInstance(String param1, String param2) {
        SearchViewCircleInAllFragment fragment = new SearchViewCircleInAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchview_all;
    }

    @Override
    protected void initViews() {

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {
        articleItems = new ArrayList<>();
        articleItems.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙的集中穿搭", R.mipmap.icon_search_all_article, "时尚穿搭",3110,1121));
        articleItems.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙都是", R.mipmap.icon_search_all_article, "时尚穿搭",3770,1221));
        articleItems.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙去", R.mipmap.icon_search_all_article, "时尚穿搭",3650,7851));
        SearchArticleBean searchArticleBean = new SearchArticleBean();
        // The article section gets 400 and the activity section below gets 500, so the two beans
        // in the shared TypeBaseBean list carry different view types.
        searchArticleBean.setViewType(400);
        searchArticleBean.setTitle("文章-连衣裙");
        searchArticleBean.setData(articleItems);

        activityItems = new ArrayList<>();
        activityItems.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙的集中穿搭", "时尚穿搭","5-16 13:23", 8121));
        activityItems.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙都是", "时尚穿搭","5-17 16:23", 1221));
        activityItems.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙去", "时尚穿搭","5-18 15:23", 7851));
        SearchActivityBean searchActivityBean = new SearchActivityBean();
        searchActivityBean.setViewType(500);
        searchActivityBean.setTitle("活动-连衣裙");
        searchActivityBean.setData(activityItems);


        // The list order is article section at index 0 and activity section at index 1.
        typeItems = new ArrayList<>();
        typeItems.add(searchArticleBean);
        typeItems.add(searchActivityBean);

        adapter = new SearchViewAllAdapter(getActivity(),typeItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty because this fragment registers no click listeners of its own.
     */
    @Override
    public void onViewClicked(View v) {

    }
}
