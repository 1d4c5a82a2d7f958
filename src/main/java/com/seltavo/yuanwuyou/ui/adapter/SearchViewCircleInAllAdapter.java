/*
 * Renders search results in which each row is one section: goods, circles, stores, articles or
 * activities, picked by the view type that row's TypeBaseBean reports. onCreateViewHolder maps
 * that type to one of five holders, which all use one row layout with an inner RecyclerView.
 * onBindViewHolder casts the bean to the matching search bean and gives the inner list a 6-column
 * grid and a new HomePagerAllAdapter. It then builds a titled section view with the matching build
 * method and passes that view to the adapter's a method. Each build method overwrites its list
 * field and title on every call, so those fields hold whatever section was bound last.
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

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.bean.SearchActivityBean;
import com.seltavo.yuanwuyou.bean.SearchAllActivityBean;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.seltavo.yuanwuyou.bean.SearchAllShopBean;
import com.seltavo.yuanwuyou.bean.SearchArticleBean;
import com.seltavo.yuanwuyou.bean.SearchCircleBean;
import com.seltavo.yuanwuyou.bean.SearchGoodsBean;
import com.seltavo.yuanwuyou.bean.SearchStoreBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder picks the branch by checking the
 * holder's class with instanceof rather than by a generic type.
 */
public class SearchViewCircleInAllAdapter extends RecyclerView.Adapter {
    /**
     * Item lists for each section kind. Each build method replaces its own list on every bind,
     * just before handing that list to its child adapter.
     */
    public List<CartItemProduct> goodsList;
    private List<SearchAllCircleBean> circleList;
    private List<SearchAllShopBean> storeList;
    private List<SearchAllArticleBean> articleList;
    List<SearchAllActivityBean> activityList;
    /**
     * Outer rows. Each entry's getViewType picks its holder, and its runtime class must be the
     * bean that holder's branch casts to.
     */
    private List<TypeBaseBean> typeList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Title of the section built most recently, whatever its kind.
     */
    private String title;

    /**
     * Keeps the caller's list reference, so later changes to it show after a notify call. The
     * inflater stays null until onCreateViewHolder first needs it.
     */
    public SearchViewCircleInAllAdapter(Context context, List<TypeBaseBean> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    /**
     * Inflates the shared section layout. The inner list's parent supplies only the layout params,
     * and because attachToRoot is false the view comes back detached for the caller to add. The
     * header gets the bean's title, and the section's own RecyclerView gets a vertical
     * LinearLayoutManager with an activity child adapter over the bean's data.
     */
    private View buildActivitySection(RecyclerView recyclerView, SearchActivityBean activityData) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.app_include_searchview_all, (ViewGroup) recyclerView.getParent(), false);
        TextView view1Title = (TextView) view1.findViewById(R.id.tv_storeName);
        // Replaced on every call: after two activity rows are bound, this field holds the second
        // row's list.
        activityList = activityData.getData();
        view1Title.setText(activityData.getTitle());
        title = activityData.getTitle();

