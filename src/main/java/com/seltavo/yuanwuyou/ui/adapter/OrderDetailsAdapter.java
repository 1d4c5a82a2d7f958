/*
 * Lists OrderGoodsBean items in item_order_details rows, each with a product picture, name, two
 * spec values, price and quantity. The constructor reads the object-storage credentials from
 * SharedPrefsHelper once; each bind then builds an OssClient with them, initialises it and turns
 * the item's getSpecImg() key into a URL that Glide loads. A null goods list gives zero rows.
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

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The backing list, read by position; getItemCount counts null as empty.
     */
    private List<OrderGoodsBean> goods;

    /**
     * Replaced on every bind, so only the client from the latest bound row is kept.
     */
    private OssClient ossClient;
    private SharedPrefsHelper prefStore;
    /**
     * These start empty and are overwritten in the constructor with the stored values; values
     * changed in preferences later do not reach this adapter.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";

    public OrderDetailsAdapter(Context context, List<OrderGoodsBean> goods) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.goods = goods;

        // Preferences are read here, so they are read once per adapter rather than once per row.
        prefStore = new SharedPrefsHelper(context);
        this.accessKeyId = prefStore.getString("oss_accessKeyId");
        this.accessKeySecret = prefStore.getString("oss_accessKeySecret");
        prefStore.getString("oss_expiration");
        this.securityToken = prefStore.getString("oss_securityToken");
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailsViewHolder holder, int position) {
        //私有存储桶图片获取
        ossClient = new OssClient(context.getApplicationContext(),
                accessKeyId,
                accessKeySecret,
                "http://oss-cn-shanghai.aliyuncs.com",
                "bucket-shanghai-dev",
                securityToken);
        // init runs before getObjectUrl, the same order in which every bind uses the client.
        ossClient.init();

        // The stored key from getSpecImg() becomes a loadable URL through the client, and Glide
        // then loads that URL.
        String specImgUrl = ossClient.getObjectUrl(goods.get(position).getSpecImg());

        Glide.with(context)
                .load(specImgUrl)
                .error(R.mipmap.ic_empty_photo)
                .fitCenter()
                .into(holder.goodsImage);

        holder.nameView.setText(goods.get(position).getGoodsName());

        // For example, spec values Red and XL show as "Red XL", joined by a single space.
        holder.typeView.setText(goods.get(position).getGoodsSpec1Value() + " " + goods.get(position).getGoodsSpec2Value());

        // The final price is passed as the format argument of the rmb_X string resource.
        holder.priceView.setText(context.getString(R.string.rmb_X, goods.get(position).getPriceFinal()));

        // String.valueOf is needed because setText with a bare int would treat the number as a
        // string resource id.
        holder.numView.setText(String.valueOf(goods.get(position).getNum()));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never indexes into it.
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public OrderDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OrderDetailsViewHolder(inflater.inflate(R.layout.item_order_details, viewGroup, false));
    }

    class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView nameView;
        private TextView typeView;
        private TextView priceView;
        private TextView numView;

        public OrderDetailsViewHolder(View itemView) {
            super(itemView);

            // The five views are looked up once here and reused on every bind of this holder.
            goodsImage = (ImageView) itemView.findViewById(R.id.draw_goods);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            numView = (TextView) itemView.findViewById(R.id.tv_num);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
