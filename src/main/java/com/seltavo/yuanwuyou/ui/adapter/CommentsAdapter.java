/*
 * Lists comments in a RecyclerView fed with CircleVIPBean items. Each row loads its avatar from
 * the bean's image and its name from the bean's title. Each bind sets the content, time and
 * like-count fields to empty text. Row clicks go to the listener field when it is set.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleVIPBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentsViewHolder> {


    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private List<CircleVIPBean> beans;
    private Context context;

    public CommentsAdapter(Context context, List<CircleVIPBean> beans) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.beans = beans;
    }

    //1.提供接口
    //点击事件的监听
    public interface CommentsItemClickListener {
        void onItemClick(View view, int position); //创建响应响应函数
    }

    /**
     * Read at click time, and clicks are ignored while it is null.
     */
    private CommentsItemClickListener listener;


    @Override
    @NonNull
    public CommentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params, with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_comments_adapter, parent, false);
        CommentsViewHolder holder = new CommentsViewHolder(view);
        return holder;
    }

    //绑定数据后回调
    @Override
    public void onBindViewHolder(@NonNull CommentsViewHolder holder, int position) {
        // 绑定数据后回调

        com.bumptech.glide.Glide.with(context).load(beans.get(position).getImg()).fitCenter().into(holder.avatar);
        holder.name.setText(beans.get(position).getTitle());
        // Each bind writes empty text to these three fields, so a recycled row never keeps text
        // from an earlier bind.
        holder.content.setText("");
        holder.time.setText("");
        holder.likeCount.setText("");

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        // 返回数据的大小
        return beans == null ? 0 : beans.size();
    }

    //Adapter中嵌套ViewHolder对象
    //需要实现ViewHolder对象
    class CommentsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once when the holder is created, so binding only sets values.
         */
        private RadiusImageView avatar;
        private TextView name, content, time, likeCount;
        private ImageView image;

        public CommentsViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_view_name);
            content = itemView.findViewById(R.id.tv_view_content);
            time = itemView.findViewById(R.id.tv_number_time);
            image = itemView.findViewById(R.id.img_comments);
            likeCount = itemView.findViewById(R.id.tv_number_like);

            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_pl);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens, not captured when the row
                        // was bound.
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
