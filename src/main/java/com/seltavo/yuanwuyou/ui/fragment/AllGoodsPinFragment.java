/*
 * Shows a list of orders grouped per store, loaded through GoodsOrderListPresenter with a fixed
 * status filter and the current page number, and receives the results back through the
 * OrderGoodsView callbacks. Each successful load merges the stores into orderStores, rebuilds the
 * adapter and re-registers its row action listeners. Those listeners either open another activity
 * with the order's data or show a confirm dialog that calls ApiClient. The token read in initViews
 * is reused by every later request, and each successful cancel, delete or receipt confirmation
 * asks the presenter to refresh with the same filter and page.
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

public class AllGoodsPinFragment extends BaseFragment implements OrderGoodsView {

    /**
     * Page number sent as a string with every request; when it is 1 the loaded stores replace the
     * list instead of being appended, and this class never changes it from 1.
     */
    private int pageNum = 1;

    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private GoodsOrderPinAdapter adapter;

    /**
     * Empty until initViews reads it from the application's user info; every later load and order
     * action sends this value.
     */
    private String token = "";
    /**
     * Created on the first load; the adapter is built on this same list, so the pos passed to each
     * row listener indexes directly into it.
     */
    private List<OrderGoodsStore> orderStores;
    private GoodsOrderListPresenter presenter;

    /**
     * Comma-separated status codes passed unchanged to every load and refresh call.
     */
    private String orderStatusFilter = "3,5,6";

    /**
     * Stores the two strings under "param1" and "param2"; nothing in this class reads them back.
     */
    public static AllGoodsPinFragment newInstance(String param1, String param2) {
        AllGoodsPinFragment fragment = new AllGoodsPinFragment();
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
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // The presenter must exist before the first load here, and it is used again by onResume,
        // reloadData and the refresh listener.
        presenter = new GoodsOrderListPresenter(getActivity(), this);
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrderGoods(orderStatusFilter, String.valueOf(pageNum), token);
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onOrderGoodsError(String msg) {

    }

    /**
     * Holds the goods of the store whose evaluation button was last tapped; only the evaluation
     * listener writes and reads it.
     */
    private List<OrderGoodsBean> goodsList;

    @Override
    public void onOrderGoodsLoaded(List<OrderGoodsStore> orderStores) {
        refreshLayout.b();
        // Example: with 4 stores already shown and pageNum 1, a result of 3 stores leaves 3 in the
        // list; if pageNum were 2 the same result would give 7.
        if (this.orderStores == null) {
            this.orderStores = new ArrayList<>();
        }
        if (pageNum == 1) {
            this.orderStores.clear();
        }
        this.orderStores.addAll(orderStores);
        // A new adapter is built on every load over the same list instance, so all row listeners
        // below are registered again each time.
        adapter = new GoodsOrderPinAdapter(getActivity(), this.orderStores);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new GoodsOrderPinAdapter.PinItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The row position is used directly as an index into orderStores, which is the
                // list the adapter was built on.
                int ordersId = AllGoodsPinFragment.this.orderStores.get(pos).getOrdersId();
                Intent it = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bd = new Bundle();
                bd.putString("ordersId", String.valueOf(ordersId));
                it.putExtras(bd);
                startActivity(it);
            }
        });

        // Payment passes a one-element id list, the store's actual amount and pinPay 1 to the
        // payment screen.
        adapter.setPaymentListener(new GoodsOrderPinAdapter.PaymentListener() {
            @Override
            public void onPaymentClick(View view, int pos) {
                int ordersId = AllGoodsPinFragment.this.orderStores.get(pos).getOrdersId();
                List<Integer> ordersIdList = new ArrayList<>();
                ordersIdList.add(ordersId);
                Intent it = new Intent(getActivity(), PayShowDialogActivity.class);
                Bundle bd = new Bundle();
                // ArrayList implements Serializable, so this cast holds for the list built just
                // above.
                bd.putSerializable("ordersIdList", (Serializable) ordersIdList);
                bd.putDouble("actualMoney", AllGoodsPinFragment.this.orderStores.get(pos).getActualMoney());
                bd.putInt("pinPay", 1);
                it.putExtras(bd);
                startActivity(it);
            }
        });

        //退款申请
        adapter.setRefundListener(new GoodsOrderPinAdapter.RefundListener() {
            @Override
            public void onRefundClick(View view, int pos) {
                // The whole store object is handed to the refund screen rather than only its id.
                OrderGoodsStore mOrderGoodsStore = AllGoodsPinFragment.this.orderStores.get(pos);
                Intent it = new Intent(getActivity(), ToApplyForRefundActivity.class);
                Bundle bd = new Bundle();
                bd.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                it.putExtras(bd);
                startActivity(it);
            }
        });

        //物流
        adapter.setLogisticsListener(new GoodsOrderPinAdapter.LogisticsListener() {
            @Override
            public void onLogisticsClick(View view, int pos) {
                // Only the target screen is opened; no order id or position is put into the
                // intent.
                ActivityNavigator.getInstance().startActivity(getActivity(), LogisticsDetailsActivity.class);
            }
        });

        //确认收货
        adapter.setGoodsListener(new GoodsOrderPinAdapter.GoodsListener() {
            @Override
            public void onGoodsClick(View view, int pos) {
                // Receipt confirmation is sent only after the user accepts the dialog.
                int ordersId = AllGoodsPinFragment.this.orderStores.get(pos).getOrdersId();
                showConfirmReceiptDialog(String.valueOf(ordersId));
            }
        });

        //取消订单
        adapter.setCancelOrderListener(new GoodsOrderPinAdapter.CancelOrderListener() {
            @Override
            public void onCancelOrderClick(View view, int pos) {
                int ordersId = AllGoodsPinFragment.this.orderStores.get(pos).getOrdersId();
                showCancelDialog(String.valueOf(ordersId));
            }
        });

        //删除订单
        adapter.setDeleteOrderListener(new GoodsOrderPinAdapter.DeleteOrderListener() {
            @Override
            public void onDeleteOrderClick(View view, int pos) {
                // Unlike cancel and confirm receipt, delete calls the API at once, without a
                // confirm dialog.
                int ordersId = AllGoodsPinFragment.this.orderStores.get(pos).getOrdersId();
                deleteOrder(String.valueOf(ordersId), token);
            }
        });

        //去评论
        adapter.setEvaluationListener(new GoodsOrderPinAdapter.EvaluationListener() {
            @Override
            public void onEvaluationClick(View view, int pos) {
                goodsList = new ArrayList<>();
                // Store id and order id are passed as ints here, while the detail, cancel, delete
                // and receipt actions convert the order id to a string.
                int ordersId = AllGoodsPinFragment.this.orderStores.get(pos).getOrdersId();
                int storeID = AllGoodsPinFragment.this.orderStores.get(pos).getStoreID();
                goodsList = AllGoodsPinFragment.this.orderStores.get(pos).getGoodsListPin();
                Intent it = new Intent(getActivity(), GoodsEvaluationPublishActivity.class);
                Bundle bd = new Bundle();
                bd.putInt("storeId", storeID);
                bd.putInt("ordersId", ordersId);
                // The list returned by getGoodsListPin must be Serializable at runtime. Otherwise
                // this cast throws ClassCastException.
                bd.putSerializable("GoodsList", (Serializable) goodsList);
                it.putExtras(bd);
                startActivity(it);
            }
        });

        refreshLayout.a_6();
    }

    @Override
    protected void initListeners() {
        // After a 1000 ms delay the same page is requested again; the adapter is notified with the
        // data it already has, and finishRefresh runs right after the request is started rather
        // than when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                layout.getLayout().postDelayed(() -> {
                    presenter.loadOrderGoods(orderStatusFilter, String.valueOf(pageNum), token);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    layout.finishRefresh();
                }, 1000);
            }
        });

        // Load more sends no request; it only ends the loading state after 1000 ms.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Reloads with the same filter, page and token as the first load in initViews.
        presenter.loadOrderGoods(orderStatusFilter, String.valueOf(pageNum), token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume as well as in initViews, so coming back from any of the screens
        // opened by the row listeners fetches the list again.
        presenter.loadOrderGoods(orderStatusFilter, String.valueOf(pageNum), token);
    }

    /**
     * Reuses the dialog_register_successful layout with new texts: the left button only closes the
     * dialog, and the right one sends the cancel request and then closes it.
     */
    private void showCancelDialog(String ordersId) {
        Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        SuperButton viewJoinCircle = (SuperButton) view.findViewById(R.id.view_join_circle);
        SuperButton viewJoinInformation = (SuperButton) view.findViewById(R.id.view_join_information);
        tv_title.setText(R.string.order_cancle_goods);
        tv_content.setText(R.string.order_cancle_goods_content);
        viewJoinCircle.setText("暂不取消");
        viewJoinInformation.setText("确认取消");
        viewJoinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewJoinInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started before the dialog closes; its result arrives later
                // through the observer in cancelOrder.
                cancelOrder(ordersId, token);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
        // Set after show(); with it, a touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Same layout and button layout as the cancel dialog, but the right button confirms receipt
     * for the given order id.
     */
    private void showConfirmReceiptDialog(String ordersId) {
        Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        SuperButton viewJoinCircle = (SuperButton) view.findViewById(R.id.view_join_circle);
        SuperButton viewJoinInformation = (SuperButton) view.findViewById(R.id.view_join_information);
        tv_title.setText(R.string.order_sure_goods);
        tv_content.setText(R.string.order_sure_goods_content);
        viewJoinCircle.setText("暂不收货");
        viewJoinInformation.setText("确认收货");
        viewJoinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewJoinInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request is sent, without waiting for the
                // server's answer.
                confirmReceipt(ordersId, token);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    //取消订单
    private void cancelOrder(String orderId, String token) {
        // On success the server's resMsg goes to a_2.a and the list is refreshed with the same
        // filter and page; on failure the exception message goes to a_2.a.
        ApiClient.cancelOrder(orderId, token
                , new BaseObserver<BaseResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        a_2.a(baseResponse.resMsg);
                        presenter.refreshOrderGoods(orderStatusFilter, String.valueOf(pageNum), token);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        a_2.a(e.getMessage());
                    }

                    // Returning false passes BaseObserver's dialog option as off for this request.
                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }

    //删除订单
    private void deleteOrder(String orderId, String token) {
        // Works like cancelOrder but calls the delete endpoint: on success resMsg goes to a_2.a
        // and the list is refreshed, and on failure the exception message goes to a_2.a.
        ApiClient.deleteOrder(orderId, token
                , new BaseObserver<BaseResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        a_2.a(baseResponse.resMsg);
                        presenter.refreshOrderGoods(orderStatusFilter, String.valueOf(pageNum), token);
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

    //确认收货
    private void confirmReceipt(String orderId, String token) {
        // Works like cancelOrder but calls the confirm-receipt endpoint, with the same success
        // refresh and failure message handling.
        ApiClient.confirmReceipt(orderId, token
                , new BaseObserver<BaseResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        a_2.a(baseResponse.resMsg);
                        presenter.refreshOrderGoods(orderStatusFilter, String.valueOf(pageNum), token);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        a_2.a(e.getMessage());
                    }

                    // Passes BaseObserver's dialog option as off, as the cancel and delete
                    // requests do.
                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }
}
