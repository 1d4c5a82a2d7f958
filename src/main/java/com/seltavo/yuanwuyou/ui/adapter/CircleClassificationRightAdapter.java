/*
 * Shows a list of ManagementTraining categories, each row holding its title and a nested
 * three-column grid of that category's TrainingBean children rendered by
 * CircleClassificationRightChildAdapter. Tapping a title reports the row position to the
 * registered CategoryClickListener.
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
import com.seltavo.yuanwuyou.bean.ManagementTraining;
import com.seltavo.yuanwuyou.bean.TrainingBean;

import java.util.List;

public class CircleClassificationRightAdapter extends RecyclerView.Adapter<CircleClassificationRightAdapter.CategoryViewHolder> {

    private Context context;
    private List<ManagementTraining> categories;
    private List<TrainingBean> childItems;
    /**
     * Called from each title's click handler with the row position; set it through
     * setCategoryClickListener.
     */
    private CategoryClickListener categoryClickListener;

    public CircleClassificationRightAdapter(Context context, List<ManagementTraining> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setCategoryClickListener(CategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_classfication_right, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        holder.titleView.setText(categories.get(position).getTitle());

        // Each bind builds a new child adapter over this category's list, so a recycled row always
        // shows the children of its current category. The GridLayoutManager with 3 spans is set
        // second, so it is the one the child list keeps.
        childItems = categories.get(position).getmTrainingBeanList();
        holder.childRecycler.setLayoutManager(new LinearLayoutManager(context));
        CircleClassificationRightChildAdapter adapter = new CircleClassificationRightChildAdapter(context, childItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.childRecycler.setLayoutManager(gridLayoutManager);
        holder.childRecycler.setAdapter(adapter);

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, used as the index into categories.
                categoryClickListener.onCategoryClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null category list shows no rows.
        return categories == null ? 0 : categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView childRecycler;

        /**
         * Both views are looked up once per holder; onBindViewHolder only fills them.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            childRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }


    public interface CategoryClickListener {
        void onCategoryClick(int position);
    }
}
