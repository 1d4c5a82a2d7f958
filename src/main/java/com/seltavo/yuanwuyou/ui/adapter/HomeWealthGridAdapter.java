/*
 * Fills a grid of wealth-helper entries from one HomeBase, using side to choose between its two
 * lists: the left side's TypeFamily list or the right side's TypeEducation list. Both getItemCount
 * and onBindViewHolder ask homeBase for the chosen list on every call, so the grid follows
 * whatever lists homeBase holds at that moment. Row taps go to an optional listener with the
 * position only, so the listener has to know the side to find the entry.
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
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.TypeEducation;
import com.seltavo.yuanwuyou.bean.TypeFamily;

import java.util.List;

/**
 * 首页之财富助手
 */
public class HomeWealthGridAdapter extends RecyclerView.Adapter<HomeWealthGridAdapter.ItemViewHolder> {
	private Context context;
	/**
	 * Only 0 picks the left list; any other value, not just 1, picks the right one.
	 */
	private int side =0;  //左0，右是1
	private LayoutInflater inflater;
	private HomeBase homeBase;
	private List<TypeFamily> familyItems;
	private List<TypeEducation> educationItems;
	private ItemClickListener listener;

	public HomeWealthGridAdapter(Context context, HomeBase homeBase,int side) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.homeBase = homeBase;
		this.side =side;
	}

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		listener = itemClickListener;
	}

	@Override
	public void onBindViewHolder(@NonNull ItemViewHolder holder, int i) {
		if(side==0){
			// Re-read on each bind rather than cached. This field and educationItems only keep the
			// list that was fetched last.
			familyItems = homeBase.getmDataWealthLeft().getmTypeFamilyList();
			holder.nameView.setText(familyItems.get(i).getTitle());
			com.bumptech.glide.Glide.with(context).load(familyItems.get(i).getImg()).fitCenter().into(holder.iconView);
		}else{
			educationItems = homeBase.getmDataWealthRight().getmTypeEducationList();
			holder.nameView.setText(educationItems.get(i).getTitle());
			com.bumptech.glide.Glide.with(context).load(educationItems.get(i).getImg()).fitCenter().into(holder.iconView);
		}

	}

	@Override
	public int getItemCount() {
		//返回财富数据有多少个
		if(side==0){
			// Only the inner list is null-checked, so getmDataWealthLeft or getmDataWealthRight
			// must not return null. For example, side 1 with three education entries gives 3 rows,
			// bound at positions 0 to 2.
			return homeBase.getmDataWealthLeft().getmTypeFamilyList() == null ? 0 : homeBase.getmDataWealthLeft().getmTypeFamilyList().size();
		}else{
			return homeBase.getmDataWealthRight().getmTypeEducationList() == null ? 0 : homeBase.getmDataWealthRight().getmTypeEducationList().size();
		}

	}

	@Override
	@NonNull
	public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new ItemViewHolder(inflater.inflate(R.layout.item_gridview_service_adapter, viewGroup, false));
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {
		private ImageView iconView;
		private TextView nameView;

		public ItemViewHolder(View view) {
			super(view);
			iconView = (ImageView) view.findViewById(R.id.img_view_icon);
			nameView = (TextView) view.findViewById(R.id.tv_view_name);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onItemClick(view, getPosition());
					}
				}
			});
		}
	}

	public interface ItemClickListener {
		void onItemClick(View view, int i);
	}
}
