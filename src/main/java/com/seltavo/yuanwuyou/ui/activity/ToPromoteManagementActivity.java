/*
 * Shows a fixed list of four product entries, built in code, in a vertical list and lets the user
 * act on each row. initData builds the list and passes it to showList. showList attaches the
 * adapter and both click handlers only when the list has entries; otherwise showEmptyView reveals
 * the placeholder layout. showList and showEmptyView use the views that initView looks up, so
 * initView has to have run before initData.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleOutsideBean;
import com.seltavo.yuanwuyou.ui.adapter.ToPromoteManagementAdapter;
import com.seltavo.yuanwuyou.view.EmptyRecyclerView;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class ToPromoteManagementActivity extends BaseActivity {

    private View top_actionbar;
    private TextView title_tx;
    private EmptyRecyclerView recyclerView;
    private List<CircleOutsideBean> dataList;
    private ToPromoteManagementAdapter adapter;
    /**
     * Placeholder layout that showEmptyView makes visible; it is also registered with the list as
     * its empty view.
     */
    private View emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_promote_management;
    }

    @Override
    protected void initView() {
        top_actionbar = findViewById(R.id.top_actionbar);

        // The title sits inside the included action bar, so it is looked up from top_actionbar
        // rather than from the activity.
        title_tx = (TextView) top_actionbar.findViewById(R.id.title_tx);
        title_tx.setTextSize(18);
        title_tx.setText("推广管理");
        title_tx.setTextColor(getResources().getColor(R.color.black));
        title_tx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        recyclerView = (EmptyRecyclerView) findView(R.id.recyclerView);
        emptyLayout = findViewById(R.id.empty_view);

    }

    @Override
    protected void initData() {
        // Each entry carries an image resource, the name text and two numbers. All four share the
        // same name, so a row tap reports the same text whichever row is tapped.
        dataList = new ArrayList<>();
        dataList.add(new CircleOutsideBean(R.mipmap.icon_home_photo, "浅色破洞九分牛仔裤男春夏季 薄款宽松直筒休闲韩", 120d, 6d));
        dataList.add(new CircleOutsideBean(R.mipmap.icon_shop_time, "浅色破洞九分牛仔裤男春夏季 薄款宽松直筒休闲韩", 130d, 9d));
        dataList.add(new CircleOutsideBean(R.mipmap.icon_shop_photo, "浅色破洞九分牛仔裤男春夏季 薄款宽松直筒休闲韩", 140d, 8d));
        dataList.add(new CircleOutsideBean(R.mipmap.icon_shop_photo, "浅色破洞九分牛仔裤男春夏季 薄款宽松直筒休闲韩", 170d, 12d));
        showList(dataList);
    }

    @Override
    public void widgetClick(View v) {

    }

    private void showList(final List<CircleOutsideBean> items) {

        // A null or empty list skips adapter setup and goes straight to the placeholder. With the
        // four entries built in initData, the first branch is taken.
        if (items != null && items.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ToPromoteManagementAdapter(this, items);
            recyclerView.setAdapter(adapter);
            recyclerView.setEmptyView(emptyLayout);
            adapter.setItemClickListener(new ToPromoteManagementAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Passes the tapped entry's name to a_2.a; position indexes the items list
                    // that was handed to the adapter.
                    a_2.a(items.get(position).getName());
                }
            });
            adapter.setChildClickListener(new ToPromoteManagementAdapter.ChildClickListener() {
                @Override
                public void onChildClick(View view, int position) {
                    // Removal goes through the adapter, which holds the displayed rows; the
                    // position comes from the child view's click.
                    adapter.removeItem(position);
                }
            });
        } else {
            new ArrayList<>();
            showEmptyView();
        }

    }

    private void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        ImageView iv_empty = emptyLayout.findViewById(R.id.iv_empty);
        TextView tv_text = emptyLayout.findViewById(R.id.tv_text);
        // Sets the placeholder's label text; the image view is looked up, but its image is left as
        // the layout defines it.
        tv_text.setText("添加收货地址");
        recyclerView.setEmptyView(emptyLayout);
    }

}
