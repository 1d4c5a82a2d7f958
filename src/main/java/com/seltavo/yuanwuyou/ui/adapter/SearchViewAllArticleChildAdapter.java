/*
 * Shows one row per SearchAllArticleBean with two name and picture pairs, a comment and like line,
 * and a delete icon. Tapping the icon reads the row's current adapter position and opens a
 * confirmation dialog. On Delete, removeItem removes the article from the shared list and notifies
 * the RecyclerView. Row taps go to an ArticleItemClickListener set through setItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class SearchViewAllArticleChildAdapter extends RecyclerView.Adapter<SearchViewAllArticleChildAdapter.ArticleViewHolder>{
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    private Context context;
    private ArticleItemClickListener itemClickListener;
    private List<SearchAllArticleBean> articles;

    public SearchViewAllArticleChildAdapter(Context context, List<SearchAllArticleBean> articles) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.articles = articles;

    }

    /**
     * 删除弹窗
     */
    private void showDeleteDialog(int position) {
        // Built new on each call. Cancel only dismisses it, while Delete removes the row at
        // position first and then dismisses.
        Dialog dialog = new Dialog(context, R.style.ShareTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_doods_delete, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button mBtCancle = (SuperButton) view.findViewById(R.id.view_join_circle);
        Button mBtEnsure = (SuperButton) view.findViewById(R.id.view_join_information);

        tvContent.setText("确认删除，删除后不可恢复");
        mBtCancle.setText("取消");
        mBtEnsure.setText("删除");
        mBtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        mBtEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(position);

                dialog.dismiss();
            }
        });



        dialog.setContentView(view);
        dialog.show();
        // Called after show; from then on a tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBindViewHolder(@NonNull final ArticleViewHolder holder, final int position) {
        // The first name and picture fill nameView and photoView; the fields ending in 2 fill
        // articleView and image.
        holder.nameView.setText(articles.get(position).getProductSkuName());
        Glide.with(context).load(articles.get(position).getProductPicImg()).fitCenter().into(holder.photoView);

        holder.articleView.setText(articles.get(position).getProductSkuName2());
        Glide.with(context).load(articles.get(position).getProductPicImg2()).fitCenter().into(holder.image);

        // With 5 comments and 9 likes this reads "评论 5    点赞 9", with four spaces between the two
        // parts.
        holder.commentView.setText("评论 " + articles.get(position).getComments() + "   " + " 点赞 "+articles.get(position).getLike());

        //删除图片
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            // The position is read from the holder at tap time, so it stays current after a
            // deletion.
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a list row, for example while
                // its removal is animating. Such taps are dropped, so no invalid index reaches
                // removeItem.
                if (current != RecyclerView.NO_POSITION) {
                    showDeleteDialog(current);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return articles == null ? 0 : articles.size();
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(inflater.inflate(R.layout.item_searchview_child_article, parent, false));
    }



    class ArticleViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView image;
        private ImageView deleteIcon;
        private TextView nameView;//商品名称
        private RadiusImageView photoView;
        private TextView articleView;
        private TextView commentView;
        public ArticleViewHolder(View itemView) {

            super(itemView);
            image =  itemView.findViewById(R.id.img_view_icon);
            deleteIcon= itemView.findViewById(R.id.goods_delete);
            nameView =  itemView.findViewById(R.id.tv_view_name);
            photoView =itemView.findViewById(R.id.img_view_photo);
            articleView =  itemView.findViewById(R.id.tv_view_article);
            commentView =  itemView.findViewById(R.id.tv_view_article_pl);

            // Set once per holder. The position is read at tap time, and the tap is ignored while
            // no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, getPosition());
                }
            });
        }
    }

    /**
     * 删除指定位置的Item
     */
    public void removeItem(int position) {
        // The article leaves the list before the RecyclerView is notified, and then rows from
        // position onward are rebound to their shifted indices. Removing index 0 of three rows
        // moves the rows that were at 1 and 2 up to 0 and 1.
        articles.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public interface ArticleItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Holders read this field on every tap, so a listener set after rows exist still receives
     * their taps.
     */
    public void setItemClickListener(ArticleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
