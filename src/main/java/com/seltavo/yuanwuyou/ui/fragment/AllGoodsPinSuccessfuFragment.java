/*
 * Shows the signed-in user's orders for status "1" in a pull-to-refresh list and turns taps on
 * each row into order actions. GoodsOrderListPresenter fetches a page using the token from the
 * application's user info and calls back onOrderGoodsLoaded. That callback rebuilds the shared
 * orders list, creates a new GoodsOrderPinAdapter and wires its row buttons. Detail, payment,
 * refund and evaluation taps open activities with the tapped order's data. Cancel and
 * confirm-receipt go through a two-button dialog before their ApiClient call, while the
 * remind-delivery tap calls the API at once, and each successful call asks the presenter to
 * refresh. initViews must run before onResume or reloadData, because both use the presenter and
 * token it sets.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.seltavo.yuanwuyou.contract.OrderGoodsView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderListPresenter;
import com.seltavo.yuanwuyou.ui.activity.GoodsEvaluationPublishActivity;
import com.seltavo.yuanwuyou.ui.activity.LogisticsDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderPinAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllGoodsPinSuccessfuFragment extends BaseFragment implements OrderGoodsView {

    private SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;
    /**
     * Replaced by a new instance on every load result; it stays null until the first result
     * arrives, which is why the refresh callback checks it.
     */
    private GoodsOrderPinAdapter adapter;

    private GoodsOrderListPresenter presenter;
    /**
     * Starts at 1 and is not reassigned anywhere in this class, so every load asks for page "1"
     * and onOrderGoodsLoaded clears orders before adding.
     */
    private int page = 1;
    /**
     * Filled in initViews from the application's user info and passed to every presenter and
     * ApiClient call.
     */
    private String token = "";// 唯一标识
    /**
     * Created on the first result; every row listener indexes into it by adapter position, so it
     * must hold the same items, in the same order, that the adapter was built from.
     */
    private List<OrderGoodsStore> orders;
    /**
     * Passed unchanged to the presenter as the status filter for loads and refreshes.
     */
    private String status = "1";// 订单状态
    /**
     * Written only by the evaluation tap, which stores the tapped order's goods here before
     * sending them on.
     */
    private List<OrderGoodsBean> goodsList;

    public AllGoodsPinSuccessfuFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches the two strings as arguments rather than passing them to a constructor, so the
     * system can recreate the fragment with the same arguments through the empty constructor.
     */
    public static AllGoodsPinSuccessfuFragment newInstance(String param1, String param2) {
        AllGoodsPinSuccessfuFragment fragment = new AllGoodsPinSuccessfuFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the refreshLayout and recyclerView ids that initViews looks up.
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void initViews() {
        // findView works here because BaseFragment.onCreateView sets its root view just before
        // calling initViews.
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
        presenter = new GoodsOrderListPresenter(getActivity(), this);
        // The token is read only here, so a change in the application's user info reaches this
        // fragment only when its views are created again.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        // First load; the result comes back through onOrderGoodsLoaded.
        presenter.loadOrderGoods(status, String.valueOf(page), token);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs 1000 ms later on the layout's view. The adapter is notified only
                // once an onOrderGoodsLoaded has created it.
                refreshLayout.getLayout().postDelayed(() -> {
                    presenter.loadOrderGoods(status, String.valueOf(page), token);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishRefresh();
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No request is made for more rows; the layout is only told to end its load-more
                // state after 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * BaseFragment routes debounced clicks here, and this fragment reacts to none of them.
     */
    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onOrderGoodsLoaded(List<OrderGoodsStore> ordersList) {
        refreshLayout.b();

        // Lazy creation covers the first result; with page fixed at 1 the clear below always runs,
        // so a result of 3 orders after an earlier 5 leaves 3 rows, not 8.
        if (orders == null) {
            orders = new ArrayList<>();
        }
        if (page == 1) {
            orders.clear();
        }
        // A null ordersList would throw a NullPointerException here, since ArrayList.addAll needs
        // a collection.
        orders.addAll(ordersList);

        // A new adapter and layout manager are attached on every result, so all the listeners
        // below are wired again each time and read the current orders list.
        adapter = new GoodsOrderPinAdapter(getActivity(), orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new GoodsOrderPinAdapter.PinItemClickListener() {
            //订单详情
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes orders, and the id is sent as a string under "ordersId".
                int ordersId = orders.get(position).getOrdersId();
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("ordersId", String.valueOf(ordersId));
                intent.putExtras(bundle2);
                startActivity(intent);
            }
        });

        //订单去支付
        adapter.setPaymentListener(new GoodsOrderPinAdapter.PaymentListener() {
            @Override
            public void onPaymentClick(View view, int position) {
                // The payment screen takes a list of ids, here holding only the tapped order, plus
                // that order's actual money as a double.
                int ordersId = orders.get(position).getOrdersId();
                List<Integer> ordersIdList = new ArrayList<>();
                ordersIdList.add(ordersId);
                Intent intent = new Intent(getActivity(), PayShowDialogActivity.class);
                Bundle bundle2 = new Bundle();
                // The cast holds because the list is an ArrayList, which implements Serializable.
                bundle2.putSerializable("ordersIdList", (Serializable) ordersIdList);
                bundle2.putDouble("actualMoney", orders.get(position).getActualMoney());
                intent.putExtras(bundle2);
                startActivity(intent);
            }
        });

        //订单申请退款
        adapter.setRefundListener(new GoodsOrderPinAdapter.RefundListener() {
            @Override
            public void onRefundClick(View view, int position) {
                OrderGoodsStore mOrderGoodsStore = orders.get(position);
                Intent intent = new Intent(getActivity(), ToApplyForRefundActivity.class);
                Bundle bundle2 = new Bundle();
                // The whole order object is sent, which compiles only because OrderGoodsStore
                // implements Serializable.
                bundle2.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                intent.putExtras(bundle2);
                startActivity(intent);
            }
        });

        //物流详情
        adapter.setLogisticsListener(new GoodsOrderPinAdapter.LogisticsListener() {
            @Override
            public void onLogisticsClick(View view, int position) {
                // Starts the logistics screen with no extras; the tapped position is not passed
                // on.
                ActivityNavigator.getInstance().startActivity(getActivity(), LogisticsDetailsActivity.class);
            }
        });

        //确认收货
        adapter.setGoodsListener(new GoodsOrderPinAdapter.GoodsListener() {
            @Override
            public void onGoodsClick(View view, int position) {
                int ordersId = orders.get(position).getOrdersId();
                // Receipt is confirmed only after the user accepts the dialog.
                showConfirmReceiptDialog(String.valueOf(ordersId));
            }
        });

        //取消订单
        adapter.setCancelOrderListener(new GoodsOrderPinAdapter.CancelOrderListener() {
            @Override
            public void onCancelOrderClick(View view, int position) {
                int ordersId = orders.get(position).getOrdersId();
                // The order is cancelled only after the user accepts the dialog.
                showCancelDialog(String.valueOf(ordersId));
            }
        });
        //提醒发货
        adapter.setDeleteOrderListener(new GoodsOrderPinAdapter.DeleteOrderListener() {
            @Override
            public void onDeleteOrderClick(View view, int position) {
                int ordersId = orders.get(position).getOrdersId();
                // This listener sends a remind-delivery request immediately, with no dialog, using
                // the fragment's token.
                remindDelivery(String.valueOf(ordersId), token);
            }
        });
        //商品评价
        adapter.setEvaluationListener(new GoodsOrderPinAdapter.EvaluationListener() {
            @Override
            public void onEvaluationClick(View view, int position) {
                goodsList = new ArrayList<>();
                int ordersId = orders.get(position).getOrdersId();
                int storeId = orders.get(position).getStoreID();
                goodsList = orders.get(position).getGoodsListPin();
                Intent intent = new Intent(getActivity(), GoodsEvaluationPublishActivity.class);
                Bundle bundle2 = new Bundle();
                // storeId and ordersId go as ints here, unlike the string id the details and
                // confirm actions use.
                bundle2.putInt("storeId", storeId);
                bundle2.putInt("ordersId", ordersId);
                // The cast requires the list returned by getGoodsListPin to be a Serializable
                // implementation.
                bundle2.putSerializable("GoodsList", (Serializable) goodsList);
                intent.putExtras(bundle2);
                startActivity(intent);
            }
        });
        refreshLayout.a_6();
    }

    /**
     * Presenter errors are dropped, so the list keeps whatever rows it last showed.
     */
    @Override
    public void onOrderGoodsError(String message) {
    }

    //取消订单
    private void cancelOrder(String ordersId, String token) {
        // On success the server's resMsg goes to a_2.a and the presenter is asked to refresh; on
        // failure only the throwable's message goes to a_2.a and the list is left as it was.
        ApiClient.cancelOrder(ordersId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                // The refresh runs only after the server accepts the cancel, so the reloaded rows
                // reflect the new state.
                presenter.refreshOrderGoods(status, String.valueOf(page), token);
            }

            @Override
            protected void onFailure(Throwable t) {
                a_2.a(t.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                // All three API calls in this class return false here.
                return false;
            }
        });
    }

    //提醒发货
    private void remindDelivery(String ordersId, String token) {
        // Same success and failure handling as cancelOrder, sent to the remind-delivery endpoint.
        ApiClient.remindDelivery(ordersId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                presenter.refreshOrderGoods(status, String.valueOf(page), token);
            }

            @Override
            protected void onFailure(Throwable t) {
                a_2.a(t.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    //确认收货
    private void confirmReceipt(String ordersId, String token) {
        // Same success and failure handling as cancelOrder, sent to the confirm-receipt endpoint.
        ApiClient.confirmReceipt(ordersId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                presenter.refreshOrderGoods(status, String.valueOf(page), token);
            }

            @Override
            protected void onFailure(Throwable t) {
                a_2.a(t.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 取消订单的弹出框
     */
    private void showCancelDialog(String ordersId) {
        // Reuses the shared two-button dialog layout with cancel texts; ordersId is captured by
        // the confirm listener, so the dialog acts on the order that was tapped when it opened.
        final Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        SuperButton viewJoinXt = view.findViewById(R.id.view_join_circle);
        SuperButton viewJoinXz = view.findViewById(R.id.view_join_information);
        tvTitle.setText(R.string.order_cancle_goods);
        tvContent.setText(R.string.order_cancle_goods_content);
        viewJoinXt.setText("暂不取消");
        viewJoinXz.setText("确认取消");
        viewJoinXt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //点击确认，提交数据
        viewJoinXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dialog is dismissed, and its result arrives later
                // through cancelOrder's observer.
                cancelOrder(ordersId, token);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Applied after show; from then on a touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 确认收货的弹出框
     */
    private void showConfirmReceiptDialog(String ordersId) {
        // Same dialog layout as showCancelDialog, with confirm-receipt texts, and its confirm
        // button calls confirmReceipt.
        final Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        SuperButton viewJoinXt = view.findViewById(R.id.view_join_circle);
        SuperButton viewJoinXz = view.findViewById(R.id.view_join_information);
        tvTitle.setText(R.string.order_sure_goods);
        tvContent.setText(R.string.order_sure_goods_content);
        viewJoinXt.setText("暂不收货");
        viewJoinXz.setText("确认收货");
        viewJoinXt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //点击确认，提交数据
        viewJoinXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before dismissal, and its result arrives later through
                // confirmReceipt's observer.
                confirmReceipt(ordersId, token);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Uses the presenter and token from initViews, so this must not be called before the views
        // exist.
        presenter.loadOrderGoods(status, String.valueOf(page), token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after onCreateView has built the presenter, so
        // the list is fetched again each time the screen is shown.
        presenter.loadOrderGoods(status, String.valueOf(page), token);
    }
}
