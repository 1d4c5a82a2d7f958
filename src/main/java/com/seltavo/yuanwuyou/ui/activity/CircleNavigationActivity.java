/*
 * Builds a circle navigation screen made of four sections stacked in one vertical RecyclerView.
 * initData fills four DataCircle lists with 6, 4, 8 and 4 entries and wraps each one in its own
 * bean type with a title and a view type of 100, 200, 300 or 400. It passes the sections in that
 * order to CircleNavigationAdapter. initData uses navList, so initView must have bound it first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleNavigationHotBean;
import com.seltavo.yuanwuyou.bean.CircleNavigationJionBean;
import com.seltavo.yuanwuyou.bean.CircleNavigationNearBean;
import com.seltavo.yuanwuyou.bean.CircleNavigationRecommendBean;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.adapter.CircleNavigationAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleNavigationActivity extends BaseActivity {
    private RecyclerView navList;
    private View actionBar;
    private TextView titleView;
    /**
     * Sections in display order. The list is typed as TypeBaseBean so the four different bean
     * classes can share it.
     */
    private List<TypeBaseBean> sections;
    private CircleNavigationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_navigation;
    }

    @Override
    protected void initData() {
        // Each DataCircle here takes an icon, a name and a member-count label such as "3.6W网友".
        // Icons repeat across entries, and the name 动漫圈 appears twice in this list.
        List<DataCircle> data = new ArrayList<>();
        DataCircle dataCircle = new DataCircle(R.mipmap.icon_navigation_pig, "财富圈", "3.6W网友");
        DataCircle dataCircle2 = new DataCircle(R.mipmap.icon_navigation_qiu, "动漫圈", "6.6W网友");
        DataCircle dataCircle3 = new DataCircle(R.mipmap.icon_navigation_hua, "篮球圈", "7.2W网友");
        DataCircle dataCircle4 = new DataCircle(R.mipmap.icon_navigation_color, "跑步圈", "2.1W网友");
        DataCircle dataCircle5 = new DataCircle(R.mipmap.icon_navigation_pig, "动漫圈", "2.3W网友");
        DataCircle dataCircle6 = new DataCircle(R.mipmap.icon_home_dog, "明星圈", "5.3W网友");
        data.add(dataCircle);
        data.add(dataCircle2);
        data.add(dataCircle3);
        data.add(dataCircle4);
        data.add(dataCircle5);
        data.add(dataCircle6);
        CircleNavigationJionBean jionBean = new CircleNavigationJionBean();
        // Each of the four sections gets a different view type (100, 200, 300, 400), and the value
        // travels with its bean into the adapter.
        jionBean.setViewType(100);
        jionBean.setTitle("我加入的");
        // The bean is given the list built above; the setter name keeps the m prefix used by the
        // bean classes.
        jionBean.setmDataCircle(data);

        // Second section: four entries under the 精品圈子推荐 title.
        List<DataCircle> data1 = new ArrayList<>();
        DataCircle dataCircle7 = new DataCircle(R.mipmap.icon_navigation_qiu, "高尔夫俱乐部", "3.6W网友");
        DataCircle dataCircle8 = new DataCircle(R.mipmap.icon_navigation_color, "企业家会议", "6.6W网友");
        DataCircle dataCircle9 = new DataCircle(R.mipmap.icon_navigation_hua, "学术手术刀", "7.2W网友");
        DataCircle dataCircle10 = new DataCircle(R.mipmap.icon_navigation_color, "国学大师", "2.1W网友");
        data1.add(dataCircle7);
        data1.add(dataCircle8);
        data1.add(dataCircle9);
        data1.add(dataCircle10);

        CircleNavigationRecommendBean recommendBean = new CircleNavigationRecommendBean();
        recommendBean.setViewType(200);
        recommendBean.setTitle("精品圈子推荐");
        recommendBean.setmDataCircle(data1);

        // Third section: eight entries, the longest of the four lists.
        List<DataCircle> data2 = new ArrayList<>();
        DataCircle dataCircle11 = new DataCircle(R.mipmap.icon_navigation_hua, "工画笔", "3.6W网友");
        DataCircle dataCircle12 = new DataCircle(R.mipmap.icon_navigation_color, "美妆彩妆", "6.6W网友");
        DataCircle dataCircle13 = new DataCircle(R.mipmap.icon_navigation_pig, "时尚穿搭", "7.2W网友");
        DataCircle dataCircle14 = new DataCircle(R.mipmap.icon_navigation_color, "漫画", "2.1W网友");
        DataCircle dataCircle15 = new DataCircle(R.mipmap.icon_navigation_pig, "插图绘图", "2.1W网友");
        DataCircle dataCircle16 = new DataCircle(R.mipmap.icon_navigation_color, "个性潮流", "2.1W网友");
        DataCircle dataCircle17 = new DataCircle(R.mipmap.icon_navigation_qiu, "奢侈品", "2.1W网友");
        DataCircle dataCircle18 = new DataCircle(R.mipmap.icon_navigation_pig, "动物世界", "2.1W网友");
        data2.add(dataCircle11);
        data2.add(dataCircle12);
        data2.add(dataCircle13);
        data2.add(dataCircle14);
        data2.add(dataCircle15);
        data2.add(dataCircle16);
        data2.add(dataCircle17);
        data2.add(dataCircle18);
        CircleNavigationHotBean hotBean = new CircleNavigationHotBean();
        hotBean.setViewType(300);
        hotBean.setTitle("热门圈子");
        hotBean.setmDataCircle(data2);


        // Fourth section: four entries for the 附近的圈子 title.
        List<DataCircle> data3 = new ArrayList<>();
        DataCircle dataCircle19 = new DataCircle(R.mipmap.icon_navigation_qiu, "色彩画", "3.6W网友");
        DataCircle dataCircle20 = new DataCircle(R.mipmap.icon_navigation_color, "漫游", "6.6W网友");
        DataCircle dataCircle21 = new DataCircle(R.mipmap.icon_navigation_hua, "篮球社", "7.2W网友");
        DataCircle dataCircle22 = new DataCircle(R.mipmap.icon_navigation_color, "风景", "2.1W网友");
        data3.add(dataCircle19);
        data3.add(dataCircle20);
        data3.add(dataCircle21);
        data3.add(dataCircle22);

        CircleNavigationNearBean circleNavigationNearBean = new CircleNavigationNearBean();
        circleNavigationNearBean.setViewType(400);
        circleNavigationNearBean.setTitle("附近的圈子");
        circleNavigationNearBean.setmDataCircle(data3);

        // Insertion order sets the on-screen order: joined, recommended, hot, then nearby.
        sections = new ArrayList<>();
        sections.add(jionBean);
        sections.add(recommendBean);
        sections.add(hotBean);
        sections.add(circleNavigationNearBean);
        adapter = new CircleNavigationAdapter(this, sections);
        // A single vertical LinearLayoutManager stacks the four sections one below another.
        navList.setLayoutManager(new LinearLayoutManager(this));
        navList.setAdapter(adapter);
    }

    @Override
    protected void initView() {

        // The title is looked up inside the included action bar, as on the other circle screens,
        // so title_tx must exist within top_actionbar.
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("圈子导航");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        navList = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    public void widgetClick(View v) {
    }
}
