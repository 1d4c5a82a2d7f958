/*
 * Shows a fixed list of four sample comment notices in a vertical RecyclerView. initViews binds
 * the list from fragment_comments. initListeners then builds the RewardBean entries, passes them
 * with the activity to NoticaCommentsAdapter and attaches it, so initViews must run first. The
 * public reset entry point forwards to the private resetState.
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

public class NoticeCommentsFragment extends BaseFragment{

    private RecyclerView recyclerView;

    private List<RewardBean> rewardList;
    private NoticaCommentsAdapter adapter;

    public NoticeCommentsFragment(){}

    /**
     * Stores both strings in the arguments bundle under "param1" and "param2", which Android
     * restores if it recreates the fragment.
     */
    public static NoticeCommentsFragment newInstance(String param1,String param2){
        NoticeCommentsFragment fragment = new NoticeCommentsFragment();
        Bundle args = new Bundle();
        args.putString("param1",param1);
        args.putString("param2",param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onViewClicked(View v){}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {
        // Entries run with the "刚刚" item first, followed by timestamps in descending order, and
        // each uses the same two image resources.
        rewardList = new ArrayList<>();
        rewardList.add(new RewardBean("刚刚",R.mipmap.icon_home_dog,"暖洋洋","这个活动还就结束了",R.mipmap.icon_home_photo,"明天的我意气风发.psd"));
        rewardList.add(new RewardBean("2020-05-06 18:48",R.mipmap.icon_home_dog,"暖娜娜","这个活有3天就结束了",R.mipmap.icon_home_photo,"第一阶段工作情况表.psd"));
        rewardList.add(new RewardBean("2020-05-06 18:38",R.mipmap.icon_home_dog,"纪洋洋","这个动还有3天结束了",R.mipmap.icon_home_photo,"明们依然意气风发.psd"));
        rewardList.add(new RewardBean("2020-05-05 15:23",R.mipmap.icon_home_dog,"暖麻麻","这个还有3天就结束了",R.mipmap.icon_home_photo,"第一阶段情况表.psd"));
        adapter = new NoticaCommentsAdapter(getActivity(),rewardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void resetState() {
    }

    public void reset() {
        resetState();
    }
}
