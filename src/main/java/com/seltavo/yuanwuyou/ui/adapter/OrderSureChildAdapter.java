/*
 * Lists the goods of an order-confirmation screen. The constructor reads stored object-storage
 * credentials once. Each bind builds an OssClient from them and turns the item's spec image key
 * into a URL that Glide loads, falling back to ic_empty_photo. Name, joined spec values, formatted
 * price and quantity fill the remaining views.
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
import com.seltavo.yuanwuyou.bean.CartItemProduct;

import java.util.List;

/**
 *
 * 订单确认子商品列表
 */
public class OrderSureChildAdapter extends RecyclerView.Adapter<OrderSureChildAdapter.OrderSureViewHolder>{

    private List<CartItemProduct> items;
    private Context context;
    private SharedPrefsHelper prefStore;
    private OssClient ossClient;
    /**
     * Start empty and are overwritten in the constructor with the stored values.
     */
    private String accessKeyId="";
    private String accessKeySecret="";
    private String securityToken="";
    /**
     * Credentials are read only here, so values stored after this adapter is built are not picked
     * up.
     */
    public OrderSureChildAdapter(Context context, int itemViewResourceId, List<CartItemProduct> items) {
        this.context = context;
        this.items = items;
        prefStore = new SharedPrefsHelper(context);
        accessKeyId = prefStore.getString("oss_accessKeyId");
        accessKeySecret = prefStore.getString("oss_accessKeySecret");
        prefStore.getString("oss_expiration");
        securityToken = prefStore.getString("oss_securityToken");
    }

    @Override
    public void onBindViewHolder(@NonNull OrderSureViewHolder holder, final int position) {
        // A new client is created and initialised on every bind, using the credentials read in the
        // constructor.
        ossClient = new OssClient(context.getApplicationContext(),
                accessKeyId, accessKeySecret,
                "http://oss-cn-shanghai.aliyuncs.com",
                "bucket-shanghai-dev", securityToken);
        ossClient.init();
        // Converts the item's spec image key into a loadable object URL.
        String imagePath = ossClient.getObjectUrl(items.get(position).getSpecImg());
        com.bumptech.glide.Glide.with(context)
                .load(imagePath)
                .error(R.mipmap.ic_empty_photo)
                .fitCenter()
                .into(holder.photo);
        holder.nameView.setText(items.get(position).getSubject());
        holder.typeView.setText(items.get(position).getSpec1Value() + items.get(position).getSpec2Value());
        // The price goes through the rmb_X format string resource.
        holder.priceView.setText(context.getString(R.string.rmb_X,items.get(position).getCommonPrice()));
        // The count is converted to text first, because an int passed to setText is treated as a
        // string resource id.
        holder.numView.setText(String.valueOf(items.get(position).getNum()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public OrderSureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order_sure, parent, false);
        return new OrderSureViewHolder(view);
    }

    class OrderSureViewHolder extends RecyclerView.ViewHolder {

        private ImageView photo;
        private TextView nameView;
        private TextView typeView;
        private TextView priceView;
        private TextView numView;

        public OrderSureViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.draw_goods);
            nameView = itemView.findViewById(R.id.tv_name);
            typeView = itemView.findViewById(R.id.tv_type);
            priceView = itemView.findViewById(R.id.tv_price);
            numView = itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
