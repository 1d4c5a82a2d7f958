/*
 * Lists training groups, each as an item_managment_training row with a title and an inner
 * RecyclerView of that group's TrainingBean entries. Every bind creates a
 * ManagementTrainingChildAdapter with the circle name from the constructor and the group's title.
 * The child adapter passes both on when one of its names is tapped. The row holder sends whole-row
 * clicks to a GroupItemClickListener when one is set.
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

public class ManagementTrainingAdapter extends RecyclerView.Adapter<ManagementTrainingAdapter.TrainingGroupViewHolder> {

    private List<ManagementTraining> groups;
    /**
     * Holds the child list of the group bound last; it is overwritten on every bind and only read
     * within that same bind.
     */
    private List<TrainingBean> childList;
    private LayoutInflater inflater;

    private Context context;

    /**
     * Passed unchanged to every child adapter this adapter creates.
     */
    private String circleName = "";

    public ManagementTrainingAdapter(Context mContext, List<ManagementTraining> datas, String circleName) {
        context = mContext;
        inflater = LayoutInflater.from(mContext);
        groups = datas;
        this.circleName = circleName;
    }

    @Override
    public void onBindViewHolder(@NonNull TrainingGroupViewHolder holder, int position) {
        String title = groups.get(position).getTitle();
        holder.titleView.setText(title);

        childList = groups.get(position).getmTrainingBeanList();
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ManagementTrainingChildAdapter childAdapter = new ManagementTrainingChildAdapter(context, childList, circleName, title);
        // The grid is set after the linear manager, so the grid is the one that stays in effect
        // and the children are placed in four columns.
        GridLayoutManager grid = new GridLayoutManager(context, 4);
        holder.recyclerView.setLayoutManager(grid);
        holder.recyclerView.setAdapter(childAdapter);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @NonNull
    @Override
    public TrainingGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrainingGroupViewHolder(inflater.inflate(R.layout.item_managment_training, parent, false));
    }

    class TrainingGroupViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView; //标题
        private RecyclerView recyclerView; //子项

        public TrainingGroupViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            itemView.setOnClickListener(new View.OnClickListener() {//点击事件
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getPosition() gives this holder's position in the group list, and that
                        // position is what the listener receives.
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    private GroupItemClickListener listener;

    public interface GroupItemClickListener {
        void onItemClick(View v, int position);
    }
}
