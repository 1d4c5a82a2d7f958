/*
 * Lists the goods of one store order, showing each good's image, name, two spec values, final
 * price, quantity and a refund-status label. The constructor reads stored storage credentials once
 * through SharedPrefsHelper. Each bind then builds and initializes an OssClient with them to turn
 * the good's spec image key into a URL, which Glide loads with a fallback image on error.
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

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;

import java.util.List;

public class GoodsOrderChildAdapter extends RecyclerView.Adapter<GoodsOrderChildAdapter.ChildViewHolder2> {

    private OssClient ossClient;

    /**
     * The empty defaults are overwritten in the constructor by the values read from shared
     * preferences.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    private SharedPrefsHelper sharedPrefsHelper;

    public interface ChildItemClickListener {
        void onItemClick(View view, int position);
    }

    private ChildItemClickListener listener;
    private List<OrderGoodsBean> goods;
    private Context context;

    /**
     * The position argument is not stored or used; the goods list is kept by reference.
     */
    public GoodsOrderChildAdapter(Context context, int position, List<OrderGoodsBean> goods) {
        this.context = context;
        this.goods = goods;

        // 初始化SharedPrefsHelper
        sharedPrefsHelper = new SharedPrefsHelper(context);

        accessKeyId = sharedPrefsHelper.getString("oss_accessKeyId");
        accessKeySecret = sharedPrefsHelper.getString("oss_accessKeySecret");
        sharedPrefsHelper.getString("oss_expiration");
        securityToken = sharedPrefsHelper.getString("oss_securityToken");
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder2 holder, int position) {

        // A client is built and initialized on every bind from the credentials captured at
        // construction, so credentials changed later only take effect once the parent adapter
        // rebinds and creates a new child adapter.
        ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossClient.init();
        String url = ossClient.getObjectUrl(goods.get(position).getSpecImg());

        // When the load fails, ic_empty_photo is shown in place of the goods image.
        Glide.with(context)
                .load(url)
                .error(R.mipmap.ic_empty_photo)
                .fitCenter()
                .into(holder.goodsImage);

        holder.name.setText(goods.get(position).getGoodsName());

        // The two spec values are joined by one space: spec values Red and XL give "Red XL".
        holder.specifications.setText(goods.get(position).getGoodsSpec1Value() + " " + goods.get(position).getGoodsSpec2Value());

        holder.reduction.setText(context.getString(R.string.rmb_X, goods.get(position).getPriceFinal()));

        holder.num.setText(String.valueOf(goods.get(position).getNum()));

        // State 1 hides and clears the label, while 2, 3 and 4 show their refund texts. Any other
        // value leaves the label as the previous binding of this recycled holder set it.
        int state = goods.get(position).getState();
        if (1 == state) {
            holder.statusText.setVisibility(View.GONE);
            holder.statusText.setText("");
        } else if (2 == state) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("退款中");
        } else if (3 == state) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("取消退款");
        } else if (4 == state) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("退款成功");
        }
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public ChildViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order_child, parent, false);
        return new ChildViewHolder2(view);
    }

    class ChildViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView name, specifications, reduction, num;
        private TextView statusText;

        public ChildViewHolder2(View view) {
            super(view);

            goodsImage = view.findViewById(R.id.draw_goods);
            name = view.findViewById(R.id.tv_name);
            specifications = view.findViewById(R.id.tv_specifications);
            reduction = view.findViewById(R.id.tv_reduction);
            num = view.findViewById(R.id.tv_num);
            statusText = view.findViewById(R.id.tv_sming);

            // Row clicks report the position read at click time and are ignored while the listener
            // is null.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
