/*
 * Shows a profile's circles as one vertical list of three sections: suggested circles, circles
 * created and circles joined. initViews finds the RecyclerView. initListeners then builds fixed
 * sample beans for each section, collects them in items in display order and hands that list, with
 * the activity, to PersonalCenterCircleAdapter. initListeners dereferences recyclerView, so
 * initViews must have run first. Click handling is left empty.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleNavigationJionBean;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.seltavo.yuanwuyou.bean.DataCircleCreate;
import com.seltavo.yuanwuyou.bean.DataCircleJoin;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.adapter.PersonalCenterCircleAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterCircleFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private PersonalCenterCircleAdapter adapter;
    /**
     * Builds the fragment with the two strings stored in its arguments Bundle under the keys
     * param1 and param2; setArguments keeps them when the system re-creates the fragment.
     */
    public static PersonalCenterCircleFragment newInstance(String param1, String param2) {
        PersonalCenterCircleFragment fragment = new PersonalCenterCircleFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Section beans in display order, filled once in initListeners and then passed to the adapter.
     */
    private List<TypeBaseBean> items;
    @Override
    public void onViewClicked(View v) {

    }

    @Override
    protected void initListeners() {
        // Six suggested circles, each an icon resource, a name and a member-count label; the
        // navigation bean built next holds this list.
        List<DataCircle> list = new ArrayList<>();
        DataCircle bean = new DataCircle(R.mipmap.icon_navigation_pig,"财富圈","3.6W网友");
        DataCircle bean1 = new DataCircle(R.mipmap.icon_navigation_qiu,"动漫圈","6.6W网友");
        DataCircle bean2 = new DataCircle(R.mipmap.icon_navigation_hua,"篮球圈","7.2W网友");
        DataCircle bean3 = new DataCircle(R.mipmap.icon_navigation_color,"跑步圈","2.1W网友");
        DataCircle bean4 = new DataCircle(R.mipmap.icon_navigation_pig,"动漫圈","2.3W网友");
        DataCircle bean5 = new DataCircle(R.mipmap.icon_home_dog,"明星圈","5.3W网友");

        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        CircleNavigationJionBean mCircleNavigationJionBean = new CircleNavigationJionBean();
        // Each section bean gets its own view-type value, 100 here, 200 for created circles and
        // 300 for joined ones, plus a header title.
        mCircleNavigationJionBean.setViewType(100);
        mCircleNavigationJionBean.setTitle("你可能感兴趣的圈子");
        mCircleNavigationJionBean.setmDataCircle(list);

        //create
        DataCircleCreate mDataCircleCreate = new DataCircleCreate();
        // The created and joined sections share the CircleRightHeaderBean shape: an icon, a name,
        // a level label, three numeric strings and a count string.
        List<CircleRightHeaderBean> circleBeanList = new ArrayList<>();
        circleBeanList.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head1,"投资理财圈","Lv.3","23.5","23.5","23.7","231"));
        circleBeanList.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2,"电子商务圈","Lv.4","23.6","23.6","23.7","235"));

        mDataCircleCreate.setViewType(200);
        mDataCircleCreate.setTitle("Ta创建的");
        mDataCircleCreate.setData(circleBeanList);

        //join
        DataCircleJoin mDataCircleJoin = new DataCircleJoin();
        List<CircleRightHeaderBean> circleBeanList1 = new ArrayList<>();
        circleBeanList1.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog,"商业财经圈","Lv.5","23.7","23.3","23.7","237"));
        circleBeanList1.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2,"财富资讯圈","Lv.6","23.8","23.6","23.7","239"));
        circleBeanList1.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog,"行业资讯圈","Lv.7","23.9","23.6","23.7","232"));

        mDataCircleJoin.setViewType(300);
        mDataCircleJoin.setTitle("Ta加入的");
        mDataCircleJoin.setData(circleBeanList1);

        // The order of these adds fixes the on-screen order: suggestions first, then created, then
        // joined.
        items = new ArrayList<>();
        items.add(mCircleNavigationJionBean);
        items.add(mDataCircleCreate);
        items.add(mDataCircleJoin);

        // The adapter is built only after items is complete, and the LinearLayoutManager stacks
        // the sections vertically.
        adapter = new PersonalCenterCircleAdapter(getActivity(),items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center_circle;
    }

    /**
     * Assigns recyclerView, which initListeners uses without a null check.
     */
    @Override
    protected void initViews() {
        recyclerView = findView(R.id.recyclerView);
    }
}
