/*
 * Address list built on SmartRecyclerAdapter, which receives the list and the row layout.
 * onBindViewHolder fills buyer, phone and address, shows a default-address badge from isMain, and
 * hands the editor control an OnClickListener. When tapped, that listener forwards to the
 * AddressItemClickListener registered through setOnItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.List;

public class AddressRecyclerAdapter extends SmartRecyclerAdapter<AddressModel> {

    /**
     * Null until setOnItemClickListener is called; editor taps are ignored while it is null.
     */
    private AddressItemClickListener itemClickListener;

    public AddressRecyclerAdapter(List<AddressModel> list, int type) {
        super(list, R.layout.item_recycleview_address);
    }

    public void setOnItemClickListener(AddressItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder smartViewHolder, AddressModel addressModel, int position) {
        smartViewHolder.text(R.id.tx_name, addressModel.getBuyer());
        smartViewHolder.text(R.id.tx_tel, addressModel.getTel());
        smartViewHolder.text(R.id.tx_address, addressModel.getAddress());

        // An isMain value of 2 marks the default address. Any other value, for example 0 or 1,
        // hides the badge.
        if (2 == addressModel.getIsMain()) {
            // 默认地址
            smartViewHolder.findViewById(R.id.tv_status).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between default and ordinary addresses.
            smartViewHolder.findViewById(R.id.tv_status).setVisibility(View.INVISIBLE);
        }

        smartViewHolder.a(R.id.tx_editor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so one registered after binding still
                // receives clicks.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * 地址item 点击监听
     */
    public interface AddressItemClickListener {
        /**
         * Receives the tapped view and the position captured when the row was bound.
         */
        void onItemClick(View view, int position);
    }
}
