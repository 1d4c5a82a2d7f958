/*
 * Supplies the fragment_yuan_goods layout to BaseFragment and looks up its RecyclerView in
 * initViews. Listener setup and click handling are empty.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;

public class YuanGoodsFragment extends BaseFragment {

    /**
     * Stores the two strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2, whose values
     * are "param1" and "param2".
     */
    public static YuanGoodsFragment newInstance(String param1, String param2) {
        YuanGoodsFragment fragment = new YuanGoodsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public YuanGoodsFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuan_goods;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onViewClicked(View view) {

    }
}
