/*
 * Shows goods-search results in three tabs. initView must run before initData, because initData
 * writes to queryEdit, tabSegment and viewPager, which initView looks up. initData reads the
 * intent extras (result list, query text, level with optional category values, starting tab), puts
 * the query in the box, builds three fragments from those values and binds them to the ViewPager
 * through the inner adapter. Tapping the query box opens SearchViewRecordActivity, and onEvent
 * switches pages when event codes 41 or 48 arrive.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.ObjectRecordsBean;
import com.seltavo.yuanwuyou.ui.fragment.SearchViewAllFragment;
import com.seltavo.yuanwuyou.ui.fragment.SearchViewGoodsFragment;
import com.seltavo.yuanwuyou.ui.fragment.SearchViewStoreFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.List;

public class SearchViewGoodsActivity extends BaseActivity{

    /**
     * Result list taken from the "queryResultList" extra and handed to the first two fragments.
     */
    private List<ObjectRecordsBean> records;
    private View topActionBar;
    private String queryContent = "";
    private ImageView clearButton;
    private EditText queryEdit;
    /**
     * Starting page from the "mViewPagerItem" extra; getInt gives 0 when the key is missing.
     */
    private int viewPagerItem = 0;
    /**
     * 0 means no category values are used; 1 means typeId and levelValue are read from the
     * "typeId" and "level" extras.
     */
    private int level = 0;
    private String typeId = "";
    private String levelValue = "";

    private static final String[] tabTitles = new String[]{
            "全部", "商品", "店铺"
    };

    //声明定义
    private ArrayList<Fragment> fragments;

    TabSegment tabSegment;
    ViewPager viewPager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchview_goods;
    }

    @Override
    protected void initData() {
        records = new ArrayList<>();

         // Replaces the list created just above; getSerializable returns null when the key is
         // missing. getExtras() must be non-null, so callers have to attach a bundle.
         records  = (List<ObjectRecordsBean>) getIntent().getExtras().getSerializable("queryResultList");
         level = getIntent().getExtras().getInt("mLevel");
         // Any level other than 0 or 1 leaves typeId and levelValue at their "" defaults.
         if (level == 0){
             typeId = "";
             levelValue = "";
         }else if (level == 1){
             typeId = getIntent().getExtras().getString("typeId");
             levelValue = getIntent().getExtras().getString("level");
         }
        // getString returns null when the key is absent, and TextUtils.isEmpty below treats null
        // and "" alike.
        queryContent = getIntent().getExtras().getString("queryContent");
        viewPagerItem = getIntent().getExtras().getInt("mViewPagerItem");
         if (TextUtils.isEmpty(queryContent)){
             queryEdit.setText("");
         }else {
             queryEdit.setText(queryContent);
         }



        fragments = new ArrayList<>();
        // The first two fragments get the passed-in records; each fragment gets the same query and
        // category values.
        fragments.add(SearchViewAllFragment.newInstance(records,queryContent,typeId,levelValue));
        fragments.add(SearchViewGoodsFragment.newInstance(records,queryContent,typeId,levelValue));
        // The third fragment receives "" where the others receive the records list.
        fragments.add(SearchViewStoreFragment.newInstance("",queryContent,typeId,levelValue));


        MainFragmentPagerAdapter mMainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());

        for(String tabTitle: tabTitles) {
            tabSegment.addTab(new TabSegment.Tab(tabTitle));
        }
        //给ViewPager设置adapter
        viewPager.setAdapter(mMainFragmentPagerAdapter);

        // viewPagerItem must be 0 to 2 to select a page; it is applied without scroll animation
        // before the tab bar is linked.
        viewPager.setCurrentItem(viewPagerItem, false);
        tabSegment.setupWithViewPager(viewPager, false);

        tabSegment.setMode(TabSegment.MODE_FIXED);

    }

    @Override
    protected void initView() {
        topActionBar = findView(R.id.top_actionbar_searchview);
        TextView titleView = topActionBar.findViewById(R.id.title_tx);

        clearButton = (ImageView) topActionBar.findViewById(R.id.iv_clear_search);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empties the text box; the fragments keep the query they were built with.
                queryEdit.setText("");
            }
        });
        queryEdit = topActionBar.findViewById(R.id.edit_query);
        queryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the box opens the history and suggestion screen rather than editing the
                // query here.
                ActivityNavigator.getInstance().startActivity(SearchViewGoodsActivity.this, SearchViewRecordActivity.class);
            }
        });


        LinearLayout cancleView = (LinearLayout) topActionBar.findViewById(R.id.view_cancle);


        tabSegment = (TabSegment) findView(R.id.tabSegment);
        viewPager = (ViewPager) findView(R.id.contentViewPager);
    }


    @Override
    public void onEvent(EventMessage mEvent) {
        // Code 41 jumps to page 1 and code 48 to page 2, both without animation; any other code is
        // ignored.
        switch (mEvent.code) {
            case 41:
                viewPager.setCurrentItem(1, false);
                break;
            case 48:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }
    @Override
    public void widgetClick(View v) {
        v.getId();
    }

    //ViewPager适配器
    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows the fragments list size, 3 here.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The default PagerAdapter answer is POSITION_UNCHANGED, so existing pages are kept
            // when the adapter is notified.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(SearchViewGoodsActivity.this, position+"", Toast.LENGTH_SHORT).show();
            // Valid only for positions 0 to 2, the bounds of tabTitles.
            return tabTitles[position];
        }


    }

}
