/*
 * Shows browse records of goods in a grid with an image, subject, price and sale count, and lets
 * the user remove an entry after confirming. The constructor reads OSS credentials from
 * SharedPrefsHelper once, so those stored values must be in place before the adapter is created,
 * and later changes to them are not seen. Each bind builds an OssClient from those credentials to
 * get the URL for the record's image. Confirming a deletion sends a remove-collection request with
 * the user's token. On success it shows the response message, then drops the record from the list;
 * other cell clicks go to an optional listener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.BrowseRecordBean;
import com.seltavo.yuanwuyou.view.RoundedImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

//Adapter的实现
//点击事件的监听
//绑定数据后回调
//返回数据的大小
//创建ViewHolder
//Adapter中嵌套ViewHolder对象。需要实现ViewHolder对象
public class CollectionGoodsGridViewItemShopAdapter extends RecyclerView.Adapter<CollectionGoodsGridViewItemShopAdapter.CollectionGoodsShopViewHolder> {


    /**
     * The caller's list, kept by reference, which removeItem changes in place.
     */
    private List<BrowseRecordBean> records;
    private Context context;
    /**
     * Reassigned on every bind, so it holds only the client built for the most recent row.
     */
    private OssClient ossClient;
    /**
     * Replaced in the constructor by the stored values. Every OssClient built during binding uses
     * these copies.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    private SharedPrefsHelper prefs;


    //1.提供接口
    //点击事件的监听
    public interface CollectionGoodsShopItemClickListener {
        void onItemClick(View view, int position); //创建响应响应函数
    }

    private CollectionGoodsShopItemClickListener listener;
    /**
     * Overwritten on each bind, so it holds only the last bound record.
     */
    private BrowseRecordBean currentRecord;

    public void setOnItemClickListener(CollectionGoodsShopItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Credentials are read here once and kept for the adapter's lifetime.
     */
    public CollectionGoodsGridViewItemShopAdapter(Context context, List<BrowseRecordBean> records) {
        this.context = context;
        this.records = records;
        prefs = new SharedPrefsHelper(context);
        accessKeyId = prefs.getString("oss_accessKeyId");
        accessKeySecret = prefs.getString("oss_accessKeySecret");
        prefs.getString("oss_expiration");
        securityToken = prefs.getString("oss_securityToken");
    }


    @Override
    public void onBindViewHolder(CollectionGoodsShopViewHolder holder, int position) {
        currentRecord = records.get(position);
        // A new client is built and initialised on each bind from the stored credentials, then
        // asked through getObjectUrl for the URL of the record's subjectImg. If Glide cannot load
        // that URL, the cell shows ic_empty_photo.
        ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "example-bucket", securityToken);
        ossClient.init();
        String imageUrl = ossClient.getObjectUrl(currentRecord.getSubjectImg());
        com.bumptech.glide.Glide.with(context)
                .load(imageUrl)
                .error(R.mipmap.ic_empty_photo)
                .fitCenter()
                .into(holder.icon);
        holder.name.setText(currentRecord.getSubject());
        // The description line is hidden in this grid, so the shared layout shows only name, price
        // and sale count.
        holder.description.setVisibility(View.GONE);
        // The price is formatted through the rmb_X string resource with commonPrice as its
        // argument.
        holder.discountPrice.setText(context.getString(R.string.rmb_X, currentRecord.getCommonPrice()));
        // saleNum gets a 人购买 suffix, so 8 reads 8人购买.
        holder.saleNum.setText(currentRecord.getSaleNum() + "人购买");

        // The lambda captures this bind's position, and the dialog and deleteGoods use that index
        // to pick the record.
        holder.deleteButton.setOnClickListener(view -> showDeleteDialog(position));
    }

    @Override
    public int getItemCount() {
        // 返回数据的大小
        return records == null ? 0 : records.size();
    }

    /**
     * Captures the record before sending the removal keyed by its goodsId, so on success indexOf
     * finds its current index even if the list has shifted. If the record is gone, the list is
     * left alone.
     */
    private void deleteGoods(int position) {
        BrowseRecordBean record = records.get(position);
        ApiClient.removeCollection(String.valueOf(records.get(position).getGoodsId()), QuanOKApplication.getInstance().getUserInfo().getToken(), new BaseObserver<BaseResponse>(context) {

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // The server's resMsg is passed to a_2.a before the row is removed.
                a_2.a(response.resMsg);
                int index = records.indexOf(record);
                if (index >= 0) {
                    removeItem(index);
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // On failure the list stays as it is and only the exception message goes to a_2.a.
                a_2.a(e.getMessage());
            }
        });
    }

    /**
     * Cancel only dismisses the dialog. Delete starts the request and dismisses at once, so the
     * row disappears only after the server answers successfully.
     */
    private void showDeleteDialog(int position) {
        final Dialog dialog = new Dialog(context, R.style.ShareTheme);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_doods_delete, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        Button cancel = (SuperButton) view.findViewById(R.id.view_join_circle);
        Button delete = (SuperButton) view.findViewById(R.id.view_join_information);
        content.setText("确认删除，删除后不可恢复");
        cancel.setText("取消");
        delete.setText("删除");
        //设置按下按钮的动作
        cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        delete.setOnClickListener(view1 -> {
            deleteGoods(position);
            dialog.dismiss();
        });

        dialog.setContentView(view);

        dialog.show();
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Removes and animates the entry, then rebinds from position onward so later cells' delete
     * lambdas capture their new indexes. Removing index 2 of 6 leaves 5 entries and rebinds from
     * index 2.
     */
    public void removeItem(int position) {
        records.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }


    @Override
    public CollectionGoodsShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the constructor's context rather than the parent's, and inflates without a parent,
        // so RecyclerView supplies layout params when it attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_shop_like_adapter, null, false);
        CollectionGoodsShopViewHolder holder = new CollectionGoodsShopViewHolder(view);
        return holder;
    }


    //Adapter中嵌套ViewHolder对象
    //需要实现ViewHolder对象
    class CollectionGoodsShopViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView icon;
        private ImageView deleteButton;
        private TextView name, description, discountPrice, saleNum;

        public CollectionGoodsShopViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            deleteButton = itemView.findViewById(R.id.goods_delete);
            name = itemView.findViewById(R.id.tv_view_name);
            description = itemView.findViewById(R.id.tv_shuoming);
            discountPrice = itemView.findViewById(R.id.tv_discount_price);
            saleNum = itemView.findViewById(R.id.tv_original_num);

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
