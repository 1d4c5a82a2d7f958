/*
 * Inflates the shared fragment_comments layout and binds no views, data or listeners to it.
 * refresh is public and only calls the private doRefresh.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.seltavo.yuanwuyou.R;

public class MyCommentsZFFragment extends BaseFragment {

    public static MyCommentsZFFragment newInstance(String param1, String param2) {
        MyCommentsZFFragment fragment = new MyCommentsZFFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListeners() {

    }

    public void refresh() {
        doRefresh();
    }

    private void doRefresh() {

    }

    @Override
    protected int getLayoutId() {
        // Same layout resource as the other comment fragments; initViews finds nothing in it, so
        // the inflated list stays without an adapter.
        return R.layout.fragment_comments;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onViewClicked(View view) {

    }
}
