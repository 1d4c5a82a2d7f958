/*
 * Lists child comments in a RecyclerView fed with CircleVIPBean items, one row per bean. Both name
 * lines come from the bean's title. Each bind sets the content, time and like-count fields to
 * empty text. Row clicks go to the listener field when it is set.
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

import java.util.List;

//Adapter的实现
//点击事件的监听
//绑定数据后回调
//返回数据的大小
//创建ViewHolder
//Adapter中嵌套ViewHolder对象。需要实现ViewHolder对象
public class CommentsChildAdapter extends RecyclerView.Adapter<CommentsChildAdapter.CommentsChildViewHolder> {


    /**
     * Only the inflater is kept from the context, because this adapter loads no images.
     */
    private LayoutInflater inflater;
    private List<CircleVIPBean> beans;

    public CommentsChildAdapter(Context context, List<CircleVIPBean> beans) {
        this.inflater = LayoutInflater.from(context);
        this.beans = beans;
    }

    //1.提供接口
    //点击事件的监听
    public interface CommentsChildItemClickListener {
        void onItemClick(View view, int position); //创建响应响应函数
    }

    /**
     * Read at click time, and clicks are ignored while it is null.
     */
    private CommentsChildItemClickListener listener;


    @Override
    @NonNull
    public CommentsChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params, with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_comments_child_adapter, parent, false);
        CommentsChildViewHolder holder = new CommentsChildViewHolder(view);
        return holder;
    }

    //绑定数据后回调
    @Override
    public void onBindViewHolder(@NonNull CommentsChildViewHolder holder, int position) {
        // 绑定数据后回调

        holder.name.setText(beans.get(position).getTitle());
        // The second name line shows the same bean title as the first.
        holder.subName.setText(beans.get(position).getTitle());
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
    class CommentsChildViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once when the holder is created, so binding only sets values.
         */
        private TextView name, subName, content, time, likeCount;
        private ImageView image;

        public CommentsChildViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            subName = itemView.findViewById(R.id.tv_name2);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_number_time);
            image = itemView.findViewById(R.id.img_comments);
            likeCount = itemView.findViewById(R.id.tv_number_like);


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
