/*
 * Builds the app's home screen: a five-tab pager with a scrolling title strip, a login prompt, a
 * search entry and a city picker. initViews looks up the views and wires click handling into
 * onViewClicked. initListeners then fills one HomeBase with fixed sample lists (tabs, banners,
 * circles, goods, posts, service and wealth sections), hands it to HomePagerAdapter and binds the
 * title navigator to the ViewPager. reloadData repeats the login check so the prompt tracks the
 * current session. onPreInit sets the city-picker theme on the host activity, and onDestroyView
 * calls the shared theme helper when the view is torn down.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.entity.LocalMedia;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.ContextHelper;
import com.seltavo.yuanwuyou.base.util.PickerUtils;
import com.seltavo.yuanwuyou.base.util.ToastUtil;
import com.seltavo.yuanwuyou.base.util.UiUtil;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.DataBanner;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.seltavo.yuanwuyou.bean.DataCircleTable;
import com.seltavo.yuanwuyou.bean.DataDiscussCircle;
import com.seltavo.yuanwuyou.bean.DataDiscussCircleNo;
import com.seltavo.yuanwuyou.bean.DataGoods;
import com.seltavo.yuanwuyou.bean.DataServiceBrand;
import com.seltavo.yuanwuyou.bean.DataServiceCapital;
import com.seltavo.yuanwuyou.bean.DataServiceCompany;
import com.seltavo.yuanwuyou.bean.DataServiceEnterprise;
import com.seltavo.yuanwuyou.bean.DataServiceIndustry;
import com.seltavo.yuanwuyou.bean.DataServiceLeft;
import com.seltavo.yuanwuyou.bean.DataServiceLeisure;
import com.seltavo.yuanwuyou.bean.DataServiceRight;
import com.seltavo.yuanwuyou.bean.DataServiceTourism;
import com.seltavo.yuanwuyou.bean.DataServiceTraining;
import com.seltavo.yuanwuyou.bean.DataServiceWorkplace;
import com.seltavo.yuanwuyou.bean.DataWealthEnterprise;
import com.seltavo.yuanwuyou.bean.DataWealthLeft;
import com.seltavo.yuanwuyou.bean.DataWealthRight;
import com.seltavo.yuanwuyou.bean.GoodBean;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.NewDataCircleDynamic;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.seltavo.yuanwuyou.bean.ServiceLeisureBean;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.bean.TypeEducation;
import com.seltavo.yuanwuyou.bean.TypeFamily;
import com.seltavo.yuanwuyou.ui.activity.LoginActivity;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.activity.SearchViewRecordActivity;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAdapter;
import com.xuexiang.citypicker.c.b_2;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Also serves as the banner click listener, so banner taps arrive in onItemClick with the tapped
 * BannerItem and its index.
 */
public class HomeFragment extends BaseFragment implements BaseBanner.OnItemClickListener<BannerItem> {

    /**
     * Pager that shows the five home pages; initListeners drives it both from the title strip and
     * directly through setCurrentItem.
     */
    private ViewPager contentViewPager;
    // 导航栏
    private MagicIndicator magicIndicator;
    // 标题导航器
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator;
    /**
     * Created once in initListeners from the filled homeBase; the pager draws every page from it.
     */
    private HomePagerAdapter pagerAdapter;

    /**
     * Set by a cast in initViews, so this fragment can only be hosted by MainActivity; any other
     * host makes that cast throw ClassCastException.
     */
    MainActivity mainActivity;

    /**
     * Shows the city chosen in the picker, written as the two picker values joined by a full-width
     * comma; tapping it opens the picker again.
     */
    private TextView addressView;
    /**
     * Found inside the top action bar, not the fragment root, and used as a tap target that opens
     * the search screen.
     */
    private EditText searchEdit;
    //主题
    private int theme;
    /**
     * Handed to the picker each time showCityPicker runs; the shown code never fills or changes
     * it.
     */
    private List<b_2> cities;

    /**
     * Container view that holds searchEdit; kept so the search field can be looked up inside it.
     */
    private View homeTopActionbar;
    /**
     * Login prompt; hidden in initViews, then shown or hidden by the login checks in initListeners
     * and reloadData.
     */
    private LinearLayout homeShowView;
    private SuperButton loginButton;
    /**
     * Cached result of the last isLoggedIn check; refreshed on each initListeners and reloadData
     * call before the prompt visibility is chosen.
     */
    private boolean loggedIn = false;


    /**
     * Starts as an empty list and is replaced by DataBanner.getBannerList() in initListeners
     * before it reaches homeBase.
     */
    private List<BannerItem> bannerItems = new ArrayList<>();

    /**
     * Single data holder handed to HomePagerAdapter; initListeners must set every section on it
     * before the adapter is built, because the adapter gets only this object.
     */
    private HomeBase homeBase = new HomeBase();
    private List<DataCircle> circleList;
    /**
     * Public so other code can reach the four feed tabs; each tab is given the same
     * discussCircleList.
     */
    public List<NewDataCircleDynamic> dynamicList;
    /**
     * Four sample posts in the order with-photos, title-only, with-photos, title-only; each
     * dynamicList tab is given this one list.
     */
    public List<DataDiscussCircle> discussCircleList;

