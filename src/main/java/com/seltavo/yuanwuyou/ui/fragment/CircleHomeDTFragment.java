/*
 * Builds one scrolling feed from hard-coded sample data: four section beans each hold their own
 * item list and carry view type 100, 200, 300 or 400. They are collected in mixedList and handed
 * to CircleFragmentAdapter on a vertical LinearLayoutManager. All of this happens in
 * initListeners, after the refresh and load-more listeners are set. That method depends on
 * initViews having already assigned refreshLayout and recyclerView. Neither gesture handler
 * touches the lists or the adapter; each only ends its animation after about a second.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CircleHomeDTFragment extends BaseFragment {
    /**
     * Only refresh and load-more callbacks are attached to it, and neither one changes the feed
     * data.
     */
    private SmartRefreshLayout refreshLayout;//联动刷新
    RecyclerView recyclerView;

    /**
     * Every initListeners call assigns new lists to these fields, so entries do not pile up across
     * calls.
     */
    private List<PhotoBean> photoList;
    private List<FGCircleBean> circleList;//圈动态bean
    private List<FGRewardBean> rewardList;//悬赏bean
    private List<FGShopBean> shopList;//店铺bean
    private List<FGShareBean> shareList;//经验分享bean
    /**
     * Section beans in the order added: circle posts, reward, shops, experience share; the adapter
     * receives this list itself.
     */
    private List<TypeBaseBean> mixedList; //多条目试图

    private CircleFragmentAdapter adapter;
    /**
     * Puts both strings into the arguments Bundle under "param1" and "param2", which the system
     * keeps when it recreates the fragment.
     */
    public static CircleHomeDTFragment newInstance(String param1, String param2) {
        CircleHomeDTFragment fragment = new CircleHomeDTFragment();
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
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refresher) {
                // The refresh ends through a Runnable posted to the layout's view 1000 ms later,
                // on the UI thread.
                refresher.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新
                        refresher.finishRefresh();
                    }
                },1000);
            }
        });
        // Here the delay of 1000 ms is handed to finishLoadMore itself.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresher) {
                //结束加载
                refresher.finishLoadMore(1000);
            }
        });
        refreshLayout.b();
        //圈动态第一条目
        circleList = new ArrayList<>();
        // Holds the four sample posts as the first section; its list and view type 100 are set
        // only after all posts are built.
        CircleFGCircleBean mCircleFGCircleBean = new CircleFGCircleBean();
        //添加图片
        photoList=new ArrayList<>();
        photoList.add(new PhotoBean(R.mipmap.icon_home_photo));
        photoList.add(new PhotoBean(R.mipmap.icon_shop_photo));
        photoList.add(new PhotoBean(R.mipmap.icon_shop_time));
        photoList.add(new PhotoBean(R.mipmap.icon_shop_time));
        photoList.add(new PhotoBean(R.mipmap.icon_home_photo));
        photoList.add(new PhotoBean(R.mipmap.icon_shop_photo));
        photoList.add(new PhotoBean(R.mipmap.icon_shop_time));
        photoList.add(new PhotoBean(R.mipmap.icon_shop_photo));
        photoList.add(new PhotoBean(R.mipmap.icon_shop_time));

        // The posts differ in which extra setters they get: only the second sets a title, the
        // third and fourth set isHB to 1 with an imageHB, and the fourth sets activityType 1
        // together with setCircleAcyivity(45).
        FGCircleBean mCircleFGBean = new FGCircleBean();
        mCircleFGBean.setImage(R.mipmap.icon_home_dog);
        mCircleFGBean.setName("挣钱圈");
        mCircleFGBean.setTime("刚刚");
        mCircleFGBean.setContent("水电费评价啊盾牌反射【安康是【代付款");
        mCircleFGBean.setShare(15);//分享数
        mCircleFGBean.setComments(153);//评论数
        mCircleFGBean.setTypecang(1);//收藏状态
        mCircleFGBean.setTypezan(1);//点赞状态
        mCircleFGBean.setZannum(144);//点赞
        mCircleFGBean.setBiaoqianTyle(0);
        mCircleFGBean.setBtnType(0);//问答类型
        mCircleFGBean.setIsHB(0);//HB等级
        mCircleFGBean.setActivityType(0);//活动类型,是否有后缀
        mCircleFGBean.setmPhotoBeanList(photoList);
        FGCircleBean mCircleFGBean2= new FGCircleBean();
        mCircleFGBean2.setImage(R.mipmap.icon_home_dog);
        mCircleFGBean2.setName("动漫圈");
        mCircleFGBean2.setTime("1分钟前");
        mCircleFGBean2.setTitle("#海贼王。啦啦啦#");
        mCircleFGBean2.setContent("水评价啊盾牌反付款");
        mCircleFGBean2.setShare(12);//分享数
        mCircleFGBean2.setComments(166);//评论数
        mCircleFGBean2.setTypecang(0);//收藏状态
        mCircleFGBean2.setTypezan(0);//点赞状态
        mCircleFGBean2.setZannum(188);//点赞
        mCircleFGBean2.setBiaoqianTyle(1);
        mCircleFGBean2.setBtnType(1);//问答类型
        mCircleFGBean2.setIsHB(0);//HB等级
        mCircleFGBean2.setActivityType(0);//活动类型,是否有后缀
        FGCircleBean mCircleFGBean3 = new FGCircleBean();
        mCircleFGBean3.setImage(R.mipmap.icon_home_dog);
        mCircleFGBean3.setName("666圈");
        mCircleFGBean3.setTime("一小时前");
        mCircleFGBean3.setContent("水反射【安康是【代付款");
        mCircleFGBean3.setShare(15);//分享数
        mCircleFGBean3.setComments(153);//评论数
        mCircleFGBean3.setTypecang(1);//收藏状态
        mCircleFGBean3.setTypezan(1);//点赞状态
        mCircleFGBean3.setZannum(144);//点赞
        mCircleFGBean3.setBiaoqianTyle(0);
        mCircleFGBean3.setBtnType(0);//问答类型
        mCircleFGBean3.setActivityType(0);//活动类型,是否有后缀
        mCircleFGBean3.setIsHB(1);//HB等级
        mCircleFGBean3.setImageHB(R.mipmap.icon_vip_a);

        FGCircleBean mCircleFGBean4 = new FGCircleBean();
        mCircleFGBean4.setImage(R.mipmap.icon_home_dog);
        mCircleFGBean4.setName("动漫圈");
        mCircleFGBean4.setTime("前天");
        mCircleFGBean4.setContent("水评价啊盾牌反付款");
        mCircleFGBean4.setShare(12);//分享数
        mCircleFGBean4.setComments(166);//评论数
        mCircleFGBean4.setTypecang(0);//收藏状态
        mCircleFGBean4.setTypezan(0);//点赞状态
        mCircleFGBean4.setZannum(188);//点赞
        mCircleFGBean4.setBiaoqianTyle(0);
        mCircleFGBean4.setBtnType(1);//问答类型
        mCircleFGBean4.setActivityType(1);//活动类型,是否有后缀
        mCircleFGBean4.setCircleAcyivity(45);//活动类型数
        mCircleFGBean4.setIsHB(1);//HB等级
        mCircleFGBean4.setImageHB(R.mipmap.icon_vip_a);

        // The posts go into circleList in the order one to four.
        circleList.add(mCircleFGBean);
        circleList.add(mCircleFGBean2);
        circleList.add(mCircleFGBean3);
        circleList.add(mCircleFGBean4);
        mCircleFGCircleBean.setmCircleFGBeanList(circleList);
        // The four sections use 100, 200, 300 and 400, one value per section bean.
        mCircleFGCircleBean.setViewType(100);

        //悬赏板块  第二部分
        rewardList= new ArrayList<>();

        CircleFGRewardBean mCircleFGRewardBean =  new CircleFGRewardBean();
        // Arguments in order: an image resource, a name, a time string "5-14 12:45", two ints both
        // 0, a second image resource, the request text, then 150 and 30.
        FGRewardBean mFGBean=    new FGRewardBean(R.mipmap.icon_home_dog, "奥力给", "5-14 12:45",0,0,R.mipmap.icon_shop_time, "求个圈神帮我把这个证件照P好看一点",150,30);
        rewardList.add(mFGBean);
        mCircleFGRewardBean.setViewType(200);
        mCircleFGRewardBean.setmFGRewardBeanList(rewardList);
        //第三部分
        shopList= new ArrayList<>();

        CircleFGShopBean mCircleFGShopBean= new CircleFGShopBean();

        // Each shop item takes an image, a name and two numeric strings; the numbers stay strings,
        // so nothing is parsed or formatted here.
        FGShopBean mFGBean2= new FGShopBean(R.mipmap.icon_shop_time,"扫地机器人","252.8","578.7");
        shopList.add(mFGBean2);
        FGShopBean mFGBean3= new FGShopBean(R.mipmap.icon_shop_time,"Redmi手环","262.8","568.7");
        shopList.add(mFGBean3);
        FGShopBean mFGBean4= new FGShopBean(R.mipmap.icon_shop_time,"机械键盘机械缤纷","222.8","528.7");
        shopList.add(mFGBean4);
        FGShopBean mFGBean5= new FGShopBean(R.mipmap.icon_shop_time,"Vmate云台相Vmate云台相","272.8","518.7");
        shopList.add(mFGBean5);
        mCircleFGShopBean.setViewType(300);
        mCircleFGShopBean.setmFGShopBeanList(shopList);
        //第四部分
        shareList = new ArrayList<>();

        CircleFGShareBean mCircleFGShareBean = new CircleFGShareBean();

        // Follows the reward item's pattern with an extra text string before the ints, which here
        // are 0 and 1, and ends with the double 30.0 where the reward constructor takes the int
        // 30.
        FGShareBean mFGBean6 = new FGShareBean(R.mipmap.icon_home_dog, "奥利给", "5-19 13:45", "我分享了一件很不错的裤子", 0, 1, R.mipmap.icon_shop_time, "浅色破洞九分牛仔裤男春夏季薄款宽 松直筒休闲韩版潮流百搭男裤子", 150, 30.0);
        shareList.add(mFGBean6);
        mCircleFGShareBean.setViewType(400);
        mCircleFGShareBean.setmFGShareBeanList(shareList);

        // The order of these adds sets the section order in the list given to the adapter.
        mixedList = new ArrayList<>();
        mixedList.add(mCircleFGCircleBean);//圈动态
        mixedList.add(mCircleFGRewardBean);//悬赏
        mixedList.add(mCircleFGShopBean);//店铺
        mixedList.add(mCircleFGShareBean);//经验分享

         // A new adapter is created on every call, with mixedList as its data.
         adapter = new CircleFragmentAdapter(getActivity(),mixedList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_home_dt;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView =  findView(R.id.recyclerView);
    }
}
