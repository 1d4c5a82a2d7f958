/*
 * Shows goods search results in a RecyclerView, one row per ObjectRecordsBean in records, with an
 * image, name, price and payment count. The constructor reads OSS credentials from shared
 * preferences once. Each bind builds an OssClient from those credentials to turn the record's
 * image key into a URL that Glide loads. Row taps go to an optional GoodsItemClickListener. The
 * delete path runs from the row's delete icon through a confirmation dialog to removeItem, which
 * edits the shared records list and notifies the RecyclerView.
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

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.ObjectRecordsBean;
import com.seltavo.yuanwuyou.view.RoundedImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.GoodsViewHolder>{
    private Context context;
    private GoodsItemClickListener itemClickListener;
    /**
     * Overwritten on every bind with the record at the bound position, so it only refers to a
     * meaningful row while onBindViewHolder runs.
     */
    private ObjectRecordsBean currentRecord;
    /**
     * Replaced with a new client on each bind, built from the credential strings below.
     */
    private OssClient ossClient;
    private SharedPrefsHelper preferences;
    /**
     * The three credential strings are filled only in the constructor, so preference changes made
     * later are not seen by an adapter that already exists.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";

    /**
     * Public, and kept as the same list object the caller passed in; removeItem removes from this
     * list, so the caller's list shrinks with it.
     */
    public List<ObjectRecordsBean> records;
    public SearchGoodsAdapter(Context context, List<ObjectRecordsBean> records) {
        this.context = context;
        this.records = records;

        preferences = new SharedPrefsHelper(context);
        accessKeyId = preferences.getString("oss_accessKeyId");
        accessKeySecret = preferences.getString("oss_accessKeySecret");
        preferences.getString("oss_expiration");
        securityToken = preferences.getString("oss_securityToken");

    }
    /**
     * 删除弹窗
     */
    private void showDeleteDialog(int position) {
        // A new dialog is built on every call. Cancel only dismisses it, while Delete first
        // removes the row at position and then dismisses.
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
        // Applied after show; from then on a tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setOnItemClickListener(GoodsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, final int position) {
        currentRecord = records.get(position);

        // The client is rebuilt on every bind from the stored credentials, and init is called on
        // it before getObjectUrl maps the record's subject image key to the URL handed to Glide.
        ossClient = new OssClient(context.getApplicationContext(),accessKeyId, accessKeySecret,
                "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossClient.init();
        String imageName = ossClient.getObjectUrl(currentRecord.getSubjectImg());
        // The placeholder shows until the image is loaded, and fitCenter scales the image to fit
        // inside the view without cropping.
        Glide.with(context).load(imageName).placeholder(R.mipmap.ic_empty_photo).fitCenter().into(holder.image);
        holder.nameView.setText(currentRecord.getSubject());
        // rmb_X is a format string that receives the price. The sales line appends "人付款" to the
        // order count, so 12 orders shows as "12人付款".
        holder.priceView.setText(context.getString(R.string.rmb_X, currentRecord.getPrice()));
        holder.salesView.setText(currentRecord.getOrderNum() + "人付款");
        //删除图片
        holder.deleteIcon.setVisibility(View.GONE);

        // The listener captures the position passed to this bind, so the dialog acts on the index
        // the row had when it was last bound.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return records == null ? 0 : records.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gridview_shop_like_adapter, null,false));


    }


    class GoodsViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private ImageView deleteIcon;
        private TextView nameView;
        private TextView priceView;
        private TextView salesView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_view_icon);
            deleteIcon= itemView.findViewById(R.id.goods_delete);
            nameView = itemView.findViewById(R.id.tv_view_name);
            priceView = itemView.findViewById(R.id.tv_discount_price);
            salesView = itemView.findViewById(R.id.tv_original_num);
            // Set once per holder. The position is read when the tap happens, and taps are ignored
            // while no listener is set.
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
        // The element is removed from the list before the RecyclerView is notified, so the
        // notifications match the list. The range change then rebinds rows from position onward so
        // their captured positions shift down: after removing index 2 of five rows, the rows that
        // were at 3 and 4 rebind as 2 and 3.
        records.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }
    public interface GoodsItemClickListener {
        void onItemClick(View v, int position);
    }
}