    /**
     * Tab titles for the title strip; its size is the navigator count and each index is both a
     * title position and a pager page.
     */
    private List<AddressModel> addressModels;
    private List<DataCircleTable> circleTables;
    private List<DataCircleTable> shopTables;
    private List<GoodBean> goodBeans;
    public List<DataGoods> goodsList;

    /**
     * Three photo entries given to more than one post, so a post object does not own its photos
     * alone.
     */
    List<PhotoBean> photoList;
    List<DataDiscussCircle> discussCircles;
    List<DataDiscussCircleNo> discussCircleNos;
    private List<ShopTimeData> shopTimeList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        mainActivity = (MainActivity) getActivity();
        View topView = findView(R.id.home_top_view);

        homeTopActionbar = findView(R.id.home_top_actionbar);
        searchEdit = homeTopActionbar.findViewById(R.id.search_ed_actionbar);
        // An EditText with a click listener, so a tap reaches onViewClicked and opens the search
        // screen instead of editing text in place.
        searchEdit.setOnClickListener(this);

        magicIndicator = findView(R.id.magic_indicator);
        contentViewPager = findView(R.id.contentViewPager);
        addressView = findView(R.id.tv_address);
        addressView.setOnClickListener(this);

        homeShowView = findView(R.id.view_home_show);
        loginButton = findView(R.id.btn_home_login);
        loginButton.setOnClickListener(this);
        TextView homeShowText = findView(R.id.tv_home_show);

