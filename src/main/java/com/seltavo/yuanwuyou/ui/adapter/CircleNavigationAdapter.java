/*
 * Renders the circle navigation page as a vertical list of up to four section rows (my circles,
 * recommended, hot and nearby), picked by the view type each TypeBaseBean reports.
 * onCreateViewHolder maps types 100, 200, 300 and 400 to holder classes that all wrap one row
 * layout with a RecyclerView. On each bind that list gets a six-column grid and a new
 * HomePagerAllAdapter. The matching build method then inflates a titled section with its own
 * nested list, which is passed to that adapter through a. Each build call also overwrites the
 * shared title field, so it holds the title of whichever section was bound last.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleNavigationHotBean;
import com.seltavo.yuanwuyou.bean.CircleNavigationJionBean;
import com.seltavo.yuanwuyou.bean.CircleNavigationNearBean;
import com.seltavo.yuanwuyou.bean.CircleNavigationRecommendBean;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.SearchBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class CircleNavigationAdapter extends RecyclerView.Adapter {

    //数据集合
    private List<TypeBaseBean> items = new ArrayList<>();
    //数据集合
    private SearchBean searchBean = new SearchBean();
    //上下文
    private Context context;
    //把一个布局文件转化为view
    private LayoutInflater inflater;
    //标题
    private String title = "";

    /**
     * Keeps the caller's list object, not a copy; onCreateViewHolder replaces the context or
     * inflater only if one of them is null.
     */
    public CircleNavigationAdapter(Context context, List<TypeBaseBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /*我的圈子*/
    class JoinViewHolder extends RecyclerView.ViewHolder {
        /**
         * The nested list from the shared row layout; it is given a new layout manager and adapter
         * on every bind.
         */
        private RecyclerView recycler;

        JoinViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 我的圈子
     *
     * @param recyclerView 循环布局的recyclerView
     * @param searchBean   详细数据
     * @return 布局view
     */
    private View buildJoinView(RecyclerView recyclerView,
                               CircleNavigationJionBean searchBean) {
        // Inflated against the outer list's parent for layout params but not attached to it; the
        // caller hands the returned view on.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_navigation_jion, (ViewGroup) recyclerView.getParent(), false);
        //标题刷新处理
        TextView textView = view.findViewById(R.id.tv_add_num);
        List<DataCircle> list = searchBean.getmDataCircle();
        // The bean's list must be non-null because its size is read here; an empty list still
        // builds the section.
        int num = list.size();
        title = searchBean.getTitle();
        // The title carries the count in parentheses: a title 我的圈子 with 3 circles reads 我的圈子(3).
        textView.setText(title + "(" + num + ")");
        //初始化控件
        RecyclerView recyclerViews = view.findViewById(R.id.recyclerView);
        //设置样式展示
        recyclerViews.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The nested list set just above scrolls horizontally in a single row, unlike the
        // four-column grids of the other sections.
        final SmartRecyclerAdapter<DataCircle> adapter = new MyCircleAdapter(context, list, R.layout.item_recycleview_my_circle);
        recyclerViews.setAdapter(adapter);
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped position indexes the same list the inner adapter was built on.
                a_2.a(list.get(position).getName());

            }
        });
        return view;
    }


    /*热门圈子*/
    class HotViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same lookup as JoinViewHolder; the class alone tells onBindViewHolder to use hot data
         * and buildHotView.
         */
        private RecyclerView recycler;

        HotViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 热门圈子
     *
     * @param recyclerView 循环布局的recyclerView
     * @param searchBean   详细数据
     * @return 布局view
     */
    private View buildHotView(RecyclerView recyclerView,
                              CircleNavigationHotBean searchBean) {
        // The hot and recommended sections share this include layout and show the title without a
        // count.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_navigation_recommend, (ViewGroup) recyclerView.getParent(), false);
        //标题刷新处理
        TextView textView = view.findViewById(R.id.tv_name);
        List<DataCircle> list = searchBean.getmDataCircle();
        title = searchBean.getTitle();
        textView.setText(title);
        //初始化控件
        RecyclerView recyclerViews = view.findViewById(R.id.recyclerView);
        //设置样式展示
        recyclerViews.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        // Four circles per row, so nine hot circles fill three rows with one in the last.
        final SmartRecyclerAdapter<DataCircle> adapter = new NavigationHotAdapter(context, list, R.layout.item_recycleview_my_circle);
        recyclerViews.setAdapter(adapter);
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View itemView, int position) {
                a_2.a(list.get(position).getName());

            }
        });
        return view;
    }

    /*推荐圈子*/
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same lookup as JoinViewHolder; the class alone selects recommended data and
         * buildRecommendView.
         */
        private RecyclerView recycler;

        RecommendViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 推荐圈子
     *
     * @param recyclerView 循环布局的recyclerView
     * @param searchBean   详细数据
     * @return 布局view
     */
    private View buildRecommendView(RecyclerView recyclerView,
                                    CircleNavigationRecommendBean searchBean) {
        // Same layout and four-column grid as the hot section; only the inner adapter class
        // differs.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_navigation_recommend, (ViewGroup) recyclerView.getParent(), false);
        //标题刷新处理
        TextView textView = view.findViewById(R.id.tv_name);
        List<DataCircle> list = searchBean.getmDataCircle();
        title = searchBean.getTitle();
        textView.setText(title);
        //初始化控件
        RecyclerView recyclerViews = view.findViewById(R.id.recyclerView);
        //设置样式展示
        recyclerViews.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        final SmartRecyclerAdapter<DataCircle> adapter = new NavigationRecommendAdapter(context, list, R.layout.item_recycleview_my_circle);
        recyclerViews.setAdapter(adapter);
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View itemView, int position) {
                a_2.a(list.get(position).getName());

            }
        });
        return view;
    }

    /*附近圈子*/
    class NearViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same lookup as JoinViewHolder; the class alone selects nearby data and buildNearView.
         */
        private RecyclerView recycler;

        NearViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 附近圈子
     *
     * @param recyclerView 循环布局的recyclerView
     * @param searchBean   详细数据
     * @return 布局view
     */
    private View buildNearView(RecyclerView recyclerView,
                               CircleNavigationNearBean searchBean) {
        // The nearby section has its own include layout and, like the join section, appends the
        // circle count to its title.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_navigation_near, (ViewGroup) recyclerView.getParent(), false);
        //标题刷新处理
        TextView textView = view.findViewById(R.id.tv_name);
        List<DataCircle> list = searchBean.getmDataCircle();
        int num = list.size();
        title = searchBean.getTitle();
        // With an empty list the title still shows, ending in (0).
        textView.setText(title + "(" + num + ")");
        //初始化控件
        RecyclerView recyclerViews = view.findViewById(R.id.recyclerView);
        //设置样式展示
        recyclerViews.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        // Nearby circles are also laid out four per row.
        final SmartRecyclerAdapter<DataCircle> adapter = new NavigationNearAdapter(context, list, R.layout.item_recycleview_my_circle);
        recyclerViews.setAdapter(adapter);
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View itemView, int position) {
                a_2.a(list.get(position).getName());

            }
        });
        return view;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }

    //获取item类型
    @Override
    public int getItemViewType(int position) {
        //获取类型标识
        if (items.size() > 0) {
            // Each bean supplies its own view type; onCreateViewHolder only builds holders for
            // 100, 200, 300 and 400, so beans must report one of those.
            return items.get(position).getViewType();
        }
        // With an empty list the base class's default type, 0, is returned.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder classes are distinct, so the order of these checks does not change which
        // branch runs; each cast assumes the bean at this position matches the type it reported.
        if (holder instanceof NearViewHolder) { //附近圈子
            // Each bind replaces the holder's grid and adapter, so a recycled holder keeps nothing
            // from its previous section.
            NearViewHolder viewHolder = ((NearViewHolder) holder);
            CircleNavigationNearBean bean = (CircleNavigationNearBean) items.get(position);
            //设置为几列
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            //设置布局管理器
            viewHolder.recycler.setLayoutManager(layoutManager);
            //适配器设置
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            //设置adapter
            viewHolder.recycler.setAdapter(adapter);
            // Built against the holder's own list, whose parent supplies layout params for the
            // section.
            View view = buildNearView(viewHolder.recycler, bean);
            //把布局交给适配器
            adapter.a(view);
        } else if (holder instanceof HotViewHolder) { //热门圈子
            // Same steps as the nearby branch, with hot data and buildHotView.
            HotViewHolder viewHolder = ((HotViewHolder) holder);
            CircleNavigationHotBean bean = (CircleNavigationHotBean) items.get(position);
            //设置为几列
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            //设置布局管理器
            viewHolder.recycler.setLayoutManager(layoutManager);
            //适配器设置
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            //设置adapter
            viewHolder.recycler.setAdapter(adapter);
            View view = buildHotView(viewHolder.recycler, bean);
            //把布局交给适配器
            adapter.a(view);
        } else if (holder instanceof RecommendViewHolder) {//推荐圈子
            // Same steps as the nearby branch, with recommended data and buildRecommendView.
            RecommendViewHolder viewHolder = ((RecommendViewHolder) holder);
            CircleNavigationRecommendBean bean = (CircleNavigationRecommendBean) items.get(position);
            //设置为几列
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            //设置布局管理器
            viewHolder.recycler.setLayoutManager(layoutManager);
            //适配器设置
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            //设置adapter
            viewHolder.recycler.setAdapter(adapter);
            View view = buildRecommendView(viewHolder.recycler, bean);
            //把布局交给适配器
            adapter.a(view);
        } else if (holder instanceof JoinViewHolder) {//我的圈子
            // Same steps as the nearby branch, with join data and buildJoinView.
            JoinViewHolder viewHolder = ((JoinViewHolder) holder);
            CircleNavigationJionBean bean = (CircleNavigationJionBean) items.get(position);
            //设置为几列
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            //设置布局管理器
            viewHolder.recycler.setLayoutManager(layoutManager);
            //适配器设置
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            //设置adapter
            viewHolder.recycler.setAdapter(adapter);
            View view = buildJoinView(viewHolder.recycler, bean);
            //把布局交给适配器
            adapter.a(view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //得到上下文
        if (context == null) {
            // Falls back to the parent's context only when none is held; the inflater below is
            // likewise rebuilt only when missing.
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // The numbers do not follow the branch order in onBindViewHolder: 200 is recommended and
        // 300 is hot, and all four inflate the same row layout.
        switch (viewType) {
            case 100:
                View view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new JoinViewHolder(view);
            case 200:
                view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new RecommendViewHolder(view);
            case 300:
                view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new HotViewHolder(view);
            case 400:
                view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new NearViewHolder(view);
        }
        return null;
    }

}
