/*
 * Shows favourite items (ShopTimeData) as grid cells with an image, a name, a ￥-prefixed price and
 * a paid-count line, and lets the user remove a cell after confirming. Each bind sets a handler on
 * the delete icon. That handler finds the holder's current adapter position and opens
 * showDeleteDialog. If the user confirms, removeItem deletes the entry from the public items list
 * and notifies RecyclerView. Taps elsewhere on a cell go to the optional item listener instead.
 * Because items is public and removeItem changes it in place, other code holding the same list
 * also sees the deletion.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.view.RoundedImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

/**
 * @desc 收藏商品列表-适配器
 */
public class GridViewItemShopLikeAdapter extends RecyclerView.Adapter<GridViewItemShopLikeAdapter.ShopLikeViewHolder> {

    private Context context;
    /**
     * Public and shared by reference. removeItem calls remove on it, so it must be a mutable list:
     * a fixed-size list throws UnsupportedOperationException.
     */
    public List<ShopTimeData> items;
    /**
     * Set on every bind to the item just bound.
     */
    private ShopTimeData currentItem;
    private ShopLikeItemClickListener itemClickListener;

    public GridViewItemShopLikeAdapter(Context context, List<ShopTimeData> items) {
        this.context = context;
        this.items = items;
    }

    //定义回调接口
    public interface ShopLikeItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The listener is read when a tap happens, so replacing it takes effect at once for existing
     * cells.
     */
    public void setOnItemClickListener(ShopLikeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopLikeViewHolder holder, int position) {
        // getImg goes to setImageResource, so it must be a drawable resource id.
        currentItem = items.get(position);
        holder.iconView.setImageResource(currentItem.getImg());
        holder.nameView.setText(currentItem.getName());
        // String concatenation prefixes the yuan sign: a price of 29 shows as "￥29".
        holder.discountPriceView.setText("￥" + currentItem.getPrice());
        // A count of 120 shows as "120人付款".
        holder.originalNumView.setText(currentItem.getNum() + "人付款");
        // 添加删除按钮的点击事件监听器
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            // A new listener replaces the one from the holder's previous item on every bind, so
            // the icon never acts on an item the holder showed before.
            @Override
            public void onClick(View view) {
                // 弹出对话框，询问用户是否删除
                int current = holder.getAdapterPosition();
                // The position is read at click time, not taken from the bind argument, because
                // earlier removals shift positions without rebinding every holder. NO_POSITION
                // means the holder is being removed or is detached, so the click is dropped.
                if (current != RecyclerView.NO_POSITION) {
                    showDeleteDialog(current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ShopLikeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_shop_like_adapter, null, false);
        return new ShopLikeViewHolder(view);
    }

    /**
     * Non-static, so its click handler can reach itemClickListener.
     */
    class ShopLikeViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView iconView;
        private ImageView deleteView;
        private TextView nameView;
        private TextView discountPriceView;
        private TextView originalNumView;

        public ShopLikeViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            iconView = itemView.findViewById(R.id.img_view_icon);
            deleteView = itemView.findViewById(R.id.goods_delete);
            nameView = itemView.findViewById(R.id.tv_view_name);
            discountPriceView = itemView.findViewById(R.id.tv_discount_price);
            originalNumView = itemView.findViewById(R.id.tv_original_num);
            // 添加点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored while no listener is set.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

    // 定义删除对话框
    private void showDeleteDialog(final int position) {
        // The dialog uses the ShareTheme style and its content is inflated from the
        // delete-confirmation layout.
        final Dialog dialog = new Dialog(context, R.style.ShareTheme);
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_doods_delete, null);
        TextView tv_title = customView.findViewById(R.id.tv_title);
        TextView tv_content = customView.findViewById(R.id.tv_content);
        // The two views are SuperButtons held as Button variables. The assignment compiles only
        // because SuperButton is a Button subclass.
        Button cancelBtn = (SuperButton) customView.findViewById(R.id.view_join_circle);
        Button deleteBtn = (SuperButton) customView.findViewById(R.id.view_join_information);
        // The texts are set in code, so the layout's own texts for these views are replaced each
        // time the dialog opens.
        tv_content.setText("确认删除，删除后不可恢复");
        cancelBtn.setText("取消");
        deleteBtn.setText("删除");

        // 设置取消按钮点击事件
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. The list and adapter are untouched.
                dialog.dismiss();
            }
        });

        // 设置删除按钮点击事件
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除操作
                // 调用删除方法
                removeItem(position);
                // 关闭对话框
                dialog.dismiss();
            }
        });

        // 显示对话框
        dialog.setContentView(customView);
        // Shown after the content is set, so the dialog appears with the custom layout.
        dialog.show();
        // Touching outside no longer closes the dialog. It can still be closed by either button or
        // by the back key.
        dialog.setCanceledOnTouchOutside(false);
    }

    // 定义删除方法
    public void removeItem(int position) {
        // 从数据集中移除指定位置的数据项
        items.remove(position);
        // 通知适配器数据集发生变化，删除了一个数据项
        notifyItemRemoved(position);
        // 通知适配器数据集发生变化，从删除位置开始，后面的数据项的位置都发生了变化
        notifyItemRangeChanged(position, getItemCount());
    }
}
