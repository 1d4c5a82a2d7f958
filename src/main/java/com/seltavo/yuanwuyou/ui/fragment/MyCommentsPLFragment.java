/*
 * Shows four fixed RewardBean entries in a vertical RecyclerView through NoticaCommentsAdapter.
 * initViews must find the RecyclerView before initListeners builds the rewards list and attaches
 * the adapter. refresh is the public entry point and forwards to the private doRefresh.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.RewardBean;
import com.seltavo.yuanwuyou.ui.adapter.NoticaCommentsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCommentsPLFragment extends BaseFragment {


    private RecyclerView recyclerView;
    private NoticaCommentsAdapter adapter;
    private List<RewardBean> rewards;

    public static MyCommentsPLFragment newInstance(String param1, String param2) {
        MyCommentsPLFragment fragment = new MyCommentsPLFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListeners() {
        // The entries are added with their time labels running from most recent down, starting
        // with "刚刚". That insertion order is the order shown.
        rewards = new ArrayList<>();
        rewards.add(new RewardBean("刚刚", R.mipmap.icon_home_dog, "暖洋洋", "这个活动还就结束了",R.mipmap.icon_home_photo, "明天的我意气风发.psd"));
        rewards.add(new RewardBean("2020-05-06 18:48", R.mipmap.icon_home_dog, "暖娜娜", "这个活有3天就结束了",R.mipmap.icon_home_photo, "第一阶段工作情况表.psd"));
        rewards.add(new RewardBean("2020-05-06 18:38", R.mipmap.icon_home_dog, "纪洋洋", "这个动还有3天结束了",R.mipmap.icon_home_photo, "明们依然意气风发.psd"));
        rewards.add(new RewardBean("2020-05-05 15:23", R.mipmap.icon_home_dog, "暖麻麻", "这个还有3天就结束了",R.mipmap.icon_home_photo, "第一阶段情况表.psd"));
        // The adapter is given this list instance. recyclerView must already be set by initViews,
        // or the next two calls throw NullPointerException.
        adapter = new NoticaCommentsAdapter(getActivity(), rewards);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    public void refresh() {
        doRefresh();
    }

    private void doRefresh() {

    }

    @Override
    protected int getLayoutId() {
        // MyCommentsSCFragment, MyCommentsZFFragment and MyCommentsZanFragment share this layout.
        // initViews here expects it to contain R.id.recyclerView.
        return R.layout.fragment_comments;
    }

    @Override
    protected void initViews() {

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    public void onViewClicked(View view) {

    }
}
