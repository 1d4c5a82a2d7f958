/*
 * Builds the account screen that is the app's "my" tab. It shows the signed-in user's name, masked
 * phone number, certification badge, VIP panels and avatar, plus three lists: a four-column
 * shortcut grid, a recent-activity list and a four-column circle strip. It also sends taps on
 * order, wallet, favourites, coupon, history, settings and certification views to their
 * activities. Most of those taps are gated on isLoggedIn, and logged-out users go to
 * LoginPwdActivity instead. initViews must look up the views before initListeners or reloadData
 * call showUserInfo. Binding a membership card goes from showBindCardDialog to bindMemberCard to
 * the ApiClient, and saves the returned user on success.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.DataMaskUtil;
import com.seltavo.yuanwuyou.base.util.EmptyUtil;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.seltavo.yuanwuyou.bean.MyGridBean;
import com.seltavo.yuanwuyou.bean.MyXSDTBean;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.seltavo.yuanwuyou.ui.activity.ActiveOrdersActivity;
import com.seltavo.yuanwuyou.ui.activity.CertificationEnterpriseActivity;
import com.seltavo.yuanwuyou.ui.activity.CertificationPersonalActivity;
import com.seltavo.yuanwuyou.ui.activity.CollectionGoodsFragmentActivity;
import com.seltavo.yuanwuyou.ui.activity.CouponsActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderPinActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsOrderRefundActivity;
import com.seltavo.yuanwuyou.ui.activity.HistoryGoodsFragmentActivity;
import com.seltavo.yuanwuyou.ui.activity.LoginPwdActivity;
import com.seltavo.yuanwuyou.ui.activity.MyCommentsActivity;
import com.seltavo.yuanwuyou.ui.activity.MyDynamicActivity;
import com.seltavo.yuanwuyou.ui.activity.MyExceptionalActivity;
import com.seltavo.yuanwuyou.ui.activity.MyFansActivity;
import com.seltavo.yuanwuyou.ui.activity.MyFocusActivity;
import com.seltavo.yuanwuyou.ui.activity.MyTaskOrderActivity;
import com.seltavo.yuanwuyou.ui.activity.MyWalletActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderRefundMoneyActivity;
import com.seltavo.yuanwuyou.ui.activity.PersonalCenterActivity;
import com.seltavo.yuanwuyou.ui.activity.RealNameEnterpriseSubmitActivity;
import com.seltavo.yuanwuyou.ui.activity.RealNamePersonalSubmitActivity;
import com.seltavo.yuanwuyou.ui.activity.RewardOrderctivity;
import com.seltavo.yuanwuyou.ui.activity.SettingActivity;
import com.seltavo.yuanwuyou.ui.activity.TradingDetailsActivity;
import com.seltavo.yuanwuyou.ui.adapter.LikeCircleAdapter;
import com.seltavo.yuanwuyou.ui.adapter.MyItemGridAdapter;
import com.seltavo.yuanwuyou.ui.adapter.MyItemXSDTAdapter;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyFragment extends BaseFragment {

    /**
     * Single click handler for every view that registered this fragment as its listener in
     * initViews. Each case reads the isLoggedIn value from the last initListeners or reloadData
     * call rather than asking the activity again.
     */
    @Override
    public void onViewClicked(View view) {
        // Shared across cases and only assigned by the branches that start an activity themselves;
        // cases that use ActivityNavigator leave it null.
        Intent intent = null;
        switch (view.getId()) {
            // The header image, the two VIP panels and the avatar id are matched but do nothing,
            // so these taps are consumed without navigation.
            case R.id.view_my_img:
                break;
            // The order list receives its tab through the "orderType" extra: 1 pending payment, 2
            // pending shipment, 3 pending receipt, 4 pending review, as set by the four cases
            // below.
            case R.id.view_goods_dfh://待发货
                if (isLoggedIn) {

                    intent = new Intent(getActivity(), GoodsOrderActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("orderType", 2);
                    intent.putExtras(bundle2);
                    startActivity(intent);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            // Pending-receipt tab, orderType 3.
            case R.id.view_goods_dsh://待收货
                if (isLoggedIn) {

                    intent = new Intent(getActivity(), GoodsOrderActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("orderType", 3);
                    intent.putExtras(bundle3);
                    startActivity(intent);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            // Pending-review tab, orderType 4.
            case R.id.view_goods_dpj://待评价
                if (isLoggedIn) {

                    intent = new Intent(getActivity(), GoodsOrderActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("orderType", 4);
                    intent.putExtras(bundle4);
                    startActivity(intent);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            // Pending-payment tab, orderType 1; the view with this id is the one stored in
            // pendingReceiveText.
            case R.id.view_goods_dfk://待付款
                if (isLoggedIn) {

                    intent = new Intent(getActivity(), GoodsOrderActivity.class);
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("orderType", 1);
                    intent.putExtras(bundle5);
                    startActivity(intent);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            // The refund list is started with an empty bundle, so it gets no orderType extra.
            case R.id.view_goods_back://退货
                if (isLoggedIn) {

                    intent = new Intent(getActivity(), GoodsOrderRefundActivity.class);
                    Bundle bundle7 = new Bundle();
                    intent.putExtras(bundle7);
                    startActivity(intent);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            // Settings is also login-gated; logged-out users land on the password login screen.
            case R.id.view_setting://设置
                if (isLoggedIn) {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), SettingActivity.class);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            case R.id.ll_vip2:
            case R.id.ll_vip:
                break;
            case R.id.img_view_icon:
                break;
            // Wallet, favourites, coupons and history follow the same gate: the target activity
            // when logged in, otherwise LoginPwdActivity.
            case R.id.item_view_qb:
                if (isLoggedIn) {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), MyWalletActivity.class);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }

                break;
            case R.id.item_view_sc:
                if (isLoggedIn) {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), CollectionGoodsFragmentActivity.class);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            case R.id.item_view_kq:
                if (isLoggedIn) {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), CouponsActivity.class);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            case R.id.item_view_ls:
                if (isLoggedIn) {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), HistoryGoodsFragmentActivity.class);
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            // Focus and fans are the only navigating cases with no login check; they open even
            // when isLoggedIn is false.
            case R.id.ll_focus://关注
                ActivityNavigator.getInstance().navigate(getBaseActivity(), MyFocusActivity.class);
                break;
            case R.id.ll_fans://粉丝
                ActivityNavigator.getInstance().navigate(getBaseActivity(), MyFansActivity.class);
                break;
            // Opens the same card-binding dialog that showUserInfo opens on its own for users with
            // VIP level 0.
            case R.id.ll_bCard://绑卡
                if (isLoggedIn) {
                    showBindCardDialog();
                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }
                break;
            // Certification routing depends on two fields of the cached userInfo: type picks
            // personal (1) or enterprise (2), and stateAtc picks the screen. Types other than 1
            // and 2 do nothing.
            case R.id.tv_view_type://去实名认证
                if (isLoggedIn) {
                    // Personal path. When stateAtc is -2, the certification form opens through the
                    // navigator. When it is -1, 1 or 2, the submit screen opens with
                    // certificationType equal to that state. For example, stateAtc 1 starts
                    // RealNamePersonalSubmitActivity with certificationType 1.
                    if (1 == userInfo.getType()) {
                        intent = new Intent();
                        Bundle bundle11 = new Bundle();
                        // This branch leaves intent without a component, so the guarded start
                        // below skips it and only one screen opens.
                        if (-2 == userInfo.getStateAtc()) {
                            ActivityNavigator.getInstance().navigate(getActivity(), CertificationPersonalActivity.class);
                        } else if (-1 == userInfo.getStateAtc()) {

                            intent.setClass(getActivity(), RealNamePersonalSubmitActivity.class);
                            bundle11.putInt("certificationType", -1);
                        } else if (1 == userInfo.getStateAtc()) {
                            intent.setClass(getActivity(), RealNamePersonalSubmitActivity.class);
                            bundle11.putInt("certificationType", 1);
                        } else if (2 == userInfo.getStateAtc()) {
                            intent.setClass(getActivity(), RealNamePersonalSubmitActivity.class);
                            bundle11.putInt("certificationType", 2);
                        }
                        // only start when a target activity was set above
                        if (intent.getComponent() != null) {
                            intent.putExtras(bundle11);
                            startActivity(intent);
                        }

                    } else if (2 == userInfo.getType()) {

                        // Enterprise path: the same state mapping as the personal one, using the
                        // enterprise form and enterprise submit activities.
                        intent = new Intent();
                        Bundle bundle12 = new Bundle();
                        if (-2 == userInfo.getStateAtc()) {
                            ActivityNavigator.getInstance().navigate(getActivity(), CertificationEnterpriseActivity.class);

                        } else if (-1 == userInfo.getStateAtc()) {

                            intent.setClass(getActivity(), RealNameEnterpriseSubmitActivity.class);
                            bundle12.putInt("certificationType", -1);
                        } else if (1 == userInfo.getStateAtc()) {
                            intent.setClass(getActivity(), RealNameEnterpriseSubmitActivity.class);
                            bundle12.putInt("certificationType", 1);
                        } else if (2 == userInfo.getStateAtc()) {
                            intent.setClass(getActivity(), RealNameEnterpriseSubmitActivity.class);
                            bundle12.putInt("certificationType", 2);
                        }
                        // only start when a target activity was set above
                        if (intent.getComponent() != null) {
                            intent.putExtras(bundle12);
                            startActivity(intent);
                        }

                    } else {

                    }

                } else {
                    ActivityNavigator.getInstance().navigate(getBaseActivity(), LoginPwdActivity.class);
                }

                break;


        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }


    /**
     * Each list keeps its backing data, its RecyclerView and its adapter. The click listeners
     * index the data lists by adapter position, so items must stay in the same order as the
     * adapter shows them.
     */
    private List<MyGridBean> gridItems;
    private RecyclerView gridRecyclerView;
    private MyItemGridAdapter gridAdapter;

    private List<MyXSDTBean> newsItems;
    private RecyclerView newsRecyclerView;
    private MyItemXSDTAdapter newsAdapter;

    private List<DataCircle> circleItems;
    private RecyclerView circleRecyclerView;
    private LikeCircleAdapter circleAdapter;

    private RadiusImageView avatarView;
    private View settingView;
    private LinearLayout vipLayout;
    private LinearLayout vipLayout2;

    private TextView nameText;
    private TextView certTypeText;
    private TextView telText;
    /**
     * The user last read from QuanOKApplication. onViewClicked reads it for certification routing,
     * so it must have been set by a logged-in initListeners or reloadData first.
     */
    private UserInfo userInfo;
    private ImageView headImage;
    private LinearLayout focusLayout;
    private LinearLayout fansLayout;
    private LinearLayout bindCardLayout;
    private TextView walletText;
    private TextView collectText;
    private TextView couponText;
    private TextView historyText;
    private TextView pendingReceiveText;
    private TextView pendingShipText;
    private TextView pendingPayText;
    private TextView pendingReviewText;
    private TextView refundText;


    /**
     * Preferences that hold the storage credentials. initViews reads them once, and every
     * showUserInfo call hands them to a new OssClient.
     */
    private SharedPrefsHelper ossPrefs;
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    /**
     * Always refers to the most recently created card dialog. A second showBindCardDialog call
     * replaces it, and bindMemberCard then dismisses only the newest one.
     */
    MyDialog bindCardDialog;
    /**
     * Session token copied from the user in showUserInfo and sent with the card-binding request;
     * it stays empty until showUserInfo has run.
     */
    private String token = "";

    /**
     * Cached login state, refreshed only in initListeners and reloadData; every gated branch in
     * onViewClicked and the grid handler reads it.
     */
    private boolean isLoggedIn = false;
    /**
     * VIP level from the last showUserInfo call; 0 shows the first VIP panel and opens the bind
     * dialog, while 1 and 2 show the second panel.
     */
    private int vipLevel = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Looks up every view and wires the click listeners. All later methods dereference these
     * fields without null checks, so this must run before showUserInfo.
     */
    @Override
    protected void initViews() {
        //获取阿里云OSS配置
        ossPrefs = new SharedPrefsHelper(getActivity());
        // Missing keys come back as whatever SharedPrefsHelper.getString returns. These values are
        // passed to OssClient unchanged.
        accessKeyId = ossPrefs.getString("oss_accessKeyId");
        accessKeySecret = ossPrefs.getString("oss_accessKeySecret");
        ossPrefs.getString("oss_expiration");
        securityToken = ossPrefs.getString("oss_securityToken");

        nameText = findView(R.id.tv_view_name);
        certTypeText = findView(R.id.tv_view_type);
        // The certification badge starts with the same text colour and background that
        // showUserInfo uses for stateAtc -2, so a logged-out user sees that style.
        certTypeText.setOnClickListener(this);
        telText = findView(R.id.tv_view_tel);
        certTypeText.setText("");
        certTypeText.setTextColor(getActivity().getResources().getColor(R.color.white));
        certTypeText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_stroke_red_fill_radius));
        focusLayout = findView(R.id.ll_focus);
        focusLayout.setOnClickListener(this);
        fansLayout = findView(R.id.ll_fans);
        fansLayout.setOnClickListener(this);
        bindCardLayout = findView(R.id.ll_bCard);
        bindCardLayout.setOnClickListener(this);
        TextView bindCardShowText = findView(R.id.tv_bCardShow);
        walletText = findView(R.id.item_view_qb);
        walletText.setOnClickListener(this);
        collectText = findView(R.id.item_view_sc);
        collectText.setOnClickListener(this);
        couponText = findView(R.id.item_view_kq);
        couponText.setOnClickListener(this);
        historyText = findView(R.id.item_view_ls);
        historyText.setOnClickListener(this);
        avatarView = findView(R.id.img_view_icon);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        vipLayout = findView(R.id.ll_vip);
        vipLayout.setOnClickListener(this);
        vipLayout2 = findView(R.id.ll_vip2);
        vipLayout2.setOnClickListener(this);
        settingView = findView(R.id.view_setting);
        settingView.setOnClickListener(this);

        gridRecyclerView = findView(R.id.recyclerView);
        newsRecyclerView = findView(R.id.recyclerView_xs);
        circleRecyclerView = findView(R.id.recyclerView_circle);
        EmptyUtil emptyUtil = new EmptyUtil();
        headImage = findView(R.id.view_my_img);
        headImage.setOnClickListener(this);
        // Order shortcuts: each view registers this fragment and is routed by its id in
        // onViewClicked, whatever the field is named.
        pendingReceiveText = findView(R.id.view_goods_dfk);
        pendingReceiveText.setOnClickListener(this);
        pendingShipText = findView(R.id.view_goods_dfh);
        pendingShipText.setOnClickListener(this);
        pendingPayText = findView(R.id.view_goods_dsh);
        pendingPayText.setOnClickListener(this);
        pendingReviewText = findView(R.id.view_goods_dpj);
        pendingReviewText.setOnClickListener(this);
        refundText = findView(R.id.view_goods_back);
        refundText.setOnClickListener(this);
    }

    /**
     * Copies the user onto the header. It stores the token, sets the name, restyles the badge,
     * masks the phone number, switches the VIP panels and loads the avatar. Calling it again
     * re-renders everything from the new user.
     */
    private void showUserInfo(UserInfo user) {
        token = user.getToken();
        nameText.setText(user.getUsername());
        // Badge style by stateAtc: -2 gives white text on a red fill, -1 primary text on a red
        // outline, and 1 or 2 gray text on a gray outline. Any other value keeps the previous
        // style.
        if (-2 == user.getStateAtc()) {
            certTypeText.setText("");
            certTypeText.setTextColor(getActivity().getResources().getColor(R.color.white));
            certTypeText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_stroke_red_fill_radius));
        } else if (-1 == user.getStateAtc()) {
            certTypeText.setText("");
            certTypeText.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            certTypeText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_stroke_red_transparent_radius));
        } else if (1 == user.getStateAtc()) {
            certTypeText.setText("");
            certTypeText.setTextColor(getActivity().getResources().getColor(R.color.app_gray9a9a9a));
            certTypeText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_stroke_gray_transparent_radius));
        } else if (2 == user.getStateAtc()) {
            certTypeText.setText("");
            certTypeText.setTextColor(getActivity().getResources().getColor(R.color.app_gray9a9a9a));
            certTypeText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_stroke_gray_transparent_radius));
        }
        // The phone number passes through DataMaskUtil.maskName, and the empty-string prefix turns
        // the result into a String for setText.
        telText.setText("" + DataMaskUtil.maskName(user.getTel()));
        // VIP values other than 0, 1 and 2 leave both panels at their current visibility.
        vipLevel = user.getVip();
        if (vipLevel == 0) {
            vipLayout.setVisibility(View.VISIBLE);
            vipLayout2.setVisibility(View.GONE);
            // A level-0 user gets the card-binding dialog every time this method runs, including
            // each reloadData while logged in.
            showBindCardDialog();
        } else if (vipLevel == 1) {
            vipLayout.setVisibility(View.GONE);
            vipLayout2.setVisibility(View.VISIBLE);
        } else if (vipLevel == 2) {
            vipLayout.setVisibility(View.GONE);
            vipLayout2.setVisibility(View.VISIBLE);
        }

        // A new OssClient is built and initialised on every render from the credentials read in
        // initViews. requireNonNull throws if the fragment is no longer attached to an activity.
        OssClient ossClient = new OssClient(Objects.requireNonNull(getActivity()).getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossClient.init();
        String url = ossClient.getObjectUrl(user.getTouxiang());
        // The avatar field touxiang is turned into an object URL. If loading fails, Glide shows
        // ic_empty_photo instead.
        Glide.with(getActivity())
                .load(url)
                .error(R.mipmap.ic_empty_photo)
                .fitCenter()
                .into(avatarView);
    }

    /**
     * Re-reads login state from the host activity and re-renders the header when logged in. When
     * logged out, nothing is cleared, so the views keep their last rendered values.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        isLoggedIn = getBaseActivity().isLoggedIn();
        if (isLoggedIn) {
            userInfo = QuanOKApplication.getInstance().getUserInfo();
            showUserInfo(userInfo);
        }

    }

    /**
     * 显示会员卡绑定对话框
     */
    private void showBindCardDialog() {

        //会员卡绑定
        bindCardDialog = new MyDialog(getActivity(), R.style.GoodDialog);
        // Horizontal margins of 100 and a height of -1 are passed to MyDialog; the layout uses
        // them when the dialog is shown.
        bindCardDialog.setMarginLeft(100);
        bindCardDialog.setMarginRight(100);
        bindCardDialog.setHeight(-1);
        // Inflated with no parent because the view becomes the dialog's content view below.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_banding_card_vip, null);
        bindCardDialog.setContentView(inflate);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText("");
        EditText et_vip_card = inflate.findViewById(R.id.et_vip_card);
        EditText et_vip_card_pwd = inflate.findViewById(R.id.et_vip_card_pwd);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        // Closing only dismisses the dialog; nothing is sent and the typed values are discarded
        // with the view.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCardDialog.dismiss();
            }
        });
        SuperButton btn_buy = inflate.findViewById(R.id.btn_buy);
        // Submit reads the card number and password, trims both, and sends the request only when
        // neither is empty.
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vip_card = et_vip_card.getText().toString().trim();
                String vip_card_pws = et_vip_card_pwd.getText().toString().trim();
                // An empty card number is checked before the password, so only one message is
                // produced per tap.
                if (TextUtils.isEmpty(vip_card)) {
                    a_2.a("");
                } else if (TextUtils.isEmpty(vip_card_pws)) {
                    a_2.a("");
                } else {
                    bindMemberCard(vip_card, vip_card_pws);
                }
            }
        });
        // Outside taps are disabled after show, so the user can only leave through the close icon
        // or a successful bind.
        bindCardDialog.show();
        bindCardDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Sends the card number, password and stored session token. Progress-dialog handling is turned
     * off, and callbacks arrive through BaseObserver bound to the host activity.
     */
    private void bindMemberCard(String vip_card, String pwd) {
        ApiClient.bindMemberCard(vip_card, pwd,token,  new BaseObserver<ResponseLogin>(getBaseActivity()) {
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(ResponseLogin o) {
                // A success with null data does nothing, so the dialog stays open.
                UserInfo data = o.data;
                if (data != null) {
                    // This local token shadows the field. The field only picks up the new value on
                    // the next showUserInfo, after reloadData or initListeners re-read the saved
                    // user.
                    String token = data.getToken();
                    QuanOKApplication.getInstance().saveToken(token);
                    QuanOKApplication.getInstance().saveUserInfo(data);
                    // The returned user replaces the saved token and user info before the
                    // transaction details screen opens and the current dialog closes.
                    ActivityNavigator.getInstance().navigate(getActivity(), TradingDetailsActivity.class);
                    bindCardDialog.dismiss();
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // A failure passes only the exception message on and leaves the dialog open for
                // another try.
                a_2.a(e.getMessage());
            }
        });
    }

    /**
     * Refreshes login state and renders the header first, then fills the three lists with fixed
     * local data and attaches their adapters and click handlers.
     */
    @Override
    protected void initListeners() {
        isLoggedIn = getBaseActivity().isLoggedIn();
        if (isLoggedIn) {
            userInfo = QuanOKApplication.getInstance().getUserInfo();
            showUserInfo(userInfo);
        }
        //初始化 公共基本操作图标数据
        gridItems = new ArrayList<>();
        // Twelve shortcut entries; with four columns they form three rows. The order here is the
        // position order used by the click handler.
        gridItems.add(new MyGridBean(R.mipmap.icon_my_dt, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_qz, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_pl, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_ds, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_gl, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_xs, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_rw, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_hd, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_tk, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_yq, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_fx, ""));
        gridItems.add(new MyGridBean(R.mipmap.icon_my_fx, ""));
        gridAdapter = new MyItemGridAdapter(getActivity(), gridItems, R.layout.item_gridview);
        // Four spans per row.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));//一行显示4个
        gridRecyclerView.setAdapter(gridAdapter);
        // Each tap first passes the item's name to a_2.a, then chooses a destination by testing
        // that name against the branches in order. The first matching branch wins.
        gridAdapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View view, int position) {
                a_2.a(gridItems.get(position).getName());
                String itemTile = gridItems.get(position).getName();
                if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), MyDynamicActivity.class);
                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), PersonalCenterActivity.class);
                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), MyCommentsActivity.class);
                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), MyExceptionalActivity.class);
                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), GoodsOrderActivity.class);
                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), RewardOrderctivity.class);
                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), MyTaskOrderActivity.class);
                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), ActiveOrdersActivity.class);
                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), GoodsOrderRefundActivity.class);
                } else if ("".equals(itemTile)) {

                } else if ("".equals(itemTile)) {
                    ActivityNavigator.getInstance().navigate(getActivity(), OrderRefundMoneyActivity.class);
                } else if ("".equals(itemTile)) {
                    // Only this grid destination is login-gated; the others open even when
                    // isLoggedIn is false.
                    if (isLoggedIn) {
                        ActivityNavigator.getInstance().navigate(getActivity(), GoodsOrderPinActivity.class);
                    } else {
                        ActivityNavigator.getInstance().navigate(getActivity(), LoginPwdActivity.class);
                    }
                } else {

                }


            }
        });

        //我的 » 最新动态初始化
        newsItems = new ArrayList<>();
        // Three fixed entries, each a title, a publisher line, and an int and a double as
        // MyXSDTBean expects.
        newsItems.add(new MyXSDTBean("谁帮我设计一个logo", "暖洋洋发布了悬赏", 1, 234d));
        newsItems.add(new MyXSDTBean("", "张三发布了悬赏", 5, 284d));
        newsItems.add(new MyXSDTBean("谁帮我设计一个麻麻", "暖麻麻发布了悬赏", 6, 664d));

        //创建newsAdapter
        newsAdapter = new MyItemXSDTAdapter(getActivity(), newsItems, R.layout.item_my_xsdt_adapter);
        // Vertical list, one entry per row.
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//一行显示一个
        newsRecyclerView.setAdapter(newsAdapter);
        // A tap passes the tapped entry's text to a_2.a and navigates nowhere.
        newsAdapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View view, int position) {
                a_2.a(newsItems.get(position).getText());
            }
        });


        //图标点赞圈
        circleItems = new ArrayList<>();
        // Four circle entries; two of them share the same icon resource.
        DataCircle item1 = new DataCircle(R.mipmap.icon_navigation_qiu, "", "");
        DataCircle item2 = new DataCircle(R.mipmap.icon_navigation_color, "", "");
        DataCircle item3 = new DataCircle(R.mipmap.icon_navigation_hua, "", "");
        DataCircle item4 = new DataCircle(R.mipmap.icon_navigation_color, "", "");

        circleItems.add(item1);
        circleItems.add(item2);
        circleItems.add(item3);
        circleItems.add(item4);

        // With four spans and four items, the strip fills exactly one row.
        circleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        circleAdapter = new LikeCircleAdapter(getActivity(), circleItems, R.layout.item_recycleview_my_circle);
        circleRecyclerView.setAdapter(circleAdapter);
        // A tap passes the item's name to a_2.a; no screen is opened.
        circleAdapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View view, int position) {
                a_2.a(circleItems.get(position).getName());
            }
        });

    }


    /**
     * Reads the two string arguments that newInstance stores under "param1" and "param2", when
     * arguments were supplied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyFragment.
     */
    public static MyFragment newInstance(String param1, String param2) {
        // Putting the values in the arguments bundle rather than fields means the framework
        // restores them when it re-creates the fragment. onCreate reads them back under the same
        // keys.
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
}
