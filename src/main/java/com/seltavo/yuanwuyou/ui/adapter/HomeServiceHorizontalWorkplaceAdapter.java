/*
 * Turns a list of TypeFamily entries into RecyclerView rows from the workplace row layout, each
 * filled with a title and a Glide-loaded image. Taps are reported to an optional listener with the
 * row's view and position. getItemCount sizes the list, and onCreateViewHolder inflates rows and
 * looks up their views once. onBindViewHolder then refills the rows as they are reused.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.TypeFamily;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class HomeServiceHorizontalWorkplaceAdapter extends RecyclerView.Adapter<HomeServiceHorizontalWorkplaceAdapter.ItemViewHolder> {
	private Context context;
	private LayoutInflater inflater;
	private List<TypeFamily> items;
	private ItemClickListener listener;

	public HomeServiceHorizontalWorkplaceAdapter(Context context, List<TypeFamily> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Stored by reference; the adapter neither copies nor changes it.
		items = list;
	}

	@Override
	public void onBindViewHolder(@NonNull ItemViewHolder holder, int i) {
		holder.nameView.setText(items.get(i).getTitle());
		com.bumptech.glide.Glide.with(context).load(items.get(i).getImg()).fitCenter().into(holder.iconView);
	}

	@Override
	public int getItemCount() {
		// Returns 0 for a null list, which keeps onBindViewHolder from ever indexing into it.
		return items == null ? 0 : items.size();
	}

	@Override
	@NonNull
	public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new ItemViewHolder(inflater.inflate(R.layout.item_gridview_service_workplace_adapter, viewGroup, false));
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {
		private RadiusImageView iconView;
		private TextView nameView;

		public ItemViewHolder(View view) {
			super(view);
			iconView = (RadiusImageView) view.findViewById(R.id.img_view_icon);
			nameView = (TextView) view.findViewById(R.id.tv_view_name);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Without a listener the tap does nothing. Since the field is read on each
					// tap, replacing the listener later affects existing rows too.
					if (listener != null) {
						listener.onItemClick(view, getPosition());
					}
				}
			});
		}
	}

	public void setItemClickListener(ItemClickListener listener) {
		this.listener = listener;
	}

	public interface ItemClickListener {
		void onItemClick(View view, int i);
	}
}
