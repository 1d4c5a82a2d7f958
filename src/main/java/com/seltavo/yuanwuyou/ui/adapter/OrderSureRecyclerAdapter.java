/*
 * Shows delivery addresses on the order-confirmation screen, one row per AddressModel with buyer,
 * phone and a joined address line. Only the arrow image reports clicks, and it sends the row
 * position to an OnAddressClickListener set by the caller.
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
import com.seltavo.yuanwuyou.bean.AddressModel;

import java.util.List;

public class OrderSureRecyclerAdapter extends RecyclerView.Adapter<OrderSureRecyclerAdapter.AddressViewHolder> {
    private List<AddressModel> addresses;
    private Context context;

    private OnAddressClickListener clickListener;

    /**
     * Leaves context and addresses null, so the list counts as empty. Rows can only be created
     * after the two-argument constructor has supplied a context.
     */
    public OrderSureRecyclerAdapter() {
    }

    public OrderSureRecyclerAdapter(Context context, List<AddressModel> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setOnAddressClickListener(OnAddressClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(context);

        View view = inflate.inflate(R.layout.item_order_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // Takes the model directly by position, so addresses must have at least position+1 entries
        // for any shown row.
        AddressModel item = addresses.get(position);

        holder.nameText.setText(item.getBuyer());
        holder.telText.setText(item.getTel());
        // Joins the parts with no separator, so "P", "C", "A" and "12 Road" become "PCA12 Road".
        holder.addressText.setText(item.getProvince() + item.getCity() + item.getArea() + item.getAddress());

        // position is fixed when the row is bound. If the list changes without a rebind, the old
        // index is reported.
        holder.gotoAddressImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at click time, so one set after binding still receives
                // clicks, and with none set the tap does nothing.
                if (clickListener != null) {
                    clickListener.onItemClick(view, position);
                }
            }
        });

    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        private ImageView gotoAddressImage;
        private TextView nameText;
        private TextView telText;
        private TextView addressText;

        public AddressViewHolder(View v) {
            super(v);
            ImageView locationImage = (ImageView) v.findViewById(R.id.img_location);
            gotoAddressImage = (ImageView) v.findViewById(R.id.img_goto_address);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            telText = (TextView) v.findViewById(R.id.tv_tel);
            addressText = (TextView) v.findViewById(R.id.tv_address);
        }
    }

    public interface OnAddressClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return (addresses == null ? 0 : addresses.size());
    }
}
