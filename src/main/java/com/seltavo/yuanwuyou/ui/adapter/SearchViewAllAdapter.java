/*
 * Builds the all-results search page as one RecyclerView of sections. Each section is a
 * TypeBaseBean whose view type picks the layout and holder: 100 goods, 200 circles, 300 stores,
 * 400 articles, 500 activities. Goods and store sections bind a title, a more link and a nested
 * linear list that uses its own child adapter. Circle, article and activity sections give their
 * nested list a six-column grid and a HomePagerAllAdapter, then build a separate section view with
 * its own title and child list and pass it to that adapter. The list fields and title are shared
 * state that each section bind overwrites.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.ObjectRecordsBean;
import com.seltavo.yuanwuyou.bean.SearchActivityBean;
import com.seltavo.yuanwuyou.bean.SearchAllActivityBean;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.seltavo.yuanwuyou.bean.SearchArticleBean;
import com.seltavo.yuanwuyou.bean.SearchBean;
import com.seltavo.yuanwuyou.bean.SearchCircleBean;
import com.seltavo.yuanwuyou.bean.SearchGoodsBean;
import com.seltavo.yuanwuyou.bean.SearchStoreBean;
import com.seltavo.yuanwuyou.bean.StoreListPageBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.activity.SearchViewGoodsActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared on the raw Adapter type because one list holds five holder classes; onBindViewHolder
 * tells them apart with instanceof.
 */
public class SearchViewAllAdapter extends RecyclerView.Adapter {
    private Context context;

    private LayoutInflater inflater;

    /**
     * Each bean's class must match its view type, because binding casts the bean according to the
     * holder class. For example, type 300 needs a SearchStoreBean, and a mismatch fails with
     * ClassCastException.
     */
    private List<TypeBaseBean> items = new ArrayList<>();
    private SearchBean searchBean = new SearchBean();

    /**
     * These lists, like title below, hold only the data of the most recently bound section. Each
     * bind or build reassigns them right before use, so no section depends on what an earlier one
     * left.
     */
    private List<ObjectRecordsBean> goodsList;
    private List<SearchAllActivityBean> activityList;
    private List<SearchAllCircleBean> circleList;
    private List<SearchAllArticleBean> articleList;

    private List<StoreListPageBean> storeList;
    private String title = "";

