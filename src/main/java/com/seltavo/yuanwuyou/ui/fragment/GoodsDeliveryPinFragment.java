/*
 * Shows a list of order stores in a pull-to-refresh RecyclerView. The list is loaded through
 * GoodsOrderListPresenter, which calls back onOrderGoodsLoaded or onOrderGoodsError on this
 * OrderGoodsView. initViews binds the views, builds the presenter, reads the user token and sends
 * the first request. reloadData, onResume and a pull-to-refresh send the same request again with
 * orderType, page and token. Each result refills the shared orders list and builds a new adapter
 * over it, and the row listeners read orders by position to open the details, payment or refund
 * screen.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.contract.OrderGoodsView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderListPresenter;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderPinAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDeliveryPinFragment extends BaseFragment implements OrderGoodsView {

    /**
     * Always 1 here, because nothing in this class changes it.
     */
    private int page = 1;
    /**
     * Empty until initViews copies the token from the application's user info, and each request
     * sends the value held at that moment.
     */
    private String token = "";
    /**
     * Sent as the first argument of each loadOrderGoods call, and it stays empty because no code
     * here assigns it.
     */
    private String orderType = "";
    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;


    /**
     * Created on the first result and reused after that. The adapter and all click listeners index
     * into this same list, so a position only means something against its current contents.
     */
    private List<OrderGoodsStore> orders;
    private GoodsOrderPinAdapter adapter;
    private GoodsOrderListPresenter presenter;

    /**
     * param1 and param2 are only stored in the arguments Bundle, and nothing in this class reads
     * them back.
     */
    public static GoodsDeliveryPinFragment newInstance(String param1, String param2) {
        GoodsDeliveryPinFragment fragment = new GoodsDeliveryPinFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onOrderGoodsLoaded(List<OrderGoodsStore> ordersInfo) {
        refreshLayout.b();

        if (orders == null) {
            orders = new ArrayList<>();
        }
        // With page fixed at 1, every response clears the list first, so it shows only the latest
        // result.
        if (page == 1) {
            orders.clear();
        }
        // addAll throws NullPointerException if the presenter passes a null list.
        orders.addAll(ordersInfo);


        // A new adapter and layout manager are attached on every result, which is why all three
        // listeners below are registered again each time.
        adapter = new GoodsOrderPinAdapter(getActivity(), orders);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new GoodsOrderPinAdapter.PinItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The details screen receives the id as a String extra under ordersId.
                int ordersId = orders.get(position).getOrdersId();

                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId",String.valueOf(ordersId));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setPaymentListener(new GoodsOrderPinAdapter.PaymentListener() {
            @Override
            public void onPaymentClick(View view, int position) {
                int ordersId = orders.get(position).getOrdersId();

                Intent intent = new Intent(getActivity(), PayShowDialogActivity.class);
                Bundle bundle = new Bundle();
                // Here ordersId goes in as an int, unlike the String given to the details screen,
                // so each receiver has to read it with the matching getter; actualMoney is passed
                // as a double.
                bundle.putInt("ordersId", ordersId);
                bundle.putDouble("actualMoney", orders.get(position).getActualMoney());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setRefundListener(new GoodsOrderPinAdapter.RefundListener() {
            @Override
            public void onRefundClick(View view, int position) {
                OrderGoodsStore orderGoodsStore = orders.get(position);

                Intent intent = new Intent(getActivity(), ToApplyForRefundActivity.class);
                Bundle bundle = new Bundle();
                // The refund screen receives the whole row object under mOrderGoodsStore rather
                // than just its id.
                bundle.putSerializable("mOrderGoodsStore", orderGoodsStore);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //完成加载动画需要立即关闭
        refreshLayout.a_6();
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The reload runs 1000 ms after the pull, and finishRefresh is called in the same
                // Runnable straight after loadOrderGoods returns.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        presenter.loadOrderGoods(orderType, String.valueOf(page), token);
                        // adapter is null until the first result has arrived, so it is notified
                        // only once it exists.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        //刷新完成并停止刷新
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // No further page is requested here; this only ends the load-more state after 1000 ms,
        // which matches page never moving past 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onOrderGoodsError(String error) {

    }

    @Override
    protected int getLayoutId() {
        // Shares this layout with the other order-list fragments, which bind the same
        // refreshLayout and recyclerView ids.
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        presenter = new GoodsOrderListPresenter(getActivity(), this);
        // Has to run before the first request below, since token starts empty; a null user info at
        // this point throws NullPointerException.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrderGoods(orderType, String.valueOf(page), token);

    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Calls super first, then repeats the same request with the current field values.
        presenter.loadOrderGoods(orderType, String.valueOf(page), token);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads the list, so changes made from the details,
        // payment or refund screen are fetched again.
        presenter.loadOrderGoods(orderType, String.valueOf(page), token);
    }
}
