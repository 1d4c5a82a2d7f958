/*
 * Builds a list with two kinds of rows, chosen by each TypeBaseBean's view type: 100 for an
 * in-circle block and 200 for an outside-circle block. Both kinds use the same row layout, which
 * holds a nested RecyclerView. Each bind gives that list a six-column grid and a new
 * HomePagerAllAdapter, builds a block view from the bean, and hands the block to the sub-adapter's
 * a method. The in-circle block has a title, a goods count, a link to the promotion management
 * screen and a four-column goods grid; the outside block has a title and a vertical manager list.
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
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.CircleInBean;
import com.seltavo.yuanwuyou.bean.CircleOutsideBean;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.ToPromoteInCircleBean;
import com.seltavo.yuanwuyou.bean.ToPromoteOutsideCircleBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.activity.ToPromoteManagementActivity;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class ToPromoteGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TypeBaseBean> items = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Both build methods share this field and overwrite it on every bind, so it only holds the
     * title of the block built last; circleGoodsNum works the same way.
     */
    private String title = "";
    private int circleGoodsNum;//圈内商品数量

    public ToPromoteGoodsAdapter(Context context, List<TypeBaseBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    //圈内流通
    private View buildInCircleView(RecyclerView parent, ToPromoteInCircleBean circle) {
        // Inflated with the nested list's parent as the layout-params root but not attached, so
        // the block takes that parent's layout parameters while attaching is left to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_to_promote, (ViewGroup) parent.getParent(), false);
        TextView titleLabel = view.findViewById(R.id.tv_name);
        TextView numLabel = view.findViewById(R.id.tv_num);
        final List<CircleInBean> goods = circle.getData();
        title = circle.getTitle();
        circleGoodsNum = circle.getNum();
        titleLabel.setText(title);
        // Example: a count of 8 shows "(8个商品)".
        numLabel.setText("(" + circleGoodsNum + "个商品)");

        TextView joinCircle_No = view.findViewById(R.id.join_circle_no);
        joinCircle_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the promotion management screen through the app navigator, using the
                // adapter's context.
                ActivityNavigator.getInstance().startActivity(context, ToPromoteManagementActivity.class);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        SmartRecyclerAdapter<CircleInBean> adapter = new ToPromoteInCircleAdapter(context, goods, R.layout.item_gridview_to_promote_adapter);
        recyclerView.setAdapter(adapter);
        // The final goods list is captured by the listener, so the index i points into the same
        // list the grid shows; the clicked goods' name is passed to a_2.a.
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View v, int i) {
                com.xuexiang.xutil.e.a_2.a(goods.get(i).getName());
            }
        });
        return view;
    }

    //圈外流通
    private View buildOutsideCircleView(RecyclerView parent, ToPromoteOutsideCircleBean circle) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_to_manager, (ViewGroup) parent.getParent(), false);
        TextView label = view.findViewById(R.id.tv_name);
        final List<CircleOutsideBean> manager = circle.getData();
        title = circle.getTitle();
        label.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Unlike the in-circle block, managers are shown in a vertical list instead of a grid.
        SmartRecyclerAdapter<CircleOutsideBean> adapter = new ToPromoteManagerAdapter(context, manager, R.layout.item_to_promote_manager_adapter);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View v, int i) {
                a_2.a(manager.get(i).getName());
            }
        });
        return view;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached when getItemCount is above zero. Every bean must return 100 or 200, because
        // onCreateViewHolder handles only those two types.
        if (items.size() > 0) {
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseQuickAdapter<HomeBase, BaseViewHolder> subAdapter;
        View view;
        // The branch follows the holder class created for the view type. A type-100 row must hold
        // a ToPromoteInCircleBean and a type-200 row a ToPromoteOutsideCircleBean, or the cast
        // fails.
        if (holder instanceof InCircleViewHolder) {//圈内流通
            InCircleViewHolder viewHolder = (InCircleViewHolder) holder;
            ToPromoteInCircleBean circle = (ToPromoteInCircleBean) items.get(position);
            //首页中多列表的内部使用宫格
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            // A new sub-adapter is made on every bind and replaces whatever a recycled holder held
            // before.
            subAdapter = new HomePagerAllAdapter();
            viewHolder.recyclerView.setAdapter(subAdapter);

            view = buildInCircleView(viewHolder.recyclerView, circle);
        } else if (holder instanceof OutsideCircleViewHolder) {//圈外流通
            OutsideCircleViewHolder viewHolder = (OutsideCircleViewHolder) holder;
            ToPromoteOutsideCircleBean circle = (ToPromoteOutsideCircleBean) items.get(position);

            //首页中多列表的内部使用宫格
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            subAdapter = new HomePagerAllAdapter();
            viewHolder.recyclerView.setAdapter(subAdapter);

            view = buildOutsideCircleView(viewHolder.recyclerView, circle);
        } else {
            // Any other holder leaves the row unbound and skips handing a block to a sub-adapter.
            return;
        }
        subAdapter.a(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and inflater are filled in from the parent when null, so both are set before the
        // first inflate.
        if (null == context) {
            context = parent.getContext();
        }

        if (null == inflater) {
            inflater = LayoutInflater.from(context);
        }

        // 100：圈内流通，200：圈外流通
        switch (viewType) {
            // Example: a bean with view type 200 gets an OutsideCircleViewHolder here, and
            // onBindViewHolder then builds its block with buildOutsideCircleView.
            case 100:
                View view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new InCircleViewHolder(view);
            case 200:
                view = inflater.inflate(R.layout.item_searchview_adapter, parent, false);
                return new OutsideCircleViewHolder(view);
        }
        return null;
    }

    class InCircleViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        InCircleViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class OutsideCircleViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        OutsideCircleViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

}