    public SearchViewAllAdapter(Context mContext, List<TypeBaseBean> items){
        super();
        this.context = mContext;
        this.items = items;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context and creates the inflater lazily, so the first holder
        // created sets up both and later ones reuse them.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View inflate ;
        // Goods and store share the layout that has a title, a more link and a list. The other
        // three share item_searchview_adapter, whose holders look up only a list.
        switch (viewType) {
            case 100://商品
                // 加载商品布局，创建相应ViewHolder
                inflate = inflater.inflate(R.layout.app_include_searchview_all, parent, false);
                return new GoodsHolder(inflate);

            case 300://店铺
                // 加载店铺布局，创建相应ViewHolder
                inflate = inflater.inflate(R.layout.app_include_searchview_all, parent, false);
                return new StoreHolder(inflate);

            case 200://圈子
                // 加载圈子布局，创建相应ViewHolder
                inflate = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new CircleHolder(inflate);

            case 400://文章
                // 加载文章布局，创建相应ViewHolder
                inflate = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new ArticleHolder(inflate);
            case 500://活动
                // 加载活动布局，创建相应ViewHolder
                inflate = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new ActivityHolder(inflate);

            default:
                break;
        }

        // Any view type other than the five codes reaches this point and gets no holder, so every
        // bean in items must report one of them.
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's own view type. For an empty list the base class's default type is
        // returned instead.
        if (items.size() > 0) {
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, fixed by the view type in onCreateViewHolder, decides which bean class
        // items.get(position) is cast to.
        if (holder instanceof GoodsHolder) {
            final GoodsHolder mGoodsHolder = (GoodsHolder) holder;
            final SearchGoodsBean mGoodsBean = (SearchGoodsBean) items.get(position);

            // The listener is replaced on each bind. A tap first posts EventMessage 41 on the
            // default EventBus and then opens SearchViewGoodsActivity.
            mGoodsHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventMessage(41));
                    ActivityNavigator.getInstance().startActivity(context, SearchViewGoodsActivity.class);
                }
            });

            //创建一个Adapter视图管理数据
            goodsList = new ArrayList<>();
            goodsList = mGoodsBean.getObjectRecordsBean();
            title = mGoodsBean.getTitle();
            // The header always carries a fixed "商品 - " prefix, so a title of "shoes" displays as
            // "商品 - shoes".
            mGoodsHolder.storeNameView.setText("商品 - "+title);
            // A new child adapter and layout manager are set on every bind, replacing whatever the
            // recycled holder showed before. The goods child adapter also receives the title.
            SearchViewAllGoodsChildAdapter2 adapter = new SearchViewAllGoodsChildAdapter2(context, goodsList,title);
            mGoodsHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            //设置适配器
            mGoodsHolder.recyclerView.setAdapter(adapter);

        } else if (holder instanceof StoreHolder) {

            final StoreHolder mStoreHolder = (StoreHolder) holder;
            final SearchStoreBean mStoreBean = (SearchStoreBean) items.get(position);

            // Same order as in the goods section, but this one posts EventMessage 48 before
            // opening the same activity.
            mStoreHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventMessage(48));
                    ActivityNavigator.getInstance().startActivity(context, SearchViewGoodsActivity.class);
                }
            });

            //创建一个Adapter视图管理数据
            storeList = new ArrayList<>();
            storeList = mStoreBean.getStoreListPageBean();
            title = mStoreBean.getTitle();
            // Same prefix pattern as goods, using "店铺 - " in front of the title.
            mStoreHolder.storeNameView.setText("店铺 - "+title);
            // As with goods, rebinding builds a new store child adapter that gets the list and the
            // title.
            SearchViewAllStoreChildAdapter2 adapter = new SearchViewAllStoreChildAdapter2(context, storeList,title);
            mStoreHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            //设置适配器
            mStoreHolder.recyclerView.setAdapter(adapter);

        } else if (holder instanceof CircleHolder) {
            final CircleHolder mCircleHolder = (CircleHolder) holder;
            final SearchCircleBean mCircleBean = (SearchCircleBean) items.get(position);

            // The nested list gets a six-column grid and a HomePagerAllAdapter here, which shows
            // the section view that buildCircleView fills.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            mCircleHolder.recyclerView.setLayoutManager(gridLayoutManager);

            // A new HomePagerAllAdapter is made on every bind, so a recycled holder does not keep
            // the previous section's adapter.
            final HomePagerAllAdapter mHomePagerAllAdapter = new HomePagerAllAdapter();
            mCircleHolder.recyclerView.setAdapter(mHomePagerAllAdapter);
            //用adapter填入数据
            View view = buildCircleView(mCircleHolder.recyclerView, mCircleBean);
            //将View添加到adapter中
            mHomePagerAllAdapter.a(view);




        } else if (holder instanceof ArticleHolder) {
            final ArticleHolder mArticleHolder = (ArticleHolder) holder;
            // The cast only succeeds for a SearchArticleBean, which matches view type 400.
            final SearchArticleBean mArticleBean = (SearchArticleBean) items.get(position);

            // Same sequence as the circle section.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            mArticleHolder.recyclerView.setLayoutManager(gridLayoutManager);

            final HomePagerAllAdapter pagerAllAdapter = new HomePagerAllAdapter();
            mArticleHolder.recyclerView.setAdapter(pagerAllAdapter);
            //用adapter填入数据
            View view = buildArticleView(mArticleHolder.recyclerView, mArticleBean);
            //将View添加到adapter中
            pagerAllAdapter.a(view);

        } else if (holder instanceof ActivityHolder) {
            final ActivityHolder mActivityHolder = (ActivityHolder) holder;
            // The cast only succeeds for a SearchActivityBean, which matches view type 500.
            final SearchActivityBean mActivityBean = (SearchActivityBean) items.get(position);

            // Same sequence again.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            mActivityHolder.recyclerView.setLayoutManager(gridLayoutManager);

            final HomePagerAllAdapter pagerAllAdapter = new HomePagerAllAdapter();
            mActivityHolder.recyclerView.setAdapter(pagerAllAdapter);
            //用adapter填入数据
            View view = buildActivityView(mActivityHolder.recyclerView, mActivityBean);
            //将View添加到adapter中
            pagerAllAdapter.a(view);
        }
    }

    /**
     * Holder for type 100; it looks up the nested list, the title view and the more link once,
     * when created.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        private TextView storeNameView;
        private TextView moreView;
        private RecyclerView recyclerView;

        GoodsHolder(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
            storeNameView = itemView.findViewById(R.id.tv_storeName);
            moreView = itemView.findViewById(R.id.tv_more);

        }

    }
    /**
     * Holder for type 300, with the same three views as GoodsHolder, found in the same layout.
     */
    class StoreHolder extends RecyclerView.ViewHolder {
        private TextView storeNameView;
        private TextView moreView;
        private RecyclerView recyclerView;

        StoreHolder(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
            storeNameView = itemView.findViewById(R.id.tv_storeName);
            moreView = itemView.findViewById(R.id.tv_more);

        }

    }
    /**
     * Holder for type 200. Like the type 400 and 500 holders, it keeps only the nested list; the
     * section title lives in the view made by the matching build method.
     */
    class CircleHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        CircleHolder(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
        }

    }

    class ArticleHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        ArticleHolder(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
        }

    }
    class ActivityHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        ActivityHolder(View itemView) {
            super(itemView);

            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
        }

    }

    /*
    自定义View，平台圈子
     */
    private View buildCircleView(RecyclerView recyclerView, SearchCircleBean circleBean) {
        // Inflates a header view without attaching it, using the RecyclerView's parent only for
        // layout params, and fills in its title. The header's own list then gets a linear layout
        // and the circle child adapter.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_searchview_all, (ViewGroup) recyclerView.getParent(), false);
        TextView store_name = view.findViewById(R.id.tv_storeName);
        //创建一个Adapter视图管理数据
        circleList = circleBean.getData();
        // Writes the shared title field, but the value is put on the header at once, so a later
        // section overwriting the field does not change this header.
        title = circleBean.getTitle();
        store_name.setText(title);
        //关联View的数据
        SearchViewAllCircleChildAdapter adapter = new SearchViewAllCircleChildAdapter(context, circleList);
        // This lookup searches the newly inflated header, not the outer list, so each section gets
        // its own child RecyclerView.
        RecyclerView childRecyclerView = view.findViewById(R.id.recyclerView);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置适配器
        childRecyclerView.setAdapter(adapter);
        return view;
    }
    private View buildArticleView(RecyclerView recyclerView, SearchArticleBean articleBean) {
        // Same steps as buildCircleView: the header is inflated against the list's parent without
        // being attached, titled from the bean and given a linear child list, here with the
        // article child adapter.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_searchview_all, (ViewGroup) recyclerView.getParent(), false);
        TextView store_name = view.findViewById(R.id.tv_storeName);
        //创建一个Adapter视图管理数据
        articleList = articleBean.getData();
        title = articleBean.getTitle();
        store_name.setText(title);

        //关联View的数据
        SearchViewAllArticleChildAdapter adapter = new SearchViewAllArticleChildAdapter(context, articleList);
        RecyclerView childRecyclerView = view.findViewById(R.id.recyclerView);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置适配器
        childRecyclerView.setAdapter(adapter);
        return view;
    }

    private View buildActivityView(RecyclerView recyclerView, SearchActivityBean activityBean) {
        // Same steps again, with the bean's activity list given to
        // SearchViewAllActivityChildAdapter.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_searchview_all, (ViewGroup) recyclerView.getParent(), false);
        TextView store_name = view.findViewById(R.id.tv_storeName);
        activityList = activityBean.getData();
        title = activityBean.getTitle();
        store_name.setText(title);
        //关联View的数据
        SearchViewAllActivityChildAdapter adapter = new SearchViewAllActivityChildAdapter(context, activityList);
        RecyclerView childRecyclerView = view.findViewById(R.id.recyclerView);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置适配器
        childRecyclerView.setAdapter(adapter);
        return view;
    }

}
