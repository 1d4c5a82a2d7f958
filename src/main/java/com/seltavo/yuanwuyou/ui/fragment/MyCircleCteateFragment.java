/*
 * Shows a refreshable vertical list of circle entries built from fixed CircleRightHeaderBean data.
 * The title of the first entry depends on the mode argument. newInstance stores mode in the
 * arguments and onCreate copies it into the field. initViews looks up the refresh layout and the
 * RecyclerView. initListeners then wires the pull handlers, builds headerBeans, and attaches the
 * AllCircleAdapter and its click handler, so it depends on both onCreate and initViews having run
 * before it.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;
import com.seltavo.yuanwuyou.ui.adapter.AllCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class MyCircleCteateFragment extends BaseFragment {

    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private AllCircleAdapter adapter;
    /**
     * Chooses the first entry's title: 1 gives "我创建的", and any other value gives "我加入的". That
     * includes the default 0 left when no arguments were supplied.
     */
    private int mode;
    /**
     * The adapter and the click listener share this list, so a position reported by the adapter
     * indexes straight back into it.
     */
    private List<CircleRightHeaderBean> headerBeans;

    /**
     * onCreate reads mode back from the bundle under the same "mode" key, so the key strings here
     * and there must stay identical.
     */
    public static MyCircleCteateFragment newInstance(String param1, String param2,int mode) {
        MyCircleCteateFragment fragment = new MyCircleCteateFragment();
        Bundle args = new Bundle();
        args.putInt("mode",mode);
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListeners() {

        // A pull-to-refresh fetches nothing. A Runnable posted on the layout's view closes the
        // indicator 1000 ms later, and the fixed entries stay as they were.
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
        // SmartRefreshLayout closes the load-more footer itself after a 1000 ms delay, and no
        // entries are appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
            }
        });

        // Rebuilt on every call, so running initListeners again replaces the list instead of
        // growing it.
        headerBeans = new ArrayList<>();
        // For example, mode 1 yields six entries headed by "我创建的", while mode 2 or 0 yields the
        // same six entries headed by "我加入的".
        if (mode ==1){
            headerBeans.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head1, "我创建的", "Lv.3", "23.5", "23.5","23.7","创业报道","456",1));
        }else {
            headerBeans.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head1, "我加入的", "Lv.3", "23.5", "23.5","23.7","创业报道","456",1));
        }
        headerBeans.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head1, "投资列表", "Lv.3", "23.5", "23.5","23.7","创业报道","456",1));
        headerBeans.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2, "电子商务", "Lv.4", "23.6", "23.6","23.7","创业报道","768",1));
        headerBeans.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog, "商业财经", "Lv.5", "23.7", "23.3","23.7","创业报道","898",1));
        headerBeans.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2, "财富资讯", "Lv.6", "23.8", "23.6","23.7","创业报道","345",1));
        headerBeans.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog, "行业资讯", "Lv.7", "23.9", "23.6","23.7","创业报道","567",1));
        // The adapter is handed this same list instance, which keeps its positions aligned with
        // headerBeans.get in the click handler.
        adapter = new AllCircleAdapter(getActivity(), headerBeans);
        // recyclerView must already have been assigned by initViews, or this line throws
        // NullPointerException.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AllCircleAdapter.CircleItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion is an index into headerBeans, and the name of the entry at that index is
                // passed to a_2.a.
                a_2.a(headerBeans.get(postion).getName());
            }
        });
    }


    @Override
    public void onViewClicked(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_circle;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without newInstance, which leaves
        // mode at 0 and selects the non-1 title.
        if (getArguments() != null) {
            mode = getArguments().getInt("mode");
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }
}
