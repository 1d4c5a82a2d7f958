/*
 * Binds SearchAllArticleBean entries into item_searchview_child_article rows for search results.
 * Each row shows a name, two images, a second title and one combined line; for example, 5 comments
 * and 12 likes show as 评论 5    点赞 12. The whole article layout is the tap target, and it passes
 * the row's product name to a_2.a.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

/**
 * SearchView  文章适配器
 */
public class ArticleLinearLayoutItemAdapter extends RecyclerView.Adapter<ArticleLinearLayoutItemAdapter.ArticleViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference; null yields zero rows.
     */
    private List<SearchAllArticleBean> articles;

    public ArticleLinearLayoutItemAdapter(Context context, List<SearchAllArticleBean> articles) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.articles = articles;
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared inflater is built once in the constructor; false for attachToRoot leaves
        // attaching to RecyclerView.
        return new ArticleViewHolder(inflater.inflate(R.layout.item_searchview_child_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, final int position) {
        // 名字
        holder.nameText.setText(articles.get(position).getProductSkuName());
        // 图片
        Glide.with(context).load(articles.get(position).getProductPicImg()).fitCenter().into(holder.photoImage);
        // 标题
        holder.articleText.setText(articles.get(position).getProductSkuName2());
        // 图片2
        Glide.with(context).load(articles.get(position).getProductPicImg2()).fitCenter().into(holder.iconImage);
        // 评论
        holder.commentText.setText("评论 " + articles.get(position).getComments() + "    点赞 " + articles.get(position).getLike());

        // The entire ll_article layout takes taps. The listener is recreated on each bind and
        // reads the position captured at that bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a_2.a(articles.get(position).getProductSkuName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return articles == null ? 0 : articles.size();
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {
        /**
         * photoImage receives getProductPicImg and iconImage receives getProductPicImg2, the
         * reverse of what their declaration order might suggest.
         */
        private RadiusImageView iconImage, photoImage;
        private TextView nameText, articleText, commentText;
        private LinearLayout layout;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.img_view_icon);
            nameText = itemView.findViewById(R.id.tv_view_name);
            photoImage = itemView.findViewById(R.id.img_view_photo);
            articleText = itemView.findViewById(R.id.tv_view_article);
            commentText = itemView.findViewById(R.id.tv_view_article_pl);
            layout = itemView.findViewById(R.id.ll_article);
        }
    }
}
