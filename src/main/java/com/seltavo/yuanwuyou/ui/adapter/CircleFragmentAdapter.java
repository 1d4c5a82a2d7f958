/*
 * Renders a vertical list of up to four section rows (circle, reward, shop and share), each picked
 * by the view type its TypeBaseBean reports. onCreateViewHolder maps types 100, 200, 300 and 400
 * to four holder classes that all wrap the same row layout holding one RecyclerView. On each bind
 * that inner list gets a six-column grid and a new HomePagerAllAdapter. The matching build method
 * then inflates a section with its own nested list and click handling, and the section view is
 * passed to that adapter through a. Clicks in every nested list pass the item's name to a_2.a, and
 * circle items also open one of two screens.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.CircleFGCircleBean;
import com.seltavo.yuanwuyou.bean.CircleFGRewardBean;
import com.seltavo.yuanwuyou.bean.CircleFGShareBean;
import com.seltavo.yuanwuyou.bean.CircleFGShopBean;
import com.seltavo.yuanwuyou.bean.FGCircleBean;
import com.seltavo.yuanwuyou.bean.FGRewardBean;
import com.seltavo.yuanwuyou.bean.FGShareBean;
import com.seltavo.yuanwuyou.bean.FGShopBean;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.activity.ArticleDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.TopicDiscussActivity;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class CircleFragmentAdapter extends RecyclerView.Adapter {

    //数据集合
    private List<TypeBaseBean> items = new ArrayList<>();
    //上下文
    private Context context;
    //把一个布局文件转化为view
    private LayoutInflater inflater;


    /**
     * Keeps the caller's list object itself rather than a copy, so edits to it appear here once
     * the adapter is notified; the inflater is built from this context, and onCreateViewHolder
     * only replaces either one when it is null.
     */
    public CircleFragmentAdapter(Context context, List<TypeBaseBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    //第一行数据显示
    class CircleViewHolder extends RecyclerView.ViewHolder {
        /**
         * The nested list from the row layout; onBindViewHolder replaces its layout manager and
         * adapter on every bind, so nothing from an earlier bind of a recycled holder is kept.
         */
        private RecyclerView recycler;

        CircleViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerView);
        }
    }

    //第二行数据显示
    class RewardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view lookup as CircleViewHolder; only the class differs, and onBindViewHolder tests
         * that class to pick reward data and buildRewardView.
         */
        private RecyclerView recycler;

        RewardViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerView);
        }
    }

    //第三行数据显示
    class ShopViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view lookup as CircleViewHolder; the class alone tells onBindViewHolder to use shop
         * data and buildShopView.
         */
        private RecyclerView recycler;

        ShopViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerView);
        }
    }

    //第四行数据显示
    class ShareViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view lookup as CircleViewHolder; the class alone tells onBindViewHolder to use
         * share data and buildShareView.
         */
        private RecyclerView recycler;

        ShareViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 第一行数据布局
     *
     * @param recyclerView       循环布局的recyclerView
     * @param fgCircleBeanList 详细数据
     * @return 布局view
     */
    private View buildCircleView(RecyclerView recyclerView,
                                 CircleFGCircleBean fgCircleBeanList) {
        // Inflated with the outer list's parent so layout params resolve against it, but with
        // attachToRoot false so the view is not added there; the caller hands the returned view on
        // instead.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_circle_classification, (ViewGroup) recyclerView.getParent(), false);
        //获取数据
        List<FGCircleBean> list = fgCircleBeanList.getmCircleFGBeanList();
        //初始化控件
        RecyclerView recyclerViewView = view.findViewById(R.id.recyclerView);
        //设置样式展示
        recyclerViewView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A new inner adapter over the bean's list is made on every call, so each rebind rebuilds
        // the whole section rather than reusing the old one.
        final SmartRecyclerAdapter<FGCircleBean> adapter = new CircleFGCircleAdapter(context, list, R.layout.item_circle_fg_circle_adapter);
        recyclerViewView.setAdapter(adapter);
        // The click listener takes its context from this inflated view when it starts the next
        // screen.
        final View finalView = view;
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes the same list the inner adapter was built on, so
                // list.get(position) is the tapped item.
                a_2.a(list.get(position).getName());
                //根据是否为话题调转不同界面
                if (1 == list.get(position).getBiaoqianTyle()) {
                    ActivityNavigator.getInstance().startActivity(finalView.getContext(), TopicDiscussActivity.class);
                } else {
                    ActivityNavigator.getInstance().startActivity(finalView.getContext(), ArticleDetailsActivity.class);
                }
            }
        });
        return view;
    }

    /**
     * 第二行数据布局
     *
     * @param recyclerView       循环布局的recyclerView
     * @param fgRewardBeanList 详细数据
     * @return 布局view
     */
    private View buildRewardView(RecyclerView recyclerView,
                                 CircleFGRewardBean fgRewardBeanList) {
        // Shares the include layout used by the circle and share sections, with a one-column
        // vertical list.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_circle_classification, (ViewGroup) recyclerView.getParent(), false);
        //获取数据
        List<FGRewardBean> list = fgRewardBeanList.getmFGRewardBeanList();
        //初始化控件
        RecyclerView recyclerViewView = view.findViewById(R.id.recyclerView);
        //设置样式展示
        recyclerViewView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        final SmartRecyclerAdapter<FGRewardBean> adapter = new CircleFGRewardAdapter(context, list, R.layout.item_circle_fg_reward_adapter);
        recyclerViewView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Reward items only pass their name on; no screen is opened from here.
                a_2.a(list.get(position).getName());

            }
        });
        return view;
    }

    /**
     * 第三行数据布局
     *
     * @param recyclerView       循环布局的recyclerView
     * @param fgShopBeanList 详细数据
     * @return 布局view
     */
    private View buildShopView(RecyclerView recyclerView,
                               CircleFGShopBean fgShopBeanList) {
        // The shop section has its own include layout, unlike the other three sections.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_circle_shop_adapter, (ViewGroup) recyclerView.getParent(), false);
        //获取数据
        List<FGShopBean> list = fgShopBeanList.getmFGShopBeanList();
        //初始化控件
        RecyclerView recyclerViewView = view.findViewById(R.id.recyclerView);
        //设置样式展示
        recyclerViewView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        // The grid set just above puts four items in a row, so ten shop items fill three rows with
        // two in the last.
        final SmartRecyclerAdapter<FGShopBean> adapter = new CircleFGShopAdapter(context, list, R.layout.item_circle_fg_shop_adapter);
        recyclerViewView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Shop items only pass their name on; no screen is opened from here.
                a_2.a(list.get(position).getName());

            }
        });
        return view;
    }

    /**
     * 第四行数据布局
     *
     * @param recyclerView       循环布局的recyclerView
     * @param fgShareBeanList 详细数据
     * @return 布局view
     */
    private View buildShareView(RecyclerView recyclerView,
                                CircleFGShareBean fgShareBeanList) {
        // Same include layout and one-column list as the circle and reward sections, with its own
        // item layout and inner adapter.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_circle_classification, (ViewGroup) recyclerView.getParent(), false);
        //获取数据
        List<FGShareBean> list = fgShareBeanList.getmFGShareBeanList();
        //初始化控件
        RecyclerView recyclerViewView = view.findViewById(R.id.recyclerView);
        //设置样式展示
        recyclerViewView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        final SmartRecyclerAdapter<FGShareBean> adapter = new CircleFGShareAdapter(context, list, R.layout.item_circle_fg_share_adapter);
        recyclerViewView.setAdapter(adapter);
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
        // The branch is chosen by holder class, and each cast below assumes the bean at this
        // position matches the type it reported; a different bean class makes the cast throw
        // ClassCastException.
        if (holder instanceof ShareViewHolder) {
            // Each bind gives the holder's list a new six-column grid and a new
            // HomePagerAllAdapter before the section is built.
            ShareViewHolder viewHolder = ((ShareViewHolder) holder);
            CircleFGShareBean bean = (CircleFGShareBean) items.get(position);
            //设置为几列
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            //设置布局管理器
            viewHolder.recycler.setLayoutManager(layoutManager);
            //适配器设置
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            //设置adapter
            viewHolder.recycler.setAdapter(adapter);
            // The holder's own list is passed so the section inflates against that list's parent.
            View view = buildShareView(viewHolder.recycler, bean);
            //把布局交给适配器
            adapter.a(view);
        } else if (holder instanceof ShopViewHolder) {
            // Same steps as the share branch, with shop data and buildShopView.
            ShopViewHolder viewHolder = ((ShopViewHolder) holder);
            CircleFGShopBean bean = (CircleFGShopBean) items.get(position);
            //设置为几列
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            //设置布局管理器
            viewHolder.recycler.setLayoutManager(layoutManager);
            //适配器设置
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            //设置adapter
            viewHolder.recycler.setAdapter(adapter);
            View view = buildShopView(viewHolder.recycler, bean);
            //把布局交给适配器
            adapter.a(view);
        } else if (holder instanceof RewardViewHolder) {
            // Same steps as the share branch, with reward data and buildRewardView.
            RewardViewHolder viewHolder = ((RewardViewHolder) holder);
            CircleFGRewardBean bean = (CircleFGRewardBean) items.get(position);
            //设置为几列
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            //设置布局管理器
            viewHolder.recycler.setLayoutManager(layoutManager);
            //适配器设置
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            //设置adapter
            viewHolder.recycler.setAdapter(adapter);
            View view = buildRewardView(viewHolder.recycler, bean);
            //把布局交给适配器
            adapter.a(view);
        } else if (holder instanceof CircleViewHolder) {
            // Same steps as the share branch, with circle data and buildCircleView.
            CircleViewHolder viewHolder = ((CircleViewHolder) holder);
            CircleFGCircleBean bean = (CircleFGCircleBean) items.get(position);
            //设置为几列
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            //设置布局管理器
            viewHolder.recycler.setLayoutManager(layoutManager);
            //适配器设置
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            //设置adapter
            viewHolder.recycler.setAdapter(adapter);
            View view = buildCircleView(viewHolder.recycler, bean);
            //把布局交给适配器
            adapter.a(view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //得到上下文
        if (context == null) {
            // Falls back to the parent's context only when none is held, and the inflater below is
            // rebuilt from it only when missing.
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // All four types inflate the same row layout; only the holder class differs, and that
        // class is what onBindViewHolder branches on.
        switch (viewType) {

            case 100:
                View view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new CircleViewHolder(view);
            case 200:
                view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new RewardViewHolder(view);
            case 300:
                view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new ShopViewHolder(view);
            case 400:
                view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new ShareViewHolder(view);
        }
        return null;
    }

}
