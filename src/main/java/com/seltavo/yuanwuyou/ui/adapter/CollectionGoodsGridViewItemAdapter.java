/*
 * Shows collected goods in a grid, each cell with an image, subject, price and collect count, and
 * lets the user remove an entry. The data is the public records field assigned by the caller. The
 * context is taken from the parent in onCreateViewHolder, so binding and deleting rely on a holder
 * having been created first. A cell's delete icon opens a confirmation dialog, and confirming
 * sends a remove-collection request with the signed-in user's token. Only a successful response
 * removes the entry from records and notifies the adapter; other cell clicks go to an optional
 * listener.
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

import com.bumptech.glide.request.RequestOptions;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.bean.RecordsBean;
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
public class CollectionGoodsGridViewItemAdapter  extends RecyclerView.Adapter<CollectionGoodsGridViewItemAdapter.CollectionGoodsViewHolder> {


    /**
     * Read directly by getItemCount and by each bind, where null shows an empty grid; removeItem
     * changes this same list.
     */
    public List<RecordsBean> records;
    /**
     * Assigned from the parent in onCreateViewHolder and then used by Glide, the delete dialog and
     * the request observer.
     */
    private Context context;

    //1.提供接口
    //点击事件的监听
    public interface CollectionGoodsItemClickListener {
        void onItemClick(View view, int position); //创建响应响应函数
    }

    private CollectionGoodsItemClickListener listener;
    /**
     * Holds only the record of the most recent bind, because each onBindViewHolder overwrites it.
     */
    private RecordsBean currentRecord;

    public void setOnItemClickListener(CollectionGoodsItemClickListener listener) {
        this.listener = listener;
    }




    @Override
    public void onBindViewHolder(CollectionGoodsViewHolder holder, int position) {
        // The record is fetched once per bind and read for every field below. If its image fails
        // to load, the cell falls back to the icon_class_shop mipmap.
        currentRecord = records.get(position);
        // 绑定数据后回调
        com.bumptech.glide.Glide.with(context)
                .load(currentRecord.getSubjectImg())
                .fitCenter()
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.icon_class_shop))
                .into(holder.icon);
        holder.name.setText(currentRecord.getSubject());
        holder.discountPrice.setText("￥" + currentRecord.getPrice());
        // collectNum gets a 人付款 suffix, so 12 reads 12人付款.
        holder.originalNum.setText(currentRecord.getCollectNum() + "人付款");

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
     * Captures the record before sending the request keyed by its goodsId. On success indexOf
     * finds where that record sits now, even if the list has shifted meanwhile. If the record is
     * no longer in the list, nothing is removed.
     */
    private void deleteGoods(int position) {
        RecordsBean record = records.get(position);
        ApiClient.removeCollection(String.valueOf(records.get(position).getGoodsId()), QuanOKApplication.getInstance().getUserInfo().getToken(), new BaseObserver<BaseResponse>(context) {

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                int index = records.indexOf(record);
                if (index >= 0) {
                    removeItem(index);
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // A failure leaves the list unchanged and passes only the exception message to
                // a_2.a.
                a_2.a(e.getMessage());
            }
        });
    }

    /**
     * Builds a confirmation dialog from dialog_doods_delete. Cancel only dismisses it. Delete
     * starts deleteGoods and dismisses at once, so the row goes away later, when the request
     * succeeds.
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
     * Removes the entry and animates its removal, then rebinds from position onward so later
     * cells' delete lambdas capture their new indexes. Removing index 1 of 5 leaves 4 entries and
     * rebinds starting at index 1.
     */
    public void removeItem(int position) {
        records.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }


    @Override
    public CollectionGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder creation reassigns context from the parent, and the bind and delete code
        // read this field.
        context = parent.getContext();
        // Inflated without a parent, so the row gets its layout params from the RecyclerView when
        // it is attached.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_shop_like_adapter, null, false);
        CollectionGoodsViewHolder holder = new CollectionGoodsViewHolder(view);
        return holder;
    }


    //Adapter中嵌套ViewHolder对象
    //需要实现ViewHolder对象
    class CollectionGoodsViewHolder extends RecyclerView.ViewHolder {
        private com.seltavo.yuanwuyou.view.RoundedImageView icon;
        private ImageView deleteButton;
        private TextView name, discountPrice, originalNum;

        public CollectionGoodsViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            deleteButton = itemView.findViewById(R.id.goods_delete);
            name = itemView.findViewById(R.id.tv_view_name);
            discountPrice = itemView.findViewById(R.id.tv_discount_price);
            originalNum = itemView.findViewById(R.id.tv_original_num);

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
