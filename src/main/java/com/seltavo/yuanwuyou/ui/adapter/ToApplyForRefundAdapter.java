/*
 * Lists order goods for an after-sales request. The constructor reads object-storage credentials
 * from shared preferences. Each bind then builds a storage client from them, turns the goods' spec
 * image path into a URL for Glide, and fills in the name, spec values, final price and quantity.
 * It also shows or hides the row's checkbox based on the refundType fixed at construction and the
 * item's own state. Row clicks go to the listener set through setItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class ToApplyForRefundAdapter extends RecyclerView.Adapter<ToApplyForRefundAdapter.RefundViewHolder> {

    public interface RefundCallback {
    }

    public interface RefundItemClickListener {
        void onItemClick(View v, int pos);
    }

    // 回调未被保存
    public void setRefundCallback(RefundCallback refundCallback) {
    }

    /**
     * Set once in the constructor and never changed, so every row takes the same branch of the
     * switch in onBindViewHolder.
     */
    private int refundType;
    private List<OrderGoodsBean> orderGoods = null;
    private OrderGoodsBean currentOrderGoods;
    private Context context;
    private LayoutInflater inflater;
    private RefundItemClickListener itemClickListener;

    public void setItemClickListener(RefundItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ToApplyForRefundAdapter(Context context, List<OrderGoodsBean> orderGoods, int refundType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orderGoods = orderGoods;

        //申请售后部分参数
        this.refundType = refundType;

        // Credentials are read by key only here, so values changed in preferences later are not
        // seen by an adapter that already exists.
        prefsStore = new SharedPrefsHelper(context);
        accessKeyId = prefsStore.getString("oss_accessKeyId");
        accessKeySecret = prefsStore.getString("oss_accessKeySecret");
        prefsStore.getString("oss_expiration");
        securityToken = prefsStore.getString("oss_securityToken");

    }


    @Override
    public void onBindViewHolder(@NonNull RefundViewHolder refundViewHolder, int i) {
        //商品名称
        refundViewHolder.nameText.setText(orderGoods.get(i).getGoodsName());
        currentOrderGoods = orderGoods.get(i);

        //商品图片
        initOssClient();
        // initOssClient has just replaced ossClient with a client built from the stored
        // credentials, so this URL lookup always runs on a client that has been set up.
        String GoodsImgUrl = ossClient.getObjectUrl(currentOrderGoods.getSpecImg());

        Glide.with(context).load(GoodsImgUrl).error(R.mipmap.ic_empty_photo).fitCenter().into(refundViewHolder.goodsImage);

        //类型
        refundViewHolder.typeText.setText(currentOrderGoods.getGoodsSpec1Value() + " " + currentOrderGoods.getGoodsSpec2Value());
        //价格
        refundViewHolder.priceText.setText(context.getString(R.string.rmb_X, currentOrderGoods.getPriceFinal()));

        //数量
        refundViewHolder.numText.setText(String.valueOf(currentOrderGoods.getNum()));

        int orderState = currentOrderGoods.getState();//获取当前商品订单状态

        //申请售后部分按钮隐藏显示
        switch (refundType) {
            // Case 1 changes nothing, and neither do values that are not listed. Because
            // refundType never changes, the checkbox keeps the visibility from the inflated
            // layout.
            case 1:

                break;
            case 2:
                refundViewHolder.checkBox.setVisibility(View.GONE);
                break;
            // For these types the checkbox depends on the item's own state. Example: with
            // refundType 3, an item in state 2 hides the checkbox and an item in state 1 shows it.
            case 3:
            case 4:
            case 9:
            case 13:
                //申请售后的时候
                if (2 == orderState) {
                    refundViewHolder.checkBox.setVisibility(View.GONE);
                } else {
                    refundViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                refundViewHolder.checkBox.setVisibility(View.GONE);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return orderGoods == null ? 0 : orderGoods.size();
    }

    @NonNull
    @Override
    public ToApplyForRefundAdapter.RefundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RefundViewHolder(inflater.inflate(R.layout.item_to_apple_for_refund, viewGroup, false));
    }

    //申请售后部分参数

    private String accessKeyId = "";                //OSS临时凭证 accessKeyId
    /**
     * Field initializers run before the constructor body no matter where they appear in the class,
     * so the values read from preferences replace these empty defaults.
     */
    private String accessKeySecret = "";            //OSS临时凭证 accessKeySecret
    private String securityToken = "";              //OSS临时凭证 securityToken

    private SharedPrefsHelper prefsStore;
    private OssClient ossClient;

    /**
     * Replaces ossClient with a new client for the current credentials and the fixed endpoint and
     * bucket, and calls init before anything uses it.
     */
    private void initOssClient() {
        ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret,
                "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossClient.init();
    }

    class RefundViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private ImageView goodsImage;
        private TextView nameText;
        private TextView typeText;
        private TextView priceText;
        private TextView numText;

        public RefundViewHolder(View itemView) {
            super(itemView);

            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            goodsImage = (ImageView) itemView.findViewById(R.id.draw_goods);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            numText = (TextView) itemView.findViewById(R.id.tv_num);

            // Attached once per holder. The position is read at click time, and nothing happens
            // while no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
