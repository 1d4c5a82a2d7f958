/*
 * Binds discussion-circle posts that carry no photos. Each row shows the author icon, name, count,
 * title, content, and the collection and like icons. The DiscussCircleNoViewHolder constructor
 * looks up the views once and caches them in its fields. onBindViewHolder then only pushes values
 * from the DataDiscussCircleNo at the given position. Row clicks go through the holder to
 * itemClickListener and are skipped while it is null.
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
import com.seltavo.yuanwuyou.bean.DataDiscussCircleNo;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class HomePagerDiscussCircleAdapter2 extends RecyclerView.Adapter<HomePagerDiscussCircleAdapter2.DiscussCircleNoViewHolder> {

    private Context context;
    /**
     * Reachable from subclasses and from this package. Clicks are ignored while it is null.
     */
    protected  DiscussCircleItemClickListener itemClickListener;
    private LayoutInflater inflater;

    /**
     * 数据项
     */
    public List<DataDiscussCircleNo> items;

    public HomePagerDiscussCircleAdapter2(Context context, List<DataDiscussCircleNo> items) {
        this.context = context;
        this.items = items;
        // Created once from the constructor's context and reused for every row inflation.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscussCircleNoViewHolder holder, int position) {
        // position is always below items.size(), because getItemCount caps it. So items is
        // non-null whenever a row is bound.
        DataDiscussCircleNo item = items.get(position);
        holder.iconView.setImageResource(item.getImage());
        holder.nameView.setText(item.getName());
        holder.numView.setText(item.getNum());
        holder.titleView.setText(item.getTitle());
        holder.contentView.setText(item.getContent());
        // Only the value 1 selects the filled icon, here for collection and below for like; every
        // other value selects the default icon.
        if (1 == item.getTypecang())
        {
            holder.collectionView.setImageResource(R.mipmap.icon_social_collection);
        }else
        {
            holder.collectionView.setImageResource(R.mipmap.icon_social_collection_deful);
        }
        if (1 == item.getTypezan())
        {
            holder.likeView.setImageResource(R.mipmap.icon_social_like);
        }else
        {
            holder.likeView.setImageResource(R.mipmap.icon_social_like_deful);
        }


    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public DiscussCircleNoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against viewGroup with attachToRoot false applies the row layout's own layout
        // parameters. Attaching the view is left to RecyclerView.
        View view = inflater.inflate(R.layout.item_recycleview_no_photo_adapter, viewGroup,false);
        return new DiscussCircleNoViewHolder(view);

    }

    class DiscussCircleNoViewHolder extends RecyclerView.ViewHolder{

        private RadiusImageView iconView;
        private TextView nameView;
        private TextView numView;
        private TextView titleView;
        private TextView contentView;
        private ImageView collectionView;
        private TextView shareView;
        private TextView commentsView;
        private ImageView likeView;
        private TextView likeViewNum;

        /**
         * All views are looked up once here, so rebinding a recycled row does not search the view
         * tree again.
         */
        public DiscussCircleNoViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_view_icon);
            nameView = itemView.findViewById(R.id.tv_view_name);
            numView = itemView.findViewById(R.id.tv_view_num);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            collectionView = itemView.findViewById(R.id.tv_collection);
            shareView = itemView.findViewById(R.id.tv_share);
            commentsView = itemView.findViewById(R.id.tv_comments);
            likeView = itemView.findViewById(R.id.image_like);
            likeViewNum = itemView.findViewById(R.id.tv_like);
            // The listener is set once per holder and reads the position at click time, so a
            // recycled holder reports the row it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v,getPosition());
                    }
                }
            });
        }
    }

    /**
     * 列表项点击监听接口
     */
    public interface DiscussCircleItemClickListener {
        /**
         * 列表项被点击事件回调
         */
        void onItemClick(View view, int position);
    }

}
