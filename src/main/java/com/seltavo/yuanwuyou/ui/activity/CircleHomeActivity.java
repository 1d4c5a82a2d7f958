/*
 * Shows one circle's home screen: the circle's name from the launching intent, four header links,
 * a feed list built from sample data, and a three-tab pager of feed fragments. initView looks up
 * the views and builds the pager. initData then fills the name and the list, so it needs initView
 * to have run first. Header taps open CircleDetailsActivity and post a sticky EventBus code that
 * chooses its starting tab. The publish button opens a dialog that starts one of four publish
 * screens.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.CircleFGCircleBean;
import com.seltavo.yuanwuyou.bean.CircleFGRewardBean;
import com.seltavo.yuanwuyou.bean.CircleFGShareBean;
import com.seltavo.yuanwuyou.bean.CircleFGShopBean;
import com.seltavo.yuanwuyou.bean.FGCircleBean;
import com.seltavo.yuanwuyou.bean.FGRewardBean;
import com.seltavo.yuanwuyou.bean.FGShareBean;
import com.seltavo.yuanwuyou.bean.FGShopBean;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.adapter.CircleFragmentAdapter;
import com.seltavo.yuanwuyou.ui.fragment.CircleHomeDTFragment;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.utils.f;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleHomeActivity extends BaseActivity {

    private LinearLayout circleLayout;
    private LinearLayout articleLayout;
    private LinearLayout talkLayout;
    private LinearLayout activityLayout;

    private TextView nameView;
    /**
     * Stays empty until initData reads the mCircleName extra. A missing extra makes it null, which
     * the TextView shows as empty text.
     */
    private String circleName = "";

    private SuperButton publishButton;

    private MyDialog publishDialog;
    private RecyclerView recyclerView;
    private CircleFragmentAdapter adapter;
    /**
     * Feed rows for the RecyclerView, one wrapper bean per section: circle posts, reward tasks,
     * goods, then shares.
     */
    private List<TypeBaseBean> items;
    private List<FGCircleBean> circleBeans;
    private List<FGRewardBean> rewardBeans;
    private List<FGShopBean> shopBeans;
    private List<FGShareBean> shareBeans;
    /**
     * Nine image entries, attached only to the first circle post.
     */
    private List<PhotoBean> photoBeans;

    @Override
    protected int getLayoutId() {
        f.b(this, Color.TRANSPARENT);
        f.b(this);
        return R.layout.activity_home_circle;
    }

    @Override
    protected void initData() {
        // nameView is found in initView, so this line fails with a null view if initData runs
        // first.
        circleName = this.getIntent().getStringExtra("mCircleName");
        nameView.setText(circleName);

        circleBeans = new ArrayList<>();
        CircleFGCircleBean circleFGCircleBean = new CircleFGCircleBean();
        FGCircleBean bean = new FGCircleBean();
        photoBeans = new ArrayList<>();
        photoBeans.add(new PhotoBean(R.mipmap.icon_home_photo));
        photoBeans.add(new PhotoBean(R.mipmap.icon_shop_photo));
        photoBeans.add(new PhotoBean(R.mipmap.icon_shop_time));
        photoBeans.add(new PhotoBean(R.mipmap.icon_shop_time));
        photoBeans.add(new PhotoBean(R.mipmap.icon_home_photo));
        photoBeans.add(new PhotoBean(R.mipmap.icon_shop_photo));
        photoBeans.add(new PhotoBean(R.mipmap.icon_shop_time));
        photoBeans.add(new PhotoBean(R.mipmap.icon_shop_photo));
        photoBeans.add(new PhotoBean(R.mipmap.icon_shop_time));
        bean.setImage(R.mipmap.icon_home_dog);
        bean.setName("挣钱圈");
        bean.setTime("刚刚");
        bean.setContent("水电费评价啊盾牌反射【安康是【代付款");
        bean.setShare(15);
        bean.setComments(153);
        bean.setTypecang(1);
        bean.setTypezan(1);
        bean.setZannum(144);
        bean.setBiaoqianTyle(0);
        bean.setBtnType(0);
        bean.setIsHB(0);
        bean.setActivityType(0);
        bean.setmPhotoBeanList(photoBeans);
        // The four circle posts differ only in their flags. Only the first has photos and only
        // bean2 has a title. bean3 and bean4 set the HB flag with an image, and only bean4 sets
        // activity type 1 with a value of 45.
        FGCircleBean bean2 = new FGCircleBean();
        bean2.setImage(R.mipmap.icon_home_dog);
        bean2.setName("动漫圈");
        bean2.setTime("1分钟前");
        bean2.setTitle("#海贼王。啦啦啦#");
        bean2.setContent("水评价啊盾牌反付款");
        bean2.setShare(12);
        bean2.setComments(166);
        bean2.setTypecang(0);
        bean2.setTypezan(0);
        bean2.setZannum(188);
        bean2.setBiaoqianTyle(1);
        bean2.setBtnType(1);
        bean2.setIsHB(0);
        bean2.setActivityType(0);
        FGCircleBean bean3 = new FGCircleBean();
        bean3.setImage(R.mipmap.icon_home_dog);
        bean3.setName("666圈");
        bean3.setTime("一小时前");
        bean3.setContent("水反射【安康是【代付款");
        bean3.setShare(15);
        bean3.setComments(153);
        bean3.setTypecang(1);
        bean3.setTypezan(1);
        bean3.setZannum(144);
        bean3.setBiaoqianTyle(0);
        bean3.setBtnType(0);
        bean3.setActivityType(0);
        bean3.setIsHB(1);
        bean3.setImageHB(R.mipmap.icon_vip_a);
        FGCircleBean bean4 = new FGCircleBean();
        bean4.setImage(R.mipmap.icon_home_dog);
        bean4.setName("动漫圈");
        bean4.setTime("前天");
        bean4.setContent("水评价啊盾牌反付款");
        bean4.setShare(12);
        bean4.setComments(166);
        bean4.setTypecang(0);
        bean4.setTypezan(0);
        bean4.setZannum(188);
        bean4.setBiaoqianTyle(0);
        bean4.setBtnType(1);
        bean4.setActivityType(1);
        bean4.setCircleAcyivity(45);
        bean4.setIsHB(1);
        bean4.setImageHB(R.mipmap.icon_vip_a);
        circleBeans.add(bean);
        circleBeans.add(bean2);
        circleBeans.add(bean3);
        circleBeans.add(bean4);
        circleFGCircleBean.setmCircleFGBeanList(circleBeans);
        // Each section wrapper gets its own view type (100, 200, 300 and 400), so the four rows
        // are tagged distinctly.
        circleFGCircleBean.setViewType(100);

        // 悬赏任务数据
        rewardBeans = new ArrayList<>();
        CircleFGRewardBean circleFGRewardBean = new CircleFGRewardBean();
        FGRewardBean bean5 = new FGRewardBean(R.mipmap.icon_home_dog,"奥力给","5-14 12:45",0,0,R.mipmap.icon_shop_time,"求个圈神帮我把这个证件照P好看一点",150.0,30);
        rewardBeans.add(bean5);
        circleFGRewardBean.setViewType(200);
        circleFGRewardBean.setmFGRewardBeanList(rewardBeans);

        // 好货数据
        shopBeans = new ArrayList<>();
        CircleFGShopBean circleFGShopBean = new CircleFGShopBean();
        // Prices are passed as strings, so no number formatting happens here.
        FGShopBean bean7 = new FGShopBean(R.mipmap.icon_shop_time,"扫地机器人","252.8","578.7");
        FGShopBean bean8 = new FGShopBean(R.mipmap.icon_shop_time,"Redmi手环","262.8","568.7");
        FGShopBean bean9 = new FGShopBean(R.mipmap.icon_shop_time,"机械键盘机械缤纷","222.8","528.7");
        FGShopBean bean10 = new FGShopBean(R.mipmap.icon_shop_time,"Vmate云台相Vmate云台相","272.8","518.7");
        shopBeans.add(bean7);
        shopBeans.add(bean8);
        shopBeans.add(bean9);
        shopBeans.add(bean10);
        circleFGShopBean.setViewType(300);
        circleFGShopBean.setmFGShopBeanList(shopBeans);

        // 分享数据
        shareBeans = new ArrayList<>();
        CircleFGShareBean circleFGShareBean = new CircleFGShareBean();
        FGShareBean fgShareBean = new FGShareBean(R.mipmap.icon_home_dog,"奥利给","5-19 13:45","我分享了一件很不错的裤子",0,1,R.mipmap.icon_shop_time,"浅色破洞九分牛仔裤男春夏季薄款宽 松直筒休闲韩版潮流百搭男裤子",150.0,30.0);
        shareBeans.add(fgShareBean);
        circleFGShareBean.setViewType(400);
        circleFGShareBean.setmFGShareBeanList(shareBeans);

        // Handed to CircleFragmentAdapter in this order: circle, reward, goods, share.
        items = new ArrayList<>();
        items.add(circleFGCircleBean);
        items.add(circleFGRewardBean);
        items.add(circleFGShopBean);
        items.add(circleFGShareBean);

        adapter = new CircleFragmentAdapter(CircleHomeActivity.this,items);
        // A LinearLayoutManager built from only a context lays the sections out vertically, one
        // below another.
        recyclerView.setLayoutManager(new LinearLayoutManager(CircleHomeActivity.this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        nameView = findView(R.id.tv_view_name);
        circleLayout = findView(R.id.ll_circle);
        // Each header link uses the activity as its listener, and widgetClick tells the links
        // apart by view id.
        circleLayout.setOnClickListener(this);
        TextView circleNum = findView(R.id.tv_circle_num);
        articleLayout = findView(R.id.ll_article);
        articleLayout.setOnClickListener(this);
        TextView articleNum = findView(R.id.tv_article_num);
        talkLayout = findView(R.id.ll_talk);
        talkLayout.setOnClickListener(this);
        TextView talkNum = findView(R.id.tv_talk_num);
        activityLayout = findView(R.id.ll_acticity);
        activityLayout.setOnClickListener(this);
        TextView acticityNum = findView(R.id.tv_acticity_num);

        publishButton = findView(R.id.sbtn_publish);
        publishButton.setOnClickListener(this);

        recyclerView = findView(R.id.recyclerView);

        tabSegment = findView(R.id.tabSegment);
        viewPager = findView(R.id.contentViewPager);

        fragments = new ArrayList<>();
        // Three separate instances of the same fragment class, one per entry in tabTitles.
        fragments.add(CircleHomeDTFragment.newInstance("",""));
        fragments.add(CircleHomeDTFragment.newInstance("",""));
        fragments.add(CircleHomeDTFragment.newInstance("",""));

        // This local adapter drives the pager. It shadows the adapter field, which initData later
        // sets to the feed's CircleFragmentAdapter.
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());

        for (String tab : tabTitles) {
            tabSegment.addTab(new TabSegment.Tab(tab));
        }

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this screen from the default EventBus after the base teardown.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each header link opens CircleDetailsActivity and posts a sticky code, which reaches the new
     * screen once it registers, and which its onEvent turns into a page: 24 circle, 25 article,
     * 32 topic, 33 activity.
     */
    @Override
    public void widgetClick(View v) {

        switch (v.getId())
        {
            case R.id.ll_circle:
                ActivityNavigator.getInstance().startActivity(this,CircleDetailsActivity.class);
                EventBus.getDefault().postSticky(new EventMessage(24));
                break;
            case R.id.ll_article:
                ActivityNavigator.getInstance().startActivity(this,CircleDetailsActivity.class);
                EventBus.getDefault().postSticky(new EventMessage(25));
                break;
            case R.id.ll_talk:
                ActivityNavigator.getInstance().startActivity(this,CircleDetailsActivity.class);
                EventBus.getDefault().postSticky(new EventMessage(32));
                break;
            case R.id.ll_acticity:
                ActivityNavigator.getInstance().startActivity(this,CircleDetailsActivity.class);
                EventBus.getDefault().postSticky(new EventMessage(33));
                break;
            // The publish button opens the chooser dialog. Ids not listed here do nothing.
            case R.id.sbtn_publish:
                showPublishDialog();
                break;
        }

    }

    private void showPublishDialog() {

        // A fresh dialog is built on every tap and replaces the field, so the close listener
        // dismisses the dialog currently shown.
        publishDialog = new MyDialog(context, R.style.GoodDialog);
        publishDialog.setMarginLeft(100);
        publishDialog.setMarginRight(100);
        publishDialog.setHeight(-1);
        // Inflated with no parent, then set as the dialog's whole content.
        View window = LayoutInflater.from(context).inflate(R.layout.dialog_circle_publish, null);
        publishDialog.setContentView(window);

        // Each publish item starts its screen but leaves the dialog open behind it. Only the close
        // icon dismisses the dialog.
        window.findViewById(R.id.item_view_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.getInstance().startActivity(CircleHomeActivity.this, PublishTopicActivity.class);
            }
        });
        window.findViewById(R.id.item_view_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.getInstance().startActivity(CircleHomeActivity.this, PublishActivityActivity.class);
            }
        });
        window.findViewById(R.id.item_view_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.getInstance().startActivity(CircleHomeActivity.this, PublishArticleActivity.class);
            }
        });
        window.findViewById(R.id.item_view_micro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.getInstance().startActivity(CircleHomeActivity.this, PublishMicroActivity.class);
            }
        });
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishDialog.dismiss();
            }
        });

        publishDialog.show();
        // Set after show, so taps outside the panel do not cancel it.
        publishDialog.setCanceledOnTouchOutside(false);

    }


    /**
     * Pager state shared with the inner adapter. fragments is filled in initView before the
     * adapter is attached.
     */
    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    /**
     * Three labels that match the three fragments by index.
     */
    private static final String[] tabTitles = {"动态","精华","好货"};

    TabSegment tabSegment;

    /**
     * Takes the page count and pages from fragments and the titles from tabTitles, in the same way
     * as the adapter in CircleDetailsActivity.
     */
    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the default answer, so existing pages are not treated as moved.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Toast.makeText(CircleHomeActivity.this, position + "", Toast.LENGTH_SHORT).show();
            // Position stays below three, the length of tabTitles, because getCount returns the
            // size of fragments, which holds three entries.
            return tabTitles[position];
        }
    }

}
