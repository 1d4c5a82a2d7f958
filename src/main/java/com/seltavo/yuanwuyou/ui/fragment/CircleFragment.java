/*
 * Shows a screen with a vertical tab bar of eight fixed circle names on the left and a
 * RecyclerView on the right whose content set here is a single header view. initViews finds both
 * widgets and gives the tab bar a LeftMenuTabAdapter. initListeners then builds hard-coded sample
 * data: two ManagementTraining groups of nine and seven TrainingBean entries, plus the header
 * figures in headerBean. It also sets a six-column grid with a HomePagerAllAdapter and passes the
 * view from createHeaderView to that adapter's a method. headerBean is the state shared by
 * initListeners and createHeaderView, so it must be filled before the header is built.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleLeftMenuBean;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.ManagementTraining;
import com.seltavo.yuanwuyou.bean.TrainingBean;
import com.seltavo.yuanwuyou.ui.adapter.CircleClassificationRightAdapter;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;
import com.xuexiang.xui.widget.tabbar.b.c_2;
import com.xuexiang.xui.widget.tabbar.b.d;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseFragment {

    /**
     * Left tab bar, whose tabs come from LeftMenuTabAdapter.
     */
    private VerticalTabLayout tabLayout;
    private RecyclerView recyclerView;
    /**
     * Header figures read by createHeaderView; null until initListeners assigns it, so building
     * the header any earlier fails on the first getter call.
     */
    private  CircleRightHeaderBean headerBean;
    /**
     * Adapter for the nested list inside the header; each createHeaderView call replaces it with a
     * new one.
     */
    private CircleClassificationRightAdapter rightAdapter;
    /**
     * 创建一个头部
     */
    private View createHeaderView(RecyclerView rv, final List<ManagementTraining> trainings) {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it there; the caller attaches the returned
        // view itself.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.app_include_circle_right_adapter, (ViewGroup) rv.getParent(), false);
        RadiusImageView mView_icon = header.findViewById(R.id.img_view_icon);
        // getImg holds a drawable resource id (icon_shop_photo in the sample) that Glide scales
        // with fitCenter into the rounded image view.
        com.bumptech.glide.Glide.with(getActivity())
                .load(headerBean.getImg()).fitCenter().into(mView_icon);
        TextView mTv_name = header.findViewById(R.id.tv_name);
        mTv_name.setText(headerBean.getName());

        TextView mTv_vip = header.findViewById(R.id.tv_vip);
        mTv_vip.setText(headerBean.getVip());

        TextView mTv_qy = header.findViewById(R.id.tv_qy);
        // The counts are strings that are only wrapped with a prefix and a W suffix, so circleNum
        // "23.5" becomes "圈友23.5W"; the article and activity lines follow the same pattern.
        mTv_qy.setText("圈友" + headerBean.getCircleNum() + "W");

        TextView mTv_wz = header.findViewById(R.id.tv_wz);
        mTv_wz.setText("文章" + headerBean.getArticle() + "W");

        TextView mTv_hd = header.findViewById(R.id.tv_hd);
        mTv_hd.setText("活动" + headerBean.getActivity() + "W");


        // This RecyclerView sits inside the header, is separate from the fragment's grid, and
        // lists the training groups vertically.
        RecyclerView mRecyclerView = header.findViewById(R.id.recyclerView);
        rightAdapter = new CircleClassificationRightAdapter(getActivity(), trainings);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(rightAdapter);
        // position is used directly as an index into trainings, so it must lie between 0 and size
        // minus 1; with the two sample groups, position 1 shows a toast with "职场发展".
        rightAdapter.setCategoryClickListener(new CircleClassificationRightAdapter.CategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                Toast.makeText(getActivity(),trainings.get(position).getTitle(),Toast.LENGTH_SHORT).show();
            }
        });
        return header;
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()){

        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    /**
     * Builds all the sample data and sets up the grid; it reads recyclerView, so initViews must
     * already have assigned it or setLayoutManager fails on null.
     */
    @Override
    protected void initListeners() {
        List<String> menuList = new ArrayList<>();

        List<ManagementTraining> mManagementTrainingList = new ArrayList<>();

        List<TrainingBean> mList = new ArrayList<>();
        mList.add(new TrainingBean("保姆"));
        mList.add(new TrainingBean("保洁"));
        mList.add(new TrainingBean("搬家"));
        mList.add(new TrainingBean("家庭日常"));
        mList.add(new TrainingBean("房屋维修"));
        mList.add(new TrainingBean("其他维修"));
        mList.add(new TrainingBean("管理资源1"));
        mList.add(new TrainingBean("其他维修2"));
        mList.add(new TrainingBean("管理资源3"));
        // Each ManagementTraining pairs a group title with its TrainingBean list; this first group
        // holds the nine entries above.
        ManagementTraining mManagementTraining = new ManagementTraining();
        mManagementTraining.setTitle("家庭生活");
        mManagementTraining.setmTrainingBeanList(mList);

        List<TrainingBean> mList2 = new ArrayList<>();
        mList2.add(new TrainingBean("攒技能"));
        mList2.add(new TrainingBean("学设计"));
        mList2.add(new TrainingBean("学开发"));
        mList2.add(new TrainingBean("职场相关"));
        mList2.add(new TrainingBean("进修深造"));
        mList2.add(new TrainingBean("管理技能"));
        mList2.add(new TrainingBean("出国留学"));
        ManagementTraining mManagementTraining2 = new ManagementTraining();
        mManagementTraining2.setTitle("职场发展");
        mManagementTraining2.setmTrainingBeanList(mList2);

        mManagementTrainingList.add(mManagementTraining);
        mManagementTrainingList.add(mManagementTraining2);
         // headerBean has to be set here, before createHeaderView runs below, because that method
         // dereferences it for every text and the image.
         headerBean = new CircleRightHeaderBean();
        headerBean.setImg(R.mipmap.icon_shop_photo);
        headerBean.setName("每日评论");
        headerBean.setVip("Lv.5");
        headerBean.setCircleNum("23.5");
        headerBean.setArticle("25.8");
        headerBean.setActivity("27.8");

        // Six spans per grid row.
        GridLayoutManager mManager = new GridLayoutManager(getActivity(), 6);
        recyclerView.setLayoutManager(mManager);
        BaseQuickAdapter<HomeBase, BaseViewHolder> mAdapter = new HomePagerAllAdapter();
        recyclerView.setAdapter(mAdapter);
        // The header is built from the two groups, so its nested list and click toasts cover
        // exactly those two entries.
        mAdapter.a(createHeaderView(recyclerView,mManagementTrainingList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initViews() {
        tabLayout = findView(R.id.tab_layout);
        tabLayout.setTabAdapter(new LeftMenuTabAdapter());

        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }


    /**
     * Supplies the left tabs from a fixed list of eight CircleLeftMenuBean items with ids 0 to 7;
     * the methods that look up a tab index menuList by position, so a position outside 0 to 7
     * throws IndexOutOfBoundsException.
     */
    public class LeftMenuTabAdapter implements com.xuexiang.xui.widget.tabbar.b.e {
        List<CircleLeftMenuBean> menuList;
        public LeftMenuTabAdapter() {
            menuList = new ArrayList<>();
            menuList.add(new CircleLeftMenuBean(0,"服务圈"));
            menuList.add(new CircleLeftMenuBean(1,"娜娜圈"));
            menuList.add(new CircleLeftMenuBean(2,"爸爸圈"));
            menuList.add(new CircleLeftMenuBean(3,"麻麻圈"));
            menuList.add(new CircleLeftMenuBean(4,"粽子圈"));
            menuList.add(new CircleLeftMenuBean(5,"信息圈"));
            menuList.add(new CircleLeftMenuBean(6,"天天圈"));
            menuList.add(new CircleLeftMenuBean(7,"人人圈"));
        }

        @Override
        public c_2 c(int position) {
            CircleLeftMenuBean tab = menuList.get(position);
            return null;
        }

        @Override
        public d b(int position) {
            CircleLeftMenuBean tab = menuList.get(position);
            d.a_2 builder = new d.a_2()
                    .a(tab.mTitle)
                    .a(15)
                    .a(0xffc31a24, 0xff000000);
            return builder.a();
        }

        @Override
        public int a(int position) {
            return Color.WHITE;
        }

        @Override
        public com.xuexiang.xui.widget.tabbar.b.b_2 d(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return menuList == null ? 0 : menuList.size();
        }

    }

}
