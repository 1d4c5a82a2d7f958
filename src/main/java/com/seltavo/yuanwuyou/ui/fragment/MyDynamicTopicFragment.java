/*
 * Shows a date-grouped list of text topic posts in a pull-to-refresh RecyclerView, built from
 * fixed in-memory sample data. initViews binds the refresh layout and the list. initListeners
 * wires the refresh and load-more gestures, builds dataList, and hands MyDynamicTopicAdapter a
 * flat list from flattenDateGroups in which each date header is followed by that day's posts. No
 * item click handler is set, so the list is display-only.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataDynamicMicro;
import com.seltavo.yuanwuyou.bean.DynamicMicroBean;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.seltavo.yuanwuyou.ui.adapter.MyDynamicTopicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicTopicFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Groups of posts keyed by a day and month label; built in initListeners and walked by
     * flattenDateGroups.
     */
    private List<DataDynamicMicro> dataList;
    private MyDynamicTopicAdapter adapter;


    public MyDynamicTopicFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings into the arguments bundle under "param1" and "param2", so they survive
     * Android recreating the fragment.
     */
    public static MyDynamicTopicFragment newInstance(String param1, String param2) {
        MyDynamicTopicFragment fragment = new MyDynamicTopicFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    protected int getLayoutId() {
        // initViews looks up refreshLayout and recyclerView inside this layout, so it must define
        // both ids.
        return R.layout.fragment_collection_goods;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);

        recyclerView = findView(R.id.recyclerView);
    }

    /**
     * Uses refreshLayout and recyclerView, so initViews must already have run, or these calls
     * throw NullPointerException.
     */
    @Override
    protected void initListeners() {
        // Refresh performs no reload; it ends the spinner 1000 ms later through a postDelayed call
        // on the layout's view, which runs on the UI thread.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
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
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Closes the load-more footer after 1000 ms; no data is appended.
                refreshlayout.finishLoadMore(1000);

            }
        });

        dataList = new ArrayList<>();
        List<PhotoBean> photoBeanList = new ArrayList<>();

        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));


        List<DynamicMicroBean> dynamicMicroBeanList1 = new ArrayList<>();
        // The first group, for day 28, month 6月, holds a single post built from a title, body
        // text, an id string and three numbers.
        dynamicMicroBeanList1.add(new DynamicMicroBean("#海贼王，路飞#","微文内容微文内容微文内容微文内容微文内容微文内容微文微文内容微文内容微文 内容微文内容微文内容","1",156,66,1));

        DataDynamicMicro dataDynamicMicro1 = new DataDynamicMicro();
        dataDynamicMicro1.setmDynamicMicroBeanList(dynamicMicroBeanList1);
        dataDynamicMicro1.setDay("28");
        dataDynamicMicro1.setMonth("6月");


        List<PhotoBean> photoBeanList2 = new ArrayList<>();
        photoBeanList2.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        photoBeanList2.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        photoBeanList2.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));

        List<PhotoBean> photoBeanList3 = new ArrayList<>();
        photoBeanList3.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        photoBeanList3.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));

        List<DynamicMicroBean> dynamicMicroBeanList2 = new ArrayList<>();
        dynamicMicroBeanList2.add(new DynamicMicroBean("#海贼王，路飞1#","微文内容微文内文内容微文 内容微文内容微文内容","1",156,66,1));
        // The second group, for day 23, month 7月, holds two posts, so the adapter sees two rows
        // under that header.
        dynamicMicroBeanList2.add(new DynamicMicroBean("#海贼王，路飞2#","微文内容微文内容微文内容微文内容","2",158,76,0));

        DataDynamicMicro dataDynamicMicro2 = new DataDynamicMicro();
        dataDynamicMicro2.setmDynamicMicroBeanList(dynamicMicroBeanList2);
        dataDynamicMicro2.setDay("23");
        dataDynamicMicro2.setMonth("7月");


        dataList.add(dataDynamicMicro1);
        dataList.add(dataDynamicMicro2);



        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new MyDynamicTopicAdapter();

        recyclerView.setAdapter(adapter);
        // The adapter gets String headers and DynamicMicroBean posts in one list, in the order
        // flattenDateGroups builds.
        adapter.setData(flattenDateGroups(), getActivity());

    }

    // Flattens the groups into a date header followed by that day's items
    private List<Object> flattenDateGroups() {
        List<DynamicMicroBean> itemList;
        List<Object> list = new ArrayList<>();
        // Headers precede their posts: the sample data becomes ["28\n6月", post, "23\n7月", post,
        // post], five entries with headers at index 0 and 2.
        for (DataDynamicMicro dataDynamicMicro : dataList) {
            itemList = dataDynamicMicro.getmDynamicMicroBeanList();
            // Each header joins day and month with a newline and is added even for a group with no
            // posts.
            list.add(dataDynamicMicro.getDay() + "\n" + dataDynamicMicro.getMonth());
            // A null or empty post list contributes only the header.
            if (itemList != null && itemList.size() > 0) {
                for (DynamicMicroBean dynamicMicroBean : itemList) {
                    list.add(dynamicMicroBean);
                }
            }
        }
        return list;
    }
}
