/*
 * Lists the goods of one refund order, each row showing the product image, name, two spec values,
 * price, quantity and a refund status label. The constructor reads stored OSS access strings once
 * from SharedPrefsHelper. Each bind then builds and initializes an OssClient from them and asks it
 * for the object URL of the good's spec image, which Glide loads. The refund label comes from the
 * good's own state.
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
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;

import java.util.List;

public class GoodsOrderRefundChildAdapter extends RecyclerView.Adapter<GoodsOrderRefundChildAdapter.RefundChildHolder> {

    private Context context;
    /**
     * A null list shows no rows.
     */
    private List<OrderGoodsBean> goods;

    private RefundChildItemClickListener itemClickListener;

    /**
     * ali oss 图片路径服务
     */
    private SharedPrefsHelper configStore;
    private OssClient ossClient;
    /**
     * These start as empty strings and are replaced in the constructor by the values stored under
     * the matching oss_ keys.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";

    /**
     * The stored OSS values are read only here, so a later change in preferences is only seen by
     * adapters created after it.
     */
    public GoodsOrderRefundChildAdapter(Context context, int position, List<OrderGoodsBean> goods) {
        this.context = context;
        this.goods = goods;

        configStore = new SharedPrefsHelper(context);
        accessKeyId = configStore.getString("oss_accessKeyId");
        accessKeySecret = configStore.getString("oss_accessKeySecret");
        configStore.getString("oss_expiration");
        securityToken = configStore.getString("oss_securityToken");
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public RefundChildHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_order_child, viewGroup, false);
        return new RefundChildHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundChildHolder holder, int position) {

        // A new OssClient is built and initialized on every bind from the constructor's values;
        // getObjectUrl turns the good's spec image value into the address handed to Glide.
        ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossClient.init();
        String aliOss = ossClient.getObjectUrl(goods.get(position).getSpecImg());

        //绘制商品图片
        com.bumptech.glide.Glide.with(context).load(aliOss)
                .error(R.mipmap.ic_empty_photo)
                .fitCenter()
                .into(holder.goodsImage);
        //商品名称
        holder.nameText.setText(goods.get(position).getGoodsName());
        //规格描述 规格1的值 规格2的值
        holder.specText.setText(goods.get(position).getGoodsSpec1Value() + " " + goods.get(position).getGoodsSpec2Value());
        //该商品的购买价格
        holder.reductionText.setText(context.getString(R.string.rmb_X, goods.get(position).getPriceFinal()));
        //num 该商品的购买数量
        holder.numText.setText(String.valueOf(goods.get(position).getNum()));

        //根据商品的状态 将退款状态文字描述信息添加上去
        int state = goods.get(position).getState();
        // State 1 hides and clears the label, and states 2 to 5 each show one fixed label. Any
        // other state changes nothing, so a recycled row keeps its earlier label and visibility.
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
        } else if (5 == state) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("拒绝退款");
        }


    }

    public interface RefundChildItemClickListener {
        void onItemClick(View view, int position);
    }

    class RefundChildHolder extends RecyclerView.ViewHolder {
        //商品图片
        private ImageView goodsImage;
        //商品名称
        private TextView nameText;
        //商品规格
        private TextView specText;
        //该商品的价格
        private TextView reductionText;
        //num 该商品的购买数量
        private TextView numText;
        //退款状态描述
        private TextView statusText;

        /**
         * Views are looked up once per holder; a row click is forwarded, with the holder's current
         * position, only when itemClickListener is set.
         */
        public RefundChildHolder(View itemView) {
            super(itemView);
            this.goodsImage = itemView.findViewById(R.id.draw_goods);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.specText = itemView.findViewById(R.id.tv_specifications);
            this.reductionText = itemView.findViewById(R.id.tv_reduction);
            this.numText = itemView.findViewById(R.id.tv_num);
            this.statusText = itemView.findViewById(R.id.tv_sming);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

}
