/*
 * Shows a date-grouped list of photo posts in a pull-to-refresh RecyclerView, built from fixed
 * in-memory sample data. initViews binds the refresh layout and the list. initListeners then wires
 * the refresh and load-more gestures, builds dataList, and flattens it through flattenDateGroups
 * into date headers each followed by that day's posts. It hands that flat list to
 * MyDynamicPhotoAdapter. The click handler rebuilds the same flat list to map an adapter position
 * back to its entry, so positions only line up while dataList stays as it was when setData ran.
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
import com.seltavo.yuanwuyou.ui.adapter.MyDynamicPhotoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicPhotoFragment extends BaseFragment {


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Source groups, each pairing a day and month label with that day's posts; created in
     * initListeners and read by every call to flattenDateGroups.
     */
    private List<DataDynamicMicro> dataList;
    private MyDynamicPhotoAdapter adapter;

    public MyDynamicPhotoFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the fragment's arguments bundle under the keys "param1" and "param2",
     * which Android hands back if it recreates the fragment.
     */
    public static MyDynamicPhotoFragment newInstance(String param1, String param2) {
        MyDynamicPhotoFragment fragment = new MyDynamicPhotoFragment();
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
        // The same layout is used by MyDynamicTopicFragment; initViews expects it to contain the
        // refreshLayout and recyclerView ids.
        return R.layout.fragment_collection_goods;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);

        recyclerView = findView(R.id.recyclerView);

    }

    /**
     * Relies on initViews having already assigned refreshLayout and recyclerView; if it has not,
     * the first call on either throws NullPointerException.
     */
    @Override
    protected void initListeners() {
        // Pull-to-refresh fetches nothing: it only ends the refresh animation after 1000 ms,
        // posted through the layout's own view so finishRefresh runs on the UI thread.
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
                // Ends the load-more state after a 1000 ms delay without adding any rows.
                refreshlayout.finishLoadMore(1000);

            }
        });

        // Sample data: the group for day 28, month 6月 holds one post with six photos, and the
        // group for day 23, month 7月 holds two posts with two and four photos.
        dataList = new ArrayList<>();
        List<PhotoBean> photoBeanList = new ArrayList<>();

        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));
        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro4));
        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro5));
        photoBeanList.add(new PhotoBean(R.mipmap.icon_dynamic_micro6));


        List<DynamicMicroBean> dynamicMicroBeanList1 = new ArrayList<>();
        dynamicMicroBeanList1.add(new DynamicMicroBean(photoBeanList));

        DataDynamicMicro dataDynamicMicro1 = new DataDynamicMicro();
        dataDynamicMicro1.setmDynamicMicroBeanList(dynamicMicroBeanList1);
        dataDynamicMicro1.setDay("28");
        dataDynamicMicro1.setMonth("6月");


        List<PhotoBean> photoBeanList2 = new ArrayList<>();
        photoBeanList2.add(new PhotoBean(R.mipmap.icon_dynamic_micro5));
        photoBeanList2.add(new PhotoBean(R.mipmap.icon_dynamic_micro6));

        List<PhotoBean> photoBeanList3 = new ArrayList<>();
        photoBeanList3.add(new PhotoBean(R.mipmap.icon_dynamic_micro5));
        photoBeanList3.add(new PhotoBean(R.mipmap.icon_dynamic_micro6));
        photoBeanList3.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));
        photoBeanList3.add(new PhotoBean(R.mipmap.icon_dynamic_micro4));


        List<DynamicMicroBean> dynamicMicroBeanList2 = new ArrayList<>();
        dynamicMicroBeanList2.add(new DynamicMicroBean(photoBeanList2));
        dynamicMicroBeanList2.add(new DynamicMicroBean(photoBeanList3));

        DataDynamicMicro dataDynamicMicro2 = new DataDynamicMicro();
        dataDynamicMicro2.setmDynamicMicroBeanList(dynamicMicroBeanList2);
        dataDynamicMicro2.setDay("23");
        dataDynamicMicro2.setMonth("7月");


        dataList.add(dataDynamicMicro1);
        dataList.add(dataDynamicMicro2);



        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new MyDynamicPhotoAdapter();

        recyclerView.setAdapter(adapter);
        // The adapter receives String headers mixed with DynamicMicroBean entries, in exactly the
        // order flattenDateGroups produces them.
        adapter.setData(flattenDateGroups(), getActivity());
        adapter.setOnItemClickListener(new MyDynamicPhotoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               // Rebuilds the flat list to look up the clicked position; the cast requires that
               // position to hold a post, not a date header String.
               a_2.a(((DynamicMicroBean) flattenDateGroups().get(position)).getContent());
            }
        });

    }


    // Flattens the groups into a date header followed by that day's items
    private List<Object> flattenDateGroups() {
        List<DynamicMicroBean> itemList;
        List<Object> list = new ArrayList<>();
        // Each group adds its header first, then its posts, so the sample data yields ["28\n6月",
        // post, "23\n7月", post, post]: five entries with headers at index 0 and 2.
        for (DataDynamicMicro dataDynamicMicro : dataList) {
            itemList = dataDynamicMicro.getmDynamicMicroBeanList();
            // The header is the day and month joined by a newline; it is added even when the group
            // has no posts.
            list.add(dataDynamicMicro.getDay() + "\n" + dataDynamicMicro.getMonth());
            // A null or empty item list leaves only the header for that group.
            if (itemList != null && itemList.size() > 0) {
                for (DynamicMicroBean dynamicMicroBean : itemList) {
                    list.add(dynamicMicroBean);
                }
            }
        }
        return list;
    }
}
