/*
 * Gives a ViewPager its fragments and tab titles, taken by position from two parallel lists. The
 * page count comes from the fragment list alone, so the title list must have at least as many
 * entries or getPageTitle throws.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private List<? extends Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives every tab an empty title.
        return titles == null ? "" : titles.get(position);
    }
}
