/*
 * Builds the rows of a goods search filter panel, where each DataScreening item gives a row title
 * and the tag strings shown under it. Binding picks one of three styles by title and attaches a
 * selection listener. Each listener turns the chosen tags into request parameters kept in fields
 * shared by all rows, then calls the fragment's loadGoods with every current parameter. A choice
 * in one row is therefore sent again with later choices in other rows, and because the ship-place
 * and province rows both write the area and region fields, the most recent of those two choices
 * wins.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ToastUtil;
import com.seltavo.yuanwuyou.bean.DataScreening;
import com.seltavo.yuanwuyou.ui.fragment.SearchViewGoodsFragment;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.List;

public class ScreeningSearchAdapter extends RecyclerView.Adapter<ScreeningSearchAdapter.FilterViewHolder> {

    private List<DataScreening> filterList;
    private LayoutInflater inflater;
    private SearchViewGoodsFragment fragment;
    private ItemClickListener itemClickListener;

    /**
     * These raw fields hold comma-joined tag text; loadGoods never receives them directly, only
     * the values derived from them below.
     */
    String serviceFilter = "";//折扣和服务
    String shipPlaceFilter = "";//发货地
    String provinceFilter = "";//省份
    String areaFilter = "";//地区
    /**
     * Derived parameters for loadGoods; each starts empty, and a listener resets the ones it owns
     * to empty when its row's selection matches no known combination.
     */
    String vipDiscountFilter = "";
    String mailFilter = "";
    String regionFilter = "";
    String reductionFilter = "";

    /**
     * The sort and paging values go unchanged with every request from this class: page 1, 20
     * items, ascending by sale_num.
     */
    String sortOrder = "asc";//排列方式
    String sortField ="sale_num";//排列字段

    int pageNum = 1;//页码
    int pageSize = 20;//条数


    public ScreeningSearchAdapter(SearchViewGoodsFragment fragment, List<DataScreening> data) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getBaseActivity());
        this.filterList = data;
    }

    @Override
    public int getItemCount() {
        return filterList == null ? 0 : filterList.size();
    }

    /**
     * Looks up each selected index in the layout's adapter, joins the items with commas and trims
     * the trailing comma. For indices [0, 2] over the tags 包邮, 满减 and VIP折扣, the builder holds
     * "包邮,VIP折扣," and the result is "包邮,VIP折扣"; an empty selection returns an empty string.
     */
    private String joinSelectedTags(FlowTagLayout flowTagLayout, List<Integer> selectedList) {
        StringBuilder tabs = new StringBuilder();
        for (int id : selectedList) {
            tabs.append(flowTagLayout.getAdapter().getItem(id));
            tabs.append(",");
        }
        return !TextUtils.isEmpty(tabs.toString()) ? tabs.toString().substring(0, tabs.toString().length() - 1) : tabs.toString();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        holder.titleView.setText(filterList.get(position).getName());
        List<String> mlist = filterList.get(position).getMlist();
        // The tag strings are copied into an array because that array is what each branch hands to
        // its tag adapter at the end.
        String[] mVals = mlist.toArray(new String[mlist.size()]);
        TagAdapter tagAdapter  = null;



        // Titles are matched by exact text; a title that matches none of the three branches gets
        // only its text, with no tag adapter or listener attached.
        if ("折扣和服务".equals(filterList.get(position).getName())) {
            holder.titleView.setTextColor(fragment.getResources().getColor(R.color.black));
            holder.titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            holder.titleView.setTextSize(14);

             tagAdapter = new TagAdapter(fragment.getBaseActivity());
            holder.tagLayout.a(tagAdapter);
            holder.tagLayout.a(2);
            holder.tagLayout.a(new FlowTagLayout.e() {

                @Override
                public void a(FlowTagLayout parent, int position, List<Integer> selectedList) {
                    serviceFilter = joinSelectedTags(parent, selectedList);
                    ToastUtil.showToast(serviceFilter);
                    // The whole joined string is compared, so only these three exact combinations
                    // set flags. For example, 包邮 alone sends mail 2, an empty reduction and VIP 2,
                    // while 满减 alone falls through to the last branch and clears all three.
                    if ("包邮".equals(serviceFilter)){
                        mailFilter = "2";
                        reductionFilter = "";
                        vipDiscountFilter = "2";
                    }else if ("包邮,满减".equals(serviceFilter)){
                        mailFilter = "2";
                        reductionFilter = "1";
                        vipDiscountFilter = "2";
                    }else if ("包邮,满减,VIP折扣".equals(serviceFilter)){
                        mailFilter = "2";
                        reductionFilter = "1";
                        vipDiscountFilter = "1";
                    }else{
                        mailFilter = "";
                        reductionFilter = "";
                        vipDiscountFilter = "";
                    }

                    // Arguments go in the order sort, field, page, size, area, VIP, mail, region,
                    // reduction; the current ship-place or province values are sent along
                    // unchanged.
                    fragment.loadGoods(sortOrder,sortField,String.valueOf(pageNum),String.valueOf(pageSize),areaFilter,vipDiscountFilter,mailFilter,regionFilter,reductionFilter);


                }
            });
            tagAdapter.c(mVals);

        }else if("发货地".equals(filterList.get(position).getName())){
            holder.titleView.setTextColor(fragment.getResources().getColor(R.color.black));
            holder.titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            holder.titleView.setTextSize(14);
            // Only this branch makes the area view visible.
            holder.areaView.setVisibility(View.VISIBLE);
             tagAdapter = new TagAdapter(fragment.getBaseActivity());
            holder.tagLayout.a(tagAdapter);
            holder.tagLayout.a(1);
            holder.tagLayout.a(new FlowTagLayout.e() {

                @Override
                public void a(FlowTagLayout parent, int position, List<Integer> selectedList) {
                    shipPlaceFilter = joinSelectedTags(parent, selectedList);
                    com.xuexiang.xutil.e.a_2.a(shipPlaceFilter);
                    // Each preset fills either regionFilter with a province list or areaFilter
                    // with a city list, never both. For 珠三角, the nine cities go into areaFilter
                    // and regionFilter is cleared.
                    if ("江浙沪".equals(shipPlaceFilter)){
                        regionFilter = "江苏,上海,浙江";
                        areaFilter = "";
                    }else if ("珠三角".equals(shipPlaceFilter)){
                        regionFilter = "";
                        areaFilter = "广州,佛山,肇庆,深圳,东莞,惠州,珠海,中山,江门";
                    }else if ("港澳台".equals(shipPlaceFilter)){
                        regionFilter = "台湾省,香港特别行政区,澳门特别行政区";
                        areaFilter = "";
                    }else{
                        regionFilter = "";
                        areaFilter = "";
                    }


                    fragment.loadGoods(sortOrder,sortField,String.valueOf(pageNum),String.valueOf(pageSize),areaFilter,vipDiscountFilter,mailFilter,regionFilter,reductionFilter);

                }
            });
            tagAdapter.c(mVals);

        } else if ("省份".equals(filterList.get(position).getName())
        ){
            holder.titleView.setTextColor(fragment.getResources().getColor(R.color.app_gray9a9a9a));
            holder.titleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            holder.titleView.setTextSize(12);
             tagAdapter = new TagAdapter(fragment.getBaseActivity());
            holder.tagLayout.a(tagAdapter);
            holder.tagLayout.a(1);
            holder.tagLayout.a(new FlowTagLayout.e() {

                @Override
                public void a(FlowTagLayout parent, int position, List<Integer> selectedList) {
                    provinceFilter = joinSelectedTags(parent, selectedList);
                    com.xuexiang.xutil.e.a_2.a(provinceFilter);
                    // A province choice replaces any ship-place preset: region is cleared and the
                    // joined province names become the area, so two selected provinces are sent as
                    // one comma-separated area string.
                    regionFilter = "";
                    areaFilter = provinceFilter;

                    fragment.loadGoods(sortOrder,sortField,String.valueOf(pageNum),String.valueOf(pageSize),areaFilter,vipDiscountFilter,mailFilter,regionFilter,reductionFilter);
                }
            });
            tagAdapter.c(mVals);

        }

    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_screening, parent, false);
        return new FilterViewHolder(view);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView areaView;
        private FlowTagLayout tagLayout;



        public FilterViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_tiele);
            areaView = (TextView) itemView.findViewById(R.id.tv_area);
            tagLayout = (FlowTagLayout) itemView.findViewById(R.id.flowlayout_single_select_cancelable);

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

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
