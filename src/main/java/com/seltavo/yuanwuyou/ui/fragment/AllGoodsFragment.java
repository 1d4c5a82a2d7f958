/*
 * Lists the user's goods orders in a pull-to-refresh RecyclerView and sends each per-order button
 * to a screen, a confirmation dialog or a server call. initViews reads the login token and asks
 * GoodsOrderPresenter for orders that match orderStatusFilter. The presenter answers through
 * onOrdersLoaded, which merges the result into goodsStores, builds a new GoodsOrderAdapter and
 * wires its listeners. Those listeners look up goodsStores by adapter position at click time, so
 * the list and the adapter must stay in step. Confirm-receipt, cancel and delete go through
 * ApiClient, and on success they ask the presenter to refresh with the same filter and page.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.contract.OrderListView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderPresenter;
import com.seltavo.yuanwuyou.ui.activity.GoodsEvaluationPublishActivity;
import com.seltavo.yuanwuyou.ui.activity.LogisticsDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllGoodsFragment extends BaseFragment implements OrderListView {

    /**
     * Filled once in initViews from the application's user info and passed to every presenter and
     * ApiClient call; it stays empty until then.
     */
    private String token = "";
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private GoodsOrderPresenter presenter;
    // 需要查询的订单状态
    private String orderStatusFilter = "1,2,3,4,5,8,9,10,11,13";
    private GoodsOrderAdapter adapter;
    /**
     * Only ever read in this class and never changed, so every request asks for page 1 and
     * onOrdersLoaded always clears the list before adding.
     */
    private int pageIndex = 1;
    /**
     * Backing list shared with the adapter and read by every click listener by position; it is
     * created on the first onOrdersLoaded, so clicks can only arrive after it exists.
     */
    private List<OrderGoodsStore> goodsStores;
    /**
     * Written only by the evaluation listener, which sends the clicked store's goods to the next
     * screen.
     */
    private List<OrderGoodsBean> goodsList;

    @Override
    public void onOrdersLoaded(List<OrderGoodsStore> goodsOrderStores) {
        refreshLayout.b();
        if (goodsStores == null) {
            goodsStores = new ArrayList<>();
        }
        // Page 1 replaces the previous content, and any other page would be appended. For example,
        // 3 stores followed by a reload that returns 2 stores leaves 2 in the list.
        if (pageIndex == 1) {
            goodsStores.clear();
        }
        goodsStores.addAll(goodsOrderStores);
        // A new adapter and layout manager are installed on every load and the old adapter is
        // dropped, so every listener below has to be set again each time.
        adapter = new GoodsOrderAdapter(getActivity(), goodsStores);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOrderItemClickListener(new GoodsOrderAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The details screen receives the order id as a String under "ordersId", while the
                // evaluation screen receives it as an int under the same key.
                int ordersId = goodsStores.get(position).getOrdersId();
                Intent shopIntent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId", String.valueOf(ordersId));
                shopIntent.putExtras(bundle);
                startActivity(shopIntent);
            }
        });
        /*立即付款*/
        adapter.setPaymentListener(new GoodsOrderAdapter.PaymentListener() {
            @Override
            public void onPayment(View view, int position) {
                int ordersId = goodsStores.get(position).getOrdersId();
                // PayShowDialogActivity takes a list of order ids, and here the list holds only
                // the clicked order. The cast works because ArrayList is Serializable. The store's
                // actualMoney and statePay 0 are passed along with it.
                List<Integer> list = new ArrayList<>();
                list.add(ordersId);
                Intent shopIntent = new Intent(getActivity(), PayShowDialogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ordersIdList", (Serializable) list);
                bundle.putDouble("actualMoney",goodsStores.get(position).getActualMoney());
                bundle.putInt("statePay", 0);
                shopIntent.putExtras(bundle);
                startActivity(shopIntent);
            }
        });
        /*申请退款*/
        adapter.setRefundListener(new GoodsOrderAdapter.RefundListener() {
            @Override
            public void onRefund(View view, int position, int refunstate) {
                //申请退款
                OrderGoodsStore mOrderGoodsStore = goodsStores.get(position);
                Intent shopIntent = new Intent(getActivity(), ToApplyForRefundActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("refundState", refunstate);
                bundle.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                shopIntent.putExtras(bundle);
                startActivity(shopIntent);
            }
        });
        /*物流详情*/
        adapter.setLogisticsListener(new GoodsOrderAdapter.LogisticsListener() {
            @Override
            public void onLogistics(View view, int position) {
                // The position is not used, so the logistics screen opens with no order data.
                ActivityNavigator.getInstance().startActivity(getActivity(), LogisticsDetailsActivity.class);
            }
        });
        /*确定收获*/
        adapter.setConfirmGoodsListener(new GoodsOrderAdapter.ConfirmGoodsListener() {
            @Override
            public void onConfirmGoods(View view, int position) {
                // Receipt confirmation goes through a dialog first, and only the dialog's confirm
                // button calls confirmReceipt.
                int ordersId = goodsStores.get(position).getOrdersId();
                showConfirmReceiptDialog(String.valueOf(ordersId));
            }
        });
        /*取消订单*/
        adapter.setCancelOrderListener(new GoodsOrderAdapter.CancelOrderListener() {
            @Override
            public void onCancelOrder(View view, int position) {
                int ordersId = goodsStores.get(position).getOrdersId();
                showCancelDialog(String.valueOf(ordersId));
            }
        });

        /*删除*/
        adapter.setDeleteOrderListener(new GoodsOrderAdapter.DeleteOrderListener() {
            @Override
            public void onDeleteOrder(View view, int position) {
                // Unlike cancel and confirm receipt, delete calls the server straight away without
                // a dialog.
                int ordersId = goodsStores.get(position).getOrdersId();
                deleteOrder(String.valueOf(ordersId),token);
            }
        });
        /*去评论*/
        adapter.setEvaluationListener(new GoodsOrderAdapter.EvaluationListener() {
            @Override
            public void onEvaluation(View view, int position) {
                // This empty list is replaced three lines later by the store's own goods list,
                // which is what the evaluation screen receives.
                goodsList = new ArrayList<>();
                int ordersId = goodsStores.get(position).getOrdersId();
                int storeID = goodsStores.get(position).getStoreID();
                goodsList = goodsStores.get(position).getGoodsList();
                Intent shopIntent = new Intent(getActivity(), GoodsEvaluationPublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("storeId", storeID);
                bundle.putInt("ordersId", ordersId);
                bundle.putSerializable("GoodsList", (Serializable) goodsList);
                shopIntent.putExtras(bundle);
                startActivity(shopIntent);
            }
        });
        refreshLayout.a_6();
    }

    /**
     * Sends the confirmation with the given id and token. On success it passes resMsg to a_2.a and
     * re-requests the same filter and page through refreshOrders, whereas initViews and
     * pull-to-refresh use loadOrders. On failure only the exception message goes to a_2.a and the
     * list is left as it was.
     */
    private void confirmReceipt(String orderId, String token) {
        ApiClient.confirmReceipt(orderId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                //刷新页面
                presenter.refreshOrders(orderStatusFilter, String.valueOf(pageIndex), token);
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Same flow as confirmReceipt but against ApiClient.deleteOrder. The token parameter shadows
     * the field, and the delete listener passes in that same field.
     */
    private void deleteOrder(String orderId, String token) {
        ApiClient.deleteOrder(orderId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                //刷新页面
                presenter.refreshOrders(orderStatusFilter, String.valueOf(pageIndex), token);
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Reached only from the confirm button of showCancelDialog. It follows the confirmReceipt flow
     * against ApiClient.cancelOrder.
     */
    private void cancelOrder(String orderId, String token) {
        ApiClient.cancelOrder(orderId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                //刷新页面
                presenter.refreshOrders(orderStatusFilter, String.valueOf(pageIndex), token);
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    @Override
    public void onOrdersError(String s) {

    }

    /**
     * Stores param1 and param2 in the arguments bundle, and nothing in this class reads them back.
     */
    public static AllGoodsFragment newInstance(String param1, String param2) {
        AllGoodsFragment fragment = new AllGoodsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void initViews() {
        // 初始化数据
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
        // The presenter receives this fragment as its OrderListView, so results come back through
        // onOrdersLoaded and onOrdersError.
        presenter = new GoodsOrderPresenter(getActivity(), this);
        // The token must be set before the first load, because loadOrders sends it.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrders(orderStatusFilter, String.valueOf(pageIndex), token);
    }

    @Override
    protected void initListeners() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Waits 1000 ms, then reloads page 1 and ends the refresh animation. The adapter
                // is null until the first onOrdersLoaded, which is why it is checked before
                // notifying.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadOrders(orderStatusFilter, String.valueOf(pageIndex), token);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        //上拉加载
        loadMore();
    }

    private void loadMore() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests no further page; it only ends the loading indicator after
                // 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onViewClicked(View v) {

    }

    private void showCancelDialog(String ordersId) {
        // The dialog reuses the dialog_register_successful layout with new title, content and
        // button labels. The left button only dismisses the dialog, and the right one calls
        // cancelOrder and then dismisses.
        final Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        // The views are cast to SuperButton and held as Button, so the layout must place
        // SuperButtons under these ids or the cast throws at runtime.
        Button tv_cancel = (SuperButton) dialogView.findViewById(R.id.view_join_circle);
        Button tv_confirm = (SuperButton) dialogView.findViewById(R.id.view_join_information);
        tvTitle.setText(R.string.order_cancle_goods);
        tvContent.setText(R.string.order_cancle_goods_content);
        tv_cancel.setText("暂不取消");
        tv_confirm.setText("确认取消");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(ordersId, token);
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
        // Set after show(); a tap outside the dialog then leaves it open, so the user closes it
        // with one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void showConfirmReceiptDialog(String ordersId) {
        // Same dialog setup as showCancelDialog but with the receipt texts; its confirm button
        // calls confirmReceipt with the order id captured from the clicked row.
        final Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        Button tv_cancel = (SuperButton) dialogView.findViewById(R.id.view_join_circle);
        Button tv_confirm = (SuperButton) dialogView.findViewById(R.id.view_join_information);
        tvTitle.setText(R.string.order_sure_goods);
        tvContent.setText(R.string.order_sure_goods_content);
        tv_cancel.setText("暂不收货");
        tv_confirm.setText("确认收货");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceipt(ordersId, token);
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }
}