        // This list sits inside the new section view; it is not the row's inner list that was
        // passed in.
        RecyclerView view1RecyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView);
        SearchViewAllActivityChildAdapter adapter = new SearchViewAllActivityChildAdapter(context, activityList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        view1RecyclerView.setLayoutManager(layoutManager);//给RecyclerView设置布局管理者
        view1RecyclerView.setAdapter(adapter);
        return view1;
    }

    /**
     * Same steps as buildActivitySection, with article data and the article child adapter.
     */
    private View buildArticleSection(RecyclerView recyclerView, SearchArticleBean articleData) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.app_include_searchview_all, (ViewGroup) recyclerView.getParent(), false);
        TextView view1Title = (TextView) view1.findViewById(R.id.tv_storeName);
        articleList = articleData.getData();
        view1Title.setText(articleData.getTitle());
        title = articleData.getTitle();

        RecyclerView view1RecyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView);
        SearchViewAllArticleChildAdapter adapter = new SearchViewAllArticleChildAdapter(context, articleList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        view1RecyclerView.setLayoutManager(layoutManager);//给RecyclerView设置布局管理者
        view1RecyclerView.setAdapter(adapter);

        return view1;
    }

    /**
     * Same steps as buildActivitySection, with circle data and the circle child adapter.
     */
    private View buildCircleSection(RecyclerView recyclerView, SearchCircleBean circleData) {

        View view1 = LayoutInflater.from(context).inflate(R.layout.app_include_searchview_all, (ViewGroup) recyclerView.getParent(), false);
        TextView view1Title = (TextView) view1.findViewById(R.id.tv_storeName);
        circleList = circleData.getData();
        view1Title.setText(circleData.getTitle());
        title = circleData.getTitle();

        RecyclerView view1RecyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView);
        SearchViewAllCircleChildAdapter adapter = new SearchViewAllCircleChildAdapter(context, circleList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        view1RecyclerView.setLayoutManager(layoutManager);//给RecyclerView设置布局管理者
        view1RecyclerView.setAdapter(adapter);

        return view1;
    }

    /**
     * Same steps as the other builders, but items come from getCartItems as CartItemProduct rows
     * for the goods child adapter.
     */
    private View buildGoodsSection(RecyclerView recyclerView, SearchGoodsBean goodsData) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.app_include_searchview_all, (ViewGroup) recyclerView.getParent(), false);
        TextView view1Title = (TextView) view1.findViewById(R.id.tv_storeName);
        goodsList = goodsData.getCartItems();
        view1Title.setText(goodsData.getTitle());
        title = goodsData.getTitle();

        RecyclerView view1RecyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView);
        SearchViewAllGoodsChildAdapter adapter = new SearchViewAllGoodsChildAdapter(context, goodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        view1RecyclerView.setLayoutManager(layoutManager);//给RecyclerView设置布局管理者
        view1RecyclerView.setAdapter(adapter);

        return view1;
    }

    /**
     * Same steps as buildActivitySection, with store data and the store child adapter.
     */
    private View buildStoreSection(RecyclerView recyclerView, SearchStoreBean storeData) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.app_include_searchview_all, (ViewGroup) recyclerView.getParent(), false);
        TextView view1Title = (TextView) view1.findViewById(R.id.tv_storeName);
        storeList = storeData.getData();
        view1Title.setText(storeData.getTitle());
        title = storeData.getTitle();

        RecyclerView view1RecyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView);
        SearchViewAllStoreChildAdapter adapter = new SearchViewAllStoreChildAdapter(context, storeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        view1RecyclerView.setLayoutManager(layoutManager);//给RecyclerView设置布局管理者
        view1RecyclerView.setAdapter(adapter);

        return view1;
    }

    @Override
    public int getItemCount() {
        // A null typeList gives zero rows instead of throwing.
        return typeList == null ? 0 : typeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean decides its own view type, and onCreateViewHolder turns the listed values into
        // holders.
        if (typeList.size() > 0) {
            return typeList.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    /**
     * Every branch runs in the same order. The inner list first gets its layout manager and a new
     * HomePagerAllAdapter. The section view is then built against that list's parent and handed
     * over with a. A new adapter on each bind means a recycled row never keeps the adapter from
     * its previous position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            // Relies on a type-100 row holding a SearchGoodsBean; any other class at this position
            // throws ClassCastException.
            SearchGoodsBean goodsData = (SearchGoodsBean) typeList.get(position);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            goodsViewHolder.recyclerView.setLayoutManager(layoutManager);
            HomePagerAllAdapter homePagerAllAdapter = new HomePagerAllAdapter();
            goodsViewHolder.recyclerView.setAdapter(homePagerAllAdapter);
            View view = buildGoodsSection(goodsViewHolder.recyclerView, goodsData);
            homePagerAllAdapter.a(view);
        } else if (holder instanceof CircleViewHolder) {
            CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
            // Same cast rule: a type-200 row must hold a SearchCircleBean.
            SearchCircleBean circleData = (SearchCircleBean) typeList.get(position);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            circleViewHolder.recyclerView.setLayoutManager(layoutManager);
            HomePagerAllAdapter homePagerAllAdapter = new HomePagerAllAdapter();
            circleViewHolder.recyclerView.setAdapter(homePagerAllAdapter);
            View view = buildCircleSection(circleViewHolder.recyclerView, circleData);
            homePagerAllAdapter.a(view);
        } else if (holder instanceof StoreViewHolder) {
            StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
            // A type-300 row must hold a SearchStoreBean.
            SearchStoreBean storeData = (SearchStoreBean) typeList.get(position);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            storeViewHolder.recyclerView.setLayoutManager(layoutManager);
            HomePagerAllAdapter homePagerAllAdapter = new HomePagerAllAdapter();
            storeViewHolder.recyclerView.setAdapter(homePagerAllAdapter);
            View view = buildStoreSection(storeViewHolder.recyclerView, storeData);
            homePagerAllAdapter.a(view);
        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            // A type-400 row must hold a SearchArticleBean.
            SearchArticleBean articleData = (SearchArticleBean) typeList.get(position);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            articleViewHolder.recyclerView.setLayoutManager(layoutManager);
            HomePagerAllAdapter homePagerAllAdapter = new HomePagerAllAdapter();
            articleViewHolder.recyclerView.setAdapter(homePagerAllAdapter);
            View view = buildArticleSection(articleViewHolder.recyclerView, articleData);
            homePagerAllAdapter.a(view);
        } else if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            // A type-500 row must hold a SearchActivityBean.
            SearchActivityBean activityData = (SearchActivityBean) typeList.get(position);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            activityViewHolder.recyclerView.setLayoutManager(layoutManager);
            HomePagerAllAdapter homePagerAllAdapter = new HomePagerAllAdapter();
            activityViewHolder.recyclerView.setAdapter(homePagerAllAdapter);
            View view = buildActivitySection(activityViewHolder.recyclerView, activityData);
            homePagerAllAdapter.a(view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Without a context from the constructor, the first parent's is taken; the inflater is
        // made once, on first use.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // view types: 100 goods, 200 circle, 300 store, 400 article, 500 activity
        switch (viewType) {
            case 100:
                View view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new GoodsViewHolder(view);
            case 200:
                View view2 = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new CircleViewHolder(view2);
            case 300:
                View view3 = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new StoreViewHolder(view3);
            case 400:
                View view4 = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new ArticleViewHolder(view4);
            case 500:
                View view5 = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new ActivityViewHolder(view5);
        }
        return null;
    }

    /**
     * The five holder classes differ only by class, and that class is what onBindViewHolder
     * dispatches on. Each keeps the row's inner RecyclerView.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        GoodsViewHolder(View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class CircleViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        CircleViewHolder(View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        StoreViewHolder(View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        ArticleViewHolder(View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        ActivityViewHolder(View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
