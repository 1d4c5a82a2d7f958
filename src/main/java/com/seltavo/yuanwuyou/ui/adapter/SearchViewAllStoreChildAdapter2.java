/*
 * Shows StoreListPageBean search results as shop rows. Each row has the keyword colored in the
 * shop name, a 30-day sales line, a composite score, and a button that opens the shop's home page.
 * The constructor reads the OSS credentials from shared preferences. Each bind builds and
 * initializes an OssClient from them to resolve the avatar field before Glide loads it. The row
 * button starts ShopsHomePageActivity with the shop id, while taps elsewhere on the row go to the
 * listener if one is set.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.StoreListPageBean;
import com.seltavo.yuanwuyou.ui.activity.ShopsHomePageActivity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchViewAllStoreChildAdapter2
        extends RecyclerView.Adapter<SearchViewAllStoreChildAdapter2.StoreChild2ViewHolder> {

    private StoreChild2ItemClickListener listener;

    /**
     * Overwritten by the constructor argument and matched literally in each shop name.
     */
    private String keyword="";
    /**
     * This and the next two credentials are read once in the constructor, so later changes in
     * shared preferences do not reach this adapter.
     */
    private String ossAccessKeyId = "";
    private String ossAccessKeySecret = "";
    private String ossSecurityToken = "";
    private OssClient ossClient;//OSS客户端，用于图片地址签名

    private SharedPrefsHelper settings;

    private Context context;
    private List<StoreListPageBean> items;

    public SearchViewAllStoreChildAdapter2(Context context, List<StoreListPageBean> items,String keyword) {
        this.context = context;
        this.items = items;
        this.keyword=keyword;
        settings = new SharedPrefsHelper(context);
        ossAccessKeyId = settings.getString("oss_accessKeyId");
        ossAccessKeySecret = settings.getString("oss_accessKeySecret");
        settings.getString("oss_expiration");
        ossSecurityToken = settings.getString("oss_securityToken");
    }

    /**
     * Uses the same logic as the goods adapter's helper. The keyword is quoted so it matches as
     * literal text, and each match gets its own color span, so "茶" in "红茶绿茶" colors index 1 to 2
     * and index 3 to 4.
     */
    public static SpannableString highlightKeyword(int color, String content, String keyword) {
        SpannableString string = new SpannableString(content);
        Matcher matcher = Pattern.compile(Pattern.quote(keyword)).matcher(string);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            string.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    @Override
    public void onBindViewHolder(@NonNull StoreChild2ViewHolder holder, int position) {

        // A fresh client is built from the stored credentials on every bind. init() must run
        // before getObjectUrl is called.
        ossClient = new OssClient(context.getApplicationContext(),
                ossAccessKeyId,
                ossAccessKeySecret,
                "http://oss-cn-shanghai.aliyuncs.com",
                "bucket-shanghai-dev",ossSecurityToken);
        ossClient.init();
        String imgUrl = ossClient.getObjectUrl(items.get(position).getTouxiang());
        // The empty-photo image appears only when the load fails. Unlike the goods list, nothing
        // is shown while the image is loading.
        Glide.with(context).load(imgUrl).error(R.mipmap.ic_empty_photo).fitCenter().into(holder.icon);
        String name = items.get(position).getName();
        int color = context.getResources().getColor(R.color.app_yellow);
        // Only the keyword matches take the app's yellow, and the rest of the name keeps its
        // normal color.
        holder.name.setText(highlightKeyword(color, name,keyword));
        // The period is fixed at 30 days here, so a saleMonthly of 45 shows as "30天销量45件".
        holder.shop.setText("30天销量"+items.get(position).getSaleMonthly()+"件");
        holder.score.setText("综合评分 "+items.get(position).getComposite());
        // Replaced on each bind so that a recycled holder's button opens the shop now bound to it.
        // The anonymous class reads the item at the position passed to this bind.
        holder.joinStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ShopsHomePageActivity.class);
                Bundle bundle = new Bundle();
                // The shop id is put in a Bundle as an int under the key "storeId", and the bundle
                // becomes the intent's extras.
                int storeId = items.get(position).getId();
                bundle.putInt("storeId", storeId);
                intent.putExtras(bundle);
                // The activity is started from the context passed to the constructor.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public StoreChild2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No inflater is kept in this class. One is obtained from the parent's context each time a
        // holder is created.
        return new StoreChild2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchview_child_shop, parent, false));
    }

    //内部类的ViewHolder
    class StoreChild2ViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView icon;
        private TextView name;
        private TextView shop;
        private TextView score;
        private SuperButton joinStore;

        public StoreChild2ViewHolder(final View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_view_name);
            shop = itemView.findViewById(R.id.tv_view_shop);
            score = itemView.findViewById(R.id.tv_view_score);
            joinStore = itemView.findViewById(R.id.join_store);
            // Installed once per holder and separate from the join_store button handler. It
            // reports the position at tap time, and only when a listener exists.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        //getPosition()获取adapter中点击的位置
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }

    }

    //点击事件的接口
    public interface StoreChild2ItemClickListener {
        public void onItemClick(View view, int position);
    }

}
