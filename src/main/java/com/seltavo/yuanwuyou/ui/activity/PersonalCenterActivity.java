/*
 * Builds a profile screen with a collapsing app bar and five tabs backed by five prebuilt
 * fragments in a ViewPager. The app bar calls f.a once it is fully collapsed and f.b otherwise.
 * Tabs are added from TAB_TITLES by hand and then linked to the pager, while the inner adapter
 * serves the fragments list by position. TAB_TITLES and fragments must therefore keep the same
 * length and order.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.ui.fragment.PersonalCenterActivityFragment;
import com.seltavo.yuanwuyou.ui.fragment.PersonalCenterArticleFragment;
import com.seltavo.yuanwuyou.ui.fragment.PersonalCenterCircleFragment;
import com.seltavo.yuanwuyou.ui.fragment.PersonalCenterPhotoFragment;
import com.seltavo.yuanwuyou.ui.fragment.PersonalCenterTopicFragment;
import com.xuexiang.xui.utils.f;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;

/**
 * 个人中心
 *
 */
public class PersonalCenterActivity extends BaseActivity {
    private  AppBarLayout appBarLayout;

    /**
     * Five entries, one per fragment added in initView; the length sets the offscreen page limit,
     * and getPageTitle indexes it by pager position.
     */
    private static final String[] TAB_TITLES = new String[]{
            "", "", "", "", ""
    };

    /**
     * Built once in initView; the adapter returns these same instances, so position i always maps
     * to the i-th fragment added.
     */
    private ArrayList<Fragment> fragments;
    TabSegment tabSegment;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        f.b(this, Color.TRANSPARENT);
        f.b(this);
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        final AppCompatImageView bgImage = (AppCompatImageView) findView(R.id.bg_img);
        final RadiusImageView iconImage = (RadiusImageView) findView(R.id.img_view_icon);
        ImageView talkImage = (ImageView) findView(R.id.img_view_talk);
        SuperButton focusBtn = (SuperButton) findView(R.id.btn_view_focus);
        TextView tvName = (TextView) findView(R.id.tv_view_name);
        TextView tvProfessional = (TextView) findView(R.id.tv_view_professional);
        TextView tvJj = (TextView) findView(R.id.tv_view_jj);
        TextView tvSc = (TextView) findView(R.id.tv_view_sc);
        TextView tvCircleNum = (TextView) findView(R.id.tv_circle_num);
        TextView tvFocusNum = (TextView) findView(R.id.tv_focus_num);
        TextView tvFansNum = (TextView) findView(R.id.tv_fans_num);
        TextView tvPraiseNum = (TextView) findView(R.id.tv_praise_num);
        LinearLayout llCircle =(LinearLayout) findView(R.id.ll_circle);
        LinearLayout llFocus =(LinearLayout) findView(R.id.ll_focus);
        LinearLayout llFans =(LinearLayout) findView(R.id.ll_fans);
        LinearLayout llPraise =(LinearLayout) findView(R.id.ll_praise);

        appBarLayout = (AppBarLayout)findView(R.id.appbar_layout);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findView(R.id.collapse_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 完全折叠时切换状态栏样式
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // verticalOffset is 0 when the bar is expanded and grows negative as it
                    // collapses. With a scroll range of 300, an offset of -300 reaches this
                    // branch, while -120 goes to f.b.
                    f.a(PersonalCenterActivity.this);
                } else {
                    f.b(PersonalCenterActivity.this);
                }
            }
        });


        tabSegment = (TabSegment)findView(R.id.tabSegment);
        viewPager = (ViewPager)findView(R.id.view_pager);

        fragments = new ArrayList<>();
        // The order here must match TAB_TITLES, since tab i shows fragments.get(i).
        fragments.add(PersonalCenterCircleFragment.newInstance("", ""));
        fragments.add(PersonalCenterPhotoFragment.newInstance("", ""));
        fragments.add(PersonalCenterArticleFragment.newInstance("", ""));
        fragments.add(PersonalCenterTopicFragment.newInstance("", ""));
        fragments.add(PersonalCenterActivityFragment.newInstance("", ""));

        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        // Tabs are created from TAB_TITLES before the pager is linked below.
        for (String title : TAB_TITLES) {
            tabSegment.addTab(new TabSegment.Tab(title));
        }

        viewPager.setAdapter(pagerAdapter);
        // false jumps to the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);
        //设置viewpager
        tabSegment.setupWithViewPager(viewPager, false);
        //设置模式
        tabSegment.setMode(TabSegment.MODE_FIXED);
        // With five pages, a limit of 4 keeps every fragment's view alive, so switching between
        // tabs never tears one down.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length -1);

    }

    @Override
    public void widgetClick(View v) {
        // No view ids are handled, so any click routed here is ignored.
        switch (v.getId()) {
            default: {
                break;
            }

        }
    }


    /**
     * An inner rather than static class, so it can read the activity's fragments list.
     */
    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the PagerAdapter default, so notifyDataSetChanged does not replace the
            // existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(PersonalCenterActivity.this, "" + position, Toast.LENGTH_SHORT).show();
            // position must lie in 0..4; more fragments than titles would make this index throw.
            return TAB_TITLES[position];
        }
    }
}
