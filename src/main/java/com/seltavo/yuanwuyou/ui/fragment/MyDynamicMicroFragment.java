/*
 * Shows a refreshable timeline of dated groups, each with DynamicMicroBean entries that carry
 * photo lists, all from fixed data. initViews finds the refresh layout and the list. initListeners
 * wires the pull handlers and builds two DataDynamicMicro groups into micros. It then passes
 * flattenDateGroups' single mixed list to MyDynamicMicorAdapter2.setData. Because micros is read
 * only by flattenDateGroups, it has to be filled before that call.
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
import com.seltavo.yuanwuyou.ui.adapter.MyDynamicMicorAdapter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicMicroFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MyDynamicMicorAdapter2 adapter;
    /**
     * Holds one DataDynamicMicro per date, in display order; it is null until initListeners
     * assigns it.
     */
    private List<DataDynamicMicro> micros;

    public static MyDynamicMicroFragment newInstance(String param1, String param2) {
        MyDynamicMicroFragment fragment = new MyDynamicMicroFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    // Flattens the grouped data: each day/month header is followed by its entries.
    private List<Object> flattenDateGroups() {
        // The output interleaves String headers formed as day, newline, month with the
        // DynamicMicroBean entries of each group, keeping group order and entry order.
        List<Object> list = new ArrayList<>();
        for (DataDynamicMicro dataDynamicMicro : micros) {
            List<DynamicMicroBean> microBeans = dataDynamicMicro.getmDynamicMicroBeanList();
            list.add(dataDynamicMicro.getDay() + "\n" + dataDynamicMicro.getMonth());
            // A null or empty entry list is skipped, but its header has already been added, so
            // that date still appears with no entries under it.
            if (microBeans != null && microBeans.size() > 0) {
                for (DynamicMicroBean microBean : microBeans) {
                    list.add(microBean);
                }
            }
        }
        // For the data built below, this returns five items: "28\n6月", the one bean of that group,
        // "23\n7月", and that group's two beans.
        return list;
    }

    @Override
    protected void initListeners() {
        // Pulling down only shows the indicator. It is closed by a Runnable that the layout's view
        // runs after 1000 ms, and no data is reloaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // finishLoadMore(1000) lets SmartRefreshLayout close the footer after one second, with no
        // items appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
            }
        });

        // micros must be filled before flattenDateGroups runs at the end of this method.
        micros = new ArrayList<>();
        List<PhotoBean> photoBeans = new ArrayList<>();
        photoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        photoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        photoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));
        List<DynamicMicroBean> microBeans = new ArrayList<>();
        // The six-argument constructor attaches a photo list. This entry gets three photos; below,
        // the first entry of the 23rd gets two photos and the second gets three.
        microBeans.add(new DynamicMicroBean("微文内容微文内容微文内容微文内容微文 内容微文内容微文内容","1",156,66,1,photoBeans));
        DataDynamicMicro dataDynamicMicro = new DataDynamicMicro();
        dataDynamicMicro.setmDynamicMicroBeanList(microBeans);
        dataDynamicMicro.setDay("28");
        dataDynamicMicro.setMonth("6月");

        List<PhotoBean> photoBeans1 = new ArrayList<>();
        photoBeans1.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        photoBeans1.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        photoBeans1.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));
        List<PhotoBean> photoBeans2 = new ArrayList<>();
        photoBeans2.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        photoBeans2.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        List<DynamicMicroBean> microBeans2 = new ArrayList<>();
        microBeans2.add(new DynamicMicroBean("微文内容微文内文内容微文 内容微文内容微文内容","1",156,66,1,photoBeans2));
        microBeans2.add(new DynamicMicroBean("微文内容微文内容微文内容微文内容","2",158,76,0,photoBeans1));
        DataDynamicMicro dataDynamicMicro2 = new DataDynamicMicro();
        dataDynamicMicro2.setmDynamicMicroBeanList(microBeans2);
        dataDynamicMicro2.setDay("23");
        dataDynamicMicro2.setMonth("7月");
        // The groups are added in this order, so the "28"/"6月" group is listed above the "23"/"7月"
        // group.
        micros.add(dataDynamicMicro);
        micros.add(dataDynamicMicro2);


        // The adapter is created without data, attached, and then filled through setData with the
        // flattened list and the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyDynamicMicorAdapter2();
        recyclerView.setAdapter(adapter);
        adapter.setData(flattenDateGroups(), getActivity());


    }


    @Override
    protected int getLayoutId() {
        // Same layout as MyDynamicArticleFragment; initViews expects R.id.refreshLayout and
        // R.id.recyclerView in it.
        return R.layout.fragment_collection_goods;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    public void onViewClicked(View view) {

    }
}
