/*
 * Inflates fragment_comments and does nothing more: view setup, listener setup, the click handler
 * and resetState all have empty bodies.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.seltavo.yuanwuyou.R;

public class NoticeLikeFragment extends BaseFragment{

    public NoticeLikeFragment(){}

    /**
     * Puts both strings into the arguments bundle under "param1" and "param2".
     */
    public static NoticeLikeFragment newInstance(String param1,String param2){
        NoticeLikeFragment fragment = new NoticeLikeFragment();
        Bundle args = new Bundle();
        args.putString("param1",param1);
        args.putString("param2",param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewClicked(View v){

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    private void resetState() {
    }

    public void reset() {
        resetState();
    }
}