        // Starts hidden; the real visibility is chosen only after the login check in
        // initListeners.
        homeShowView.setVisibility(View.GONE);

    }

    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                UiUtil.isNotFastClick();
                break;
            case R.id.tv_address:
                // showCityPicker builds and shows the city picker.
                showCityPicker();
                break;
            case R.id.search_ed_actionbar:
                // Search runs in its own activity, started through the shared navigator with the
                // base activity as context.
                ActivityNavigator.getInstance().startActivity(getBaseActivity(), SearchViewRecordActivity.class);
                break;
            case R.id.btn_home_login:
                // Opens login; the prompt is shown again or hidden only when reloadData or
                // initListeners next checks isLoggedIn.
                ActivityNavigator.getInstance().startActivity(getBaseActivity(), LoginActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPreInit() {
        super.onPreInit();
        //设置默认的Theme
        theme = R.style.DefaultCityPickerTheme;
        // This changes the theme of the whole host activity, not just this fragment; onDestroyView
        // calls UiUtil.applyTheme on that same activity.
        getActivity().setTheme(theme);
    }

    @Override
    protected void initListeners() {
        new ContextHelper(getActivity());
        loggedIn = getBaseActivity().isLoggedIn();
        // Logged in: hide the prompt and ask the application to load the user. Logged out: show
        // the prompt so the user can reach the login button.
        if (loggedIn) {
            homeShowView.setVisibility(View.GONE);
            // 加载用户信息
            QuanOKApplication.getInstance().getUserInfo();
        } else {
            homeShowView.setVisibility(View.VISIBLE);
        }

        // 加载首页数据
        addressModels = new ArrayList<>();
        // Five tabs in display order: index 0 my circles, 1 home, 2 goods, 3 service circle, 4
        // wealth circle. The default page set near the end of this method is index 1, the home
        // tab.
        AddressModel addressModel = new AddressModel();
        addressModel.setBuyer("我的圈子");

        AddressModel addressModel1 = new AddressModel();
        addressModel1.setBuyer("首页");

        AddressModel addressModel2 = new AddressModel();
        addressModel2.setBuyer("商品");

        AddressModel addressModel3 = new AddressModel();
        addressModel3.setBuyer("服务圈");

        AddressModel addressModel4 = new AddressModel();
        addressModel4.setBuyer("财富圈");

        addressModels.add(addressModel);
        addressModels.add(addressModel1);
        addressModels.add(addressModel2);
        addressModels.add(addressModel3);
        addressModels.add(addressModel4);

        // 顶部 banner 数据
        bannerItems = DataBanner.getBannerList();

        // 首页圈子
        circleTables = new ArrayList<>();
        // Ten circle entries for the home grid, all with the same icon; only the label differs.
        DataCircleTable homeCircle = new DataCircleTable(R.mipmap.icon_home_qianzi2, "商品圈");
        DataCircleTable homeCircle1 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "服务圈");
        DataCircleTable homeCircle2 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "财富圈");
        DataCircleTable homeCircle3 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "自媒圈");
        DataCircleTable homeCircle4 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "悬赏圈");
        DataCircleTable homeCircle5 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "人脉圈");
        DataCircleTable homeCircle6 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "兴趣圈");
        DataCircleTable homeCircle7 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "行业圈");
        DataCircleTable homeCircle8 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "地方圈");
        DataCircleTable homeCircle9 = new DataCircleTable(R.mipmap.icon_home_qianzi2, "更多圈");
        circleTables.add(homeCircle);
        circleTables.add(homeCircle1);
        circleTables.add(homeCircle2);
        circleTables.add(homeCircle3);
        circleTables.add(homeCircle4);
        circleTables.add(homeCircle5);
        circleTables.add(homeCircle6);
        circleTables.add(homeCircle7);
        circleTables.add(homeCircle8);
        circleTables.add(homeCircle9);


        // 首页商城首页分类
        shopTables = new ArrayList<>();
        // Ten shop category entries for the home shop grid; all reuse one icon and the last one is
        // the more-categories entry.
        DataCircleTable homeCircle1_baihuo = new DataCircleTable(R.mipmap.icon_shop_baihuo, "百货");
        DataCircleTable homeCircle1_man = new DataCircleTable(R.mipmap.icon_shop_baihuo, "男装");
        DataCircleTable homeCircle1_female = new DataCircleTable(R.mipmap.icon_shop_baihuo, "女装");
        DataCircleTable homeCircle1_home = new DataCircleTable(R.mipmap.icon_shop_baihuo, "居家");
        DataCircleTable homeCircle1_snack = new DataCircleTable(R.mipmap.icon_shop_baihuo, "零食");
        DataCircleTable homeCircle1_bag = new DataCircleTable(R.mipmap.icon_shop_baihuo, "包");
        DataCircleTable homeCircle1_womb = new DataCircleTable(R.mipmap.icon_shop_baihuo, "母婴");
        DataCircleTable homeCircle1_shoe = new DataCircleTable(R.mipmap.icon_shop_baihuo, "鞋");
        DataCircleTable homeCircle1_work = new DataCircleTable(R.mipmap.icon_shop_baihuo, "办公");
        DataCircleTable homeCircle1_more = new DataCircleTable(R.mipmap.icon_shop_baihuo, "更多分类");
        shopTables.add(homeCircle1_baihuo);
        shopTables.add(homeCircle1_man);
        shopTables.add(homeCircle1_female);
        shopTables.add(homeCircle1_home);
        shopTables.add(homeCircle1_snack);
        shopTables.add(homeCircle1_bag);
        shopTables.add(homeCircle1_womb);
        shopTables.add(homeCircle1_shoe);
        shopTables.add(homeCircle1_work);
        shopTables.add(homeCircle1_more);


        // 首页商城推荐商品数据
        goodBeans = new ArrayList<>();
        // Eight sample goods; prices are display text with the currency sign included, so nothing
        // here parses or sums them.
        GoodBean bean = new GoodBean();
        bean.setName("扫地机器人");
        bean.setPrice("￥129");
        bean.setImage(R.mipmap.icon_home_goods);

        GoodBean bean1 = new GoodBean();
        bean1.setName("Pedmi手环");
        bean1.setPrice("￥899");
        bean1.setImage(R.mipmap.icon_home_goods);

        GoodBean bean2 = new GoodBean();
        bean2.setName("键盘");
        bean2.setPrice("￥99");
        bean2.setImage(R.mipmap.icon_home_goods);

        GoodBean bean3 = new GoodBean();
        bean3.setName("相机");
        bean3.setPrice("￥699");
        bean3.setImage(R.mipmap.icon_home_goods);

        GoodBean bean4 = new GoodBean();
        bean4.setName("加湿器");
        bean4.setPrice("￥349");
        bean4.setImage(R.mipmap.icon_home_goods);

        GoodBean bean5 = new GoodBean();
        bean5.setName("键盘");
        bean5.setPrice("￥1799");
        bean5.setImage(R.mipmap.icon_home_goods);

        GoodBean bean6 = new GoodBean();
        bean6.setName("相机");
        bean6.setPrice("￥699");
        bean6.setImage(R.mipmap.icon_home_goods);

        GoodBean bean7 = new GoodBean();
        bean7.setName("加湿器");
        bean7.setPrice("￥89");
        bean7.setImage(R.mipmap.icon_home_goods);

        goodBeans.add(bean);
        goodBeans.add(bean1);
        goodBeans.add(bean2);
        goodBeans.add(bean3);
        goodBeans.add(bean4);
        goodBeans.add(bean5);
        goodBeans.add(bean6);
        goodBeans.add(bean7);

        goodsList = new ArrayList<>();
        // Five goods sections each given the same goodBeans list, so each section shows the same
        // eight items in the same order.
        DataGoods dataGoods = new DataGoods();
        dataGoods.setName("商品圈");
        dataGoods.setmGoodBeanList(goodBeans);

        DataGoods dataGoods1 = new DataGoods();
        dataGoods1.setName("居家");
        // Only this section gets an image; the other four sections never have setImage called on
        // them here.
        dataGoods1.setImage(R.mipmap.icon_home_hot);
        dataGoods1.setmGoodBeanList(goodBeans);

        DataGoods dataGoods2 = new DataGoods();
        dataGoods2.setName("百货");
        dataGoods2.setmGoodBeanList(goodBeans);

        DataGoods dataGoods3 = new DataGoods();
        dataGoods3.setName("服饰");
        dataGoods3.setmGoodBeanList(goodBeans);

        DataGoods dataGoods4 = new DataGoods();
        dataGoods4.setName("美妆");
        dataGoods4.setmGoodBeanList(goodBeans);

        goodsList.add(dataGoods);
        goodsList.add(dataGoods1);
        goodsList.add(dataGoods2);
        goodsList.add(dataGoods3);
        goodsList.add(dataGoods4);


        // 首页自媒 圈子数据
        photoList = new ArrayList<>();
        photoList.add(new PhotoBean(R.mipmap.icon_home_photo));
        photoList.add(new PhotoBean(R.mipmap.icon_home_photo));
        photoList.add(new PhotoBean(R.mipmap.icon_shop_photo));

        List<LocalMedia> mselectlist = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("");

        discussCircles = new ArrayList<>();
        // One sample post with photos; it also gets photoList, the same list given to
        // circleDynamic and circleDynamic2.
        DataDiscussCircle circle = new DataDiscussCircle();
        circle.setImage(R.mipmap.icon_home_dog);
        circle.setName("挣钱圈");
        circle.setNum("2.1W网友");
        circle.setContent("水电费评价啊盾牌反射【安康是【代付款");
        circle.setShare(15);
        circle.setComments(153);
        circle.setTypecang(1);
        circle.setTypezan(1);
        circle.setZannum(144);
        circle.setmPhotoBeanList(photoList);
        discussCircles.add(circle);

        // 首页自媒_无图 圈子数据
        discussCircleNos = new ArrayList<>();
        // One sample post without photos; it has a title and no photo list is set on it.
        DataDiscussCircleNo circleNo = new DataDiscussCircleNo();
        circleNo.setImage(R.mipmap.icon_home_dog);
        circleNo.setName("动漫圈");
        circleNo.setNum("2.33W网友");
        circleNo.setTitle("#海贼王。啦啦啦#");
        circleNo.setContent("水评价啊盾牌反付款");
        circleNo.setShare(12);
        circleNo.setComments(166);
        circleNo.setTypecang(0);
        circleNo.setTypezan(0);
        circleNo.setZannum(188);
        discussCircleNos.add(circleNo);


        // 首页限时购物
        shopTimeList = new ArrayList<>();
        // Six limited-time items, each built from an icon, a name, two price strings and an
        // integer.
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c1", "24.8", "56.7", 2098));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜2", "242.8", "568.7", 222));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜3", "114.8", "222.7", 555));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c4", "142.8", "254.7", 777));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜5", "274.8", "506.7", 666));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜6", "324.8", "656.7", 3333));


        // 领域圈子
        circleList = new ArrayList<>();
        // Seven domain circles, each with an icon, a name and a member count shown as text; two of
        // them share the same name.
        DataCircle circle_2 = new DataCircle(R.mipmap.icon_home_dog, "财富圈", "3.6W网友");
        DataCircle circle_3 = new DataCircle(R.mipmap.icon_home_dog, "动漫圈", "6.6W网友");
        DataCircle circle_4 = new DataCircle(R.mipmap.icon_home_dog, "篮球圈", "7.2W网友");
        DataCircle circle_5 = new DataCircle(R.mipmap.icon_home_dog, "跑步圈", "2.1W网友");
        DataCircle circle_6 = new DataCircle(R.mipmap.icon_home_dog, "动漫圈", "2.3W网友");
        DataCircle circle_7 = new DataCircle(R.mipmap.icon_home_dog, "明星圈", "5.3W网友");
        DataCircle circle_8 = new DataCircle(R.mipmap.icon_home_dog, "娜娜圈", "8.3W网友");

        circleList.add(circle_2);
        circleList.add(circle_3);
        circleList.add(circle_4);
        circleList.add(circle_5);
        circleList.add(circle_6);
        circleList.add(circle_7);
        circleList.add(circle_8);

        // 动态圈子
        dynamicList = new ArrayList<>();

        // 首页内容逻辑框架处理
        discussCircleList = new ArrayList<>();
        // First feed post. Type flags 0 and 0 mark the photo style; the title-only posts below use
        // 1 and 1, and the list alternates the two styles.
        DataDiscussCircle circleDynamic = new DataDiscussCircle();
        circleDynamic.setImage(R.mipmap.icon_home_dog);
        circleDynamic.setName("挣钱圈");
        circleDynamic.setNum("2.1W网友");
        circleDynamic.setContent("水电费评价啊盾牌反射【安康是【代付款");
        circleDynamic.setShare(15);
        circleDynamic.setComments(153);
        circleDynamic.setTypecang(1);
        circleDynamic.setTypezan(1);
        circleDynamic.setZannum(144);
        // Flag 0 here against 1 on the title-only posts; the two styles are told apart by these
        // values.
        circleDynamic.setBiaoqianTyle(0);

        circleDynamic.setBtnType(0);
        circleDynamic.setmPhotoBeanList(photoList);

        // 首页自媒_无图 圈子数据
        DataDiscussCircle circleNoDynamic = new DataDiscussCircle();
        circleNoDynamic.setImage(R.mipmap.icon_home_dog);
        circleNoDynamic.setName("动漫圈");
        circleNoDynamic.setNum("2.33W网友");
        circleNoDynamic.setTitle("#海贼王。啦啦啦#");
        circleNoDynamic.setContent("水评价啊盾牌反付款");
        circleNoDynamic.setShare(12);
        circleNoDynamic.setComments(166);
        circleNoDynamic.setTypecang(0);
        circleNoDynamic.setTypezan(0);
        circleNoDynamic.setZannum(188);

        // Flags of 1 mark the title-only style; no photo list is set on this post.
        circleNoDynamic.setBiaoqianTyle(1);
        circleNoDynamic.setBtnType(1);

        DataDiscussCircle circleDynamic2 = new DataDiscussCircle();
        circleDynamic2.setImage(R.mipmap.icon_home_dog);
        circleDynamic2.setName("666圈");
        circleDynamic2.setNum("4.1W网友");
        circleDynamic2.setContent("水反射【安康是【代付款");
        circleDynamic2.setShare(15);
        circleDynamic2.setComments(153);
        circleDynamic2.setTypecang(1);
        circleDynamic2.setTypezan(1);
        circleDynamic2.setZannum(144);
        circleDynamic2.setBiaoqianTyle(0);

        circleDynamic2.setBtnType(0);
        circleDynamic2.setmPhotoBeanList(photoList);

        // 首页自媒_无图 圈子数据
        DataDiscussCircle circleNoDynamic2 = new DataDiscussCircle();
        circleNoDynamic2.setImage(R.mipmap.icon_home_dog);
        circleNoDynamic2.setName("动漫圈");
        circleNoDynamic2.setNum("2.33W网友");
        circleNoDynamic2.setTitle("#海贼王。啦啦啦#");
        circleNoDynamic2.setContent("水评价啊盾牌反付款");
        circleNoDynamic2.setShare(12);
        circleNoDynamic2.setComments(166);
        circleNoDynamic2.setTypecang(0);
        circleNoDynamic2.setTypezan(0);
        circleNoDynamic2.setZannum(188);

        circleNoDynamic2.setBiaoqianTyle(1);
        circleNoDynamic2.setBtnType(1);

        // Order matters for display: photo, title-only, photo, title-only.
        discussCircleList.add(circleDynamic);
        discussCircleList.add(circleNoDynamic);
        discussCircleList.add(circleDynamic2);
        discussCircleList.add(circleNoDynamic2);

        // Four feed tabs (article, topic, activity, short post), each given the same
        // discussCircleList, so each shows the same four posts.
        NewDataCircleDynamic dynamic = new NewDataCircleDynamic();
        dynamic.setName("文章");
        dynamic.setmDataDiscussCircle(discussCircleList);

        NewDataCircleDynamic dynamic1 = new NewDataCircleDynamic();
        dynamic1.setName("话题");
        dynamic1.setmDataDiscussCircle(discussCircleList);

        NewDataCircleDynamic dynamic2 = new NewDataCircleDynamic();
        dynamic2.setName("活动");
        dynamic2.setmDataDiscussCircle(discussCircleList);

        NewDataCircleDynamic dynamic3 = new NewDataCircleDynamic();
        dynamic3.setName("微文");
        dynamic3.setmDataDiscussCircle(discussCircleList);

        dynamicList.add(dynamic);
        dynamicList.add(dynamic1);
        dynamicList.add(dynamic2);
        dynamicList.add(dynamic3);

        // 服务圈
        // 家庭生活 数据
        DataServiceLeft serviceLeft = new DataServiceLeft();
        DataServiceRight serviceRight = new DataServiceRight();

        List<TypeFamily> typeFamilyList = new ArrayList<>();
        typeFamilyList.add(new TypeFamily("保姆", R.mipmap.icon_service_img));
        typeFamilyList.add(new TypeFamily("保洁", R.mipmap.icon_service_img));
        typeFamilyList.add(new TypeFamily("月嫂", R.mipmap.icon_service_img));
        typeFamilyList.add(new TypeFamily("搬家", R.mipmap.icon_service_img));

        List<TypeEducation> typeEducationList = new ArrayList<>();
        typeEducationList.add(new TypeEducation("幼教", R.mipmap.icon_service_img));
        typeEducationList.add(new TypeEducation("课程辅导", R.mipmap.icon_service_img));
        typeEducationList.add(new TypeEducation("少年特长培训", R.mipmap.icon_service_img));
        typeEducationList.add(new TypeEducation("家教机构", R.mipmap.icon_service_img));

        serviceLeft.setTitle("家庭生活");
        serviceLeft.setmTypeFamilyList(typeFamilyList);
        serviceRight.setTitle("教育服务");
        serviceRight.setmTypeEducationList(typeEducationList);

        // Both service halves go into homeBase before the adapter is built, since the adapter
        // reads only homeBase.
        homeBase.setmDataServiceLeft(serviceLeft);
        homeBase.setmDataServiceRight(serviceRight);

        // 财富圈数据
        DataWealthLeft wealthLeft = new DataWealthLeft();
        DataWealthRight wealthRight = new DataWealthRight();

        List<TypeFamily> wealthLeftList = new ArrayList<>();
        wealthLeftList.add(new TypeFamily("创业", R.mipmap.icon_service_img));
        wealthLeftList.add(new TypeFamily("原料渠道", R.mipmap.icon_service_img));
        wealthLeftList.add(new TypeFamily("销售", R.mipmap.icon_service_img));
        wealthLeftList.add(new TypeFamily("投资人", R.mipmap.icon_service_img));

        List<TypeEducation> wealthRightList = new ArrayList<>();
        wealthRightList.add(new TypeEducation("品牌加盟", R.mipmap.icon_service_img));
        wealthRightList.add(new TypeEducation("开店卖货", R.mipmap.icon_service_img));
        wealthRightList.add(new TypeEducation("马上入职", R.mipmap.icon_service_img));
        wealthRightList.add(new TypeEducation("网赚", R.mipmap.icon_service_img));

        wealthLeft.setTitle("企业财富");
        wealthLeft.setmTypeFamilyList(wealthLeftList);
        wealthRight.setTitle("个人财富");
        wealthRight.setmTypeEducationList(wealthRightList);

        homeBase.setmDataWealthLeft(wealthLeft);
        homeBase.setmDataWealthRight(wealthRight);

        // Shared icon for the company, training, enterprise, capital, workplace and industry
        // sections; only the labels change.
        List<TypeFamily> cglxList = new ArrayList<>();
        cglxList.add(new TypeFamily("场地租聘", R.mipmap.icon_service_cglx));
        cglxList.add(new TypeFamily("开公司", R.mipmap.icon_service_cglx));
        cglxList.add(new TypeFamily("租房子", R.mipmap.icon_service_cglx));
        cglxList.add(new TypeFamily("租用房子", R.mipmap.icon_service_cglx));

        // 开办公司 cglxList
        DataServiceCompany dataServiceCompany = new DataServiceCompany();
        dataServiceCompany.setTitle("开办公司");
        dataServiceCompany.setmTypeFamilyList(cglxList);
        homeBase.setmDataServiceCompany(dataServiceCompany);

        List<TypeFamily> cglxTwoList = new ArrayList<>();
        cglxTwoList.add(new TypeFamily("管理", R.mipmap.icon_service_cglx));
        cglxTwoList.add(new TypeFamily("培训", R.mipmap.icon_service_cglx));
        cglxTwoList.add(new TypeFamily("教育机构", R.mipmap.icon_service_cglx));

        // 管理/培训 cglxTwoList
        DataServiceTraining dataServiceTraining = new DataServiceTraining();
        dataServiceTraining.setTitle("管理/培训");
        dataServiceTraining.setmTypeFamilyList(cglxTwoList);
        homeBase.setmDataServiceTraining(dataServiceTraining);

        // Same four labels as cglxList, but a separate list object, given to the enterprise
        // section.
        List<TypeFamily> enterpriseTypeList = new ArrayList<>();
        enterpriseTypeList.add(new TypeFamily("场地租聘", R.mipmap.icon_service_cglx));
        enterpriseTypeList.add(new TypeFamily("开公司", R.mipmap.icon_service_cglx));
        enterpriseTypeList.add(new TypeFamily("租房子", R.mipmap.icon_service_cglx));
        enterpriseTypeList.add(new TypeFamily("租用房子", R.mipmap.icon_service_cglx));

        // 商企无忧 enterpriseTypeList
        DataServiceEnterprise dataServiceEnterprise = new DataServiceEnterprise();
        dataServiceEnterprise.setTitle("商企无忧");
        dataServiceEnterprise.setmTypeFamilyList(enterpriseTypeList);
        homeBase.setmDataServiceEnterprise(dataServiceEnterprise);

        List<TypeFamily> cglxThreeList = new ArrayList<>();
        // Only two entries; the section lists built here hold two to four entries.
        cglxThreeList.add(new TypeFamily("代理商", R.mipmap.icon_service_cglx));
        cglxThreeList.add(new TypeFamily("投资人", R.mipmap.icon_service_cglx));

        // 招商引资
        DataServiceCapital dataServiceCapital = new DataServiceCapital();
        dataServiceCapital.setTitle("招商引资");
        dataServiceCapital.setmTypeFamilyList(cglxThreeList);
        homeBase.setmDataServiceCapital(dataServiceCapital);

        List<TypeFamily> cglxForeList = new ArrayList<>();
        cglxForeList.add(new TypeFamily("进修深造", R.mipmap.icon_service_cglx));
        cglxForeList.add(new TypeFamily("出国留学", R.mipmap.icon_service_cglx));

        // 职场发展
        DataServiceWorkplace dataServiceWorkplace = new DataServiceWorkplace();
        dataServiceWorkplace.setTitle("职场发展");
        dataServiceWorkplace.setmTypeFamilyList(cglxForeList);
        homeBase.setmDataServiceWorkplace(dataServiceWorkplace);

        List<TypeFamily> cglxFiveList = new ArrayList<>();
        cglxFiveList.add(new TypeFamily("企业智囊", R.mipmap.icon_service_cglx));
        cglxFiveList.add(new TypeFamily("商学院", R.mipmap.icon_service_cglx));

        // 行业智囊
        DataServiceIndustry dataServiceIndustry = new DataServiceIndustry();
        dataServiceIndustry.setTitle("行业智囊");
        dataServiceIndustry.setmTypeFamilyList(cglxFiveList);
        homeBase.setmDataServiceIndustry(dataServiceIndustry);

        // 旅游度假
        List<TypeFamily> cglxSixList = new ArrayList<>();
        // Tourism entries each carry their own icon, unlike the shared icons in the earlier
        // sections.
        cglxSixList.add(new TypeFamily("机票预订", R.mipmap.icon_tourism_one));
        cglxSixList.add(new TypeFamily("周末游", R.mipmap.icon_tourism_two));
        cglxSixList.add(new TypeFamily("小长假", R.mipmap.icon_tourism_three));
        cglxSixList.add(new TypeFamily("跟团游", R.mipmap.icon_tourism_fore));

        DataServiceTourism dataServiceTourism = new DataServiceTourism();
        dataServiceTourism.setTitle("旅游度假");
        dataServiceTourism.setmTypeFamilyList(cglxSixList);
        homeBase.setmDataServiceTourism(dataServiceTourism);

        // 品牌营销
        List<TypeFamily> cglxSevenList = new ArrayList<>();
        // Brand entries also carry one icon each, in the same four-entry pattern as tourism.
        cglxSevenList.add(new TypeFamily("起名选址", R.mipmap.icon_brand_one));
        cglxSevenList.add(new TypeFamily("策划营销", R.mipmap.icon_brand_two));
        cglxSevenList.add(new TypeFamily("广告宣传", R.mipmap.icon_brand_three));
        cglxSevenList.add(new TypeFamily("创意设计", R.mipmap.icon_brand_fore));

        DataServiceBrand dataServiceBrand = new DataServiceBrand();
        dataServiceBrand.setTitle("品牌营销");
        dataServiceBrand.setmTypeFamilyList(cglxSevenList);
        homeBase.setmDataServiceBrand(dataServiceBrand);

        // 美食/休闲/娱乐
        DataServiceLeisure dataServiceLeisure = new DataServiceLeisure();
        // Sixteen text-only entries; ServiceLeisureBean is built from a label alone, with no icon.
        List<ServiceLeisureBean> leisureBeanList = new ArrayList<>();
        leisureBeanList.add(new ServiceLeisureBean("蛋糕订购"));
        leisureBeanList.add(new ServiceLeisureBean("西餐"));
        leisureBeanList.add(new ServiceLeisureBean("火锅"));
        leisureBeanList.add(new ServiceLeisureBean("自助"));
        leisureBeanList.add(new ServiceLeisureBean("面包甜点"));
        leisureBeanList.add(new ServiceLeisureBean("川菜"));
        leisureBeanList.add(new ServiceLeisureBean("海鲜"));
        leisureBeanList.add(new ServiceLeisureBean("素食"));
        leisureBeanList.add(new ServiceLeisureBean("温泉度假村"));
        leisureBeanList.add(new ServiceLeisureBean("户外"));
        leisureBeanList.add(new ServiceLeisureBean("茶馆"));
        leisureBeanList.add(new ServiceLeisureBean("咖啡厅"));
        leisureBeanList.add(new ServiceLeisureBean("DIY手工坊"));
        leisureBeanList.add(new ServiceLeisureBean("电影院"));
        leisureBeanList.add(new ServiceLeisureBean("KTV"));
        leisureBeanList.add(new ServiceLeisureBean("酒吧"));
        dataServiceLeisure.setTitle("美食/休闲/娱乐");
        dataServiceLeisure.setmServiceLeisureBeanList(leisureBeanList);
        homeBase.setmDataServiceLeisure(dataServiceLeisure);

        // 企业服务
        DataWealthEnterprise wealthEnterprise = new DataWealthEnterprise();
        // Eight text-only enterprise service entries for the wealth section, in the same
        // label-only type.
        List<ServiceLeisureBean> wealthEnterpriseList = new ArrayList<>();
        wealthEnterpriseList.add(new ServiceLeisureBean("IT服务"));
        wealthEnterpriseList.add(new ServiceLeisureBean("人才招聘"));
        wealthEnterpriseList.add(new ServiceLeisureBean("法律顾问"));
        wealthEnterpriseList.add(new ServiceLeisureBean("金融服务"));
        wealthEnterpriseList.add(new ServiceLeisureBean("财税服务"));
        wealthEnterpriseList.add(new ServiceLeisureBean("工商服务"));
        wealthEnterpriseList.add(new ServiceLeisureBean("商贸服务"));
        wealthEnterpriseList.add(new ServiceLeisureBean("日常服务"));
        wealthEnterprise.setTitle("企业服务");
        wealthEnterprise.setmServiceLeisureBeanList(wealthEnterpriseList);
        homeBase.setmDataWealthEnterprise(wealthEnterprise);

        // data_source 传进去的值
        homeBase.setmAddressModelList(addressModels);
        homeBase.setmBannerItemList(bannerItems);
        homeBase.setmDataCircleTableList(circleTables);
        homeBase.setmDataShopTableList(shopTables);
        homeBase.setmDataGoodsList(goodsList);
        // The single-post lists go in here as their own sections, apart from the four-post feed in
        // dynamicList.
        homeBase.setmDataDiscussCircleList(discussCircles);
        homeBase.setmDataDiscussCircleNoList(discussCircleNos);
        homeBase.setmShopTimeDataList(shopTimeList);
        homeBase.setmDataCircleList(circleList);
        homeBase.setmNewDataCircleDynamicList(dynamicList);

        // A fresh adapter is built over homeBase and attached, so every page reads this one
        // holder.
        pagerAdapter = new HomePagerAdapter(homeBase);
        contentViewPager.setAdapter(pagerAdapter);

        // 顶部导航
        magicIndicator.setBackgroundColor(Color.parseColor("#f5f5f5"));
        magicIndicator.setForegroundGravity(Gravity.LEFT);
        // Navigator built here with the activity context and given to magicIndicator below; its
        // adapter creates one title per tab.
        commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getActivity());
        // Set on the navigator before it is attached to the indicator.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return addressModels.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // No indicator object is returned, so selection is shown only by the title views.
                return null;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView clipPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView(context);
                clipPagerTitleView.setText(addressModels.get(index).getBuyer());
                clipPagerTitleView.setTextColor(Color.parseColor("#000000"));
                clipPagerTitleView.setClipColor(Color.RED);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured from the enclosing call, so each title keeps its own
                        // page number.
                        contentViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // 默认起始页
        contentViewPager.setCurrentItem(1);
        magicIndicator.a(1);
        // Links the indicator to the pager after both are set up, so swipes on the pager are
        // reported to the title strip.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, contentViewPager);

    }

    @Override
    public void reloadData() {
        super.reloadData();
        loggedIn = getBaseActivity().isLoggedIn();
        if (loggedIn) {
            homeShowView.setVisibility(View.GONE);
            // 加载用户信息
            QuanOKApplication.getInstance().getUserInfo();
        } else {
            homeShowView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }


    /**
     * The picker is created from this fragment, given no located city and the cities list, then
     * shown after its callback is set. The callback handles a choice, a cancel and a delayed step
     * that passes fixed values to the picker's adapter. Both the choice and cancel paths stop
     * location updates through one LocationReceiver held by the callback.
     */
    private void showCityPicker() {
        com.xuexiang.citypicker.a_2 cityPicker = com.xuexiang.citypicker.a_2.a(this);
        // 定位城市置空
        cityPicker.a((com.xuexiang.citypicker.c.c_2) null);
        cityPicker.a(cities);
        //设置回调
        cityPicker.a(new com.xuexiang.citypicker.adapter.c_2() {
            // One receiver per callback object; the choice and cancel paths both stop location
            // with this same instance.
            LocationReceiver locationReceiver = new LocationReceiver();

            @Override
            public void a(int position, com.xuexiang.citypicker.c.a_2 data) {
                //点击进行的选择回调
                addressView.setText(String.format("%s，%s", data.b(), data.a()));
                ToastUtil.showToast(String.format("点击的数据：%s，%s", data.b(), data.a()));
                PickerUtils.stopLocation(locationReceiver);
            }

            @Override
            public void onCancel() {
                //点击取消回调
                ToastUtil.showToast("取消选择");
                PickerUtils.stopLocation(locationReceiver);
            }

            @Override
            public void a(com.xuexiang.citypicker.adapter.b_2 adapter) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.a(new com.xuexiang.citypicker.c.c_2("上海", "上海", "101280601"), 132);
                    }
                }, 5000);
            }
        });
        //显示
        cityPicker.a();
    }

    /**
     * Empty subclass; its instance is what PickerUtils.stopLocation is given from the picker
     * callback.
     */
    public static class LocationReceiver extends com.baidu.location.c_2 {
    }


    @Override
    public void onItemClick(View view, BannerItem item, int position) {
        ToastUtil.showToast("position--->" + position + ", item:" + item.title);
    }

    /**
     * Calls UiUtil.applyTheme on the host activity; onDestroyView is its caller.
     */
    private void reapplyTheme() {
        UiUtil.applyTheme(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        reapplyTheme();
    }

}
