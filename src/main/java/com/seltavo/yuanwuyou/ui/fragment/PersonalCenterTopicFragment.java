/*
 * Shows a profile's topic posts as a vertical list grouped by day, built the same way as the photo
 * list but with PersonalCenterTopicAdapter. initListeners fills items with two day groups of
 * DynamicMicroBean posts that carry a hashtag-style topic string instead of images.
 * flattenDateGroups puts a date-header string before each day's posts. The flattened list and the
 * activity reach the adapter through setData after the adapter is attached.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataDynamicMicro;
import com.seltavo.yuanwuyou.bean.DynamicMicroBean;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.seltavo.yuanwuyou.ui.adapter.PersonalCenterTopicAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterTopicFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private List<DataDynamicMicro> items;
    private PersonalCenterTopicAdapter adapter;
    public static PersonalCenterTopicFragment newInstance(String param1, String param2) {
        PersonalCenterTopicFragment fragment = new PersonalCenterTopicFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewClicked(View v) {

    }

    /**
     * Flattens the groups into one header string of day, newline and month per group, followed by
     * that group's posts. With one post in the first group and two in the second, the adapter gets
     * five entries, with headers at positions 0 and 2.
     */
    private List<Object> flattenDateGroups(){
        List<Object> news = new ArrayList<>();
        for (DataDynamicMicro beans : items){
            List<DynamicMicroBean> dataBeans = beans.getmDynamicMicroBeanList();
            news.add(beans.getDay() + "\n" + beans.getMonth());
            if (dataBeans != null && dataBeans.size() > 0){
                for (DynamicMicroBean tBean : dataBeans){
                    news.add(tBean);
                }
            }
        }
        return news;
    }

    @Override
    protected void initListeners() {
        // Created anew on each call, so the groups are not added twice.
        items = new ArrayList<>();
        List<PhotoBean> mPhotoBeans = new ArrayList<>();
        mPhotoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        mPhotoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        mPhotoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));
        List<DynamicMicroBean> mDynamicMicroBeans = new ArrayList<>();
        // Topic posts use the constructor that takes a topic string first and no image list.
        mDynamicMicroBeans.add(new DynamicMicroBean("#海贼王，路飞#","微文内容微文内容微文内容微文内容微文内容微文内容微文微文内容微文内容微文 内容微文内容微文内容",29,556,1,96,1));
        DataDynamicMicro dataDynamicMicro = new DataDynamicMicro();
        dataDynamicMicro.setmDynamicMicroBeanList(mDynamicMicroBeans);
        dataDynamicMicro.setDay("2020/06/26");

        List<DynamicMicroBean> moreBeans = new ArrayList<>();
        moreBeans.add(new DynamicMicroBean("#海贼王，路飞1#","微文内容微文内文内容微文 内容微文内容微文内容",19,156,1,66,1));
        moreBeans.add(new DynamicMicroBean("#海贼王，路飞2#","微文内容微文内容微文内容微文内容",59,196,0,96,0));

        DataDynamicMicro dataMoreBeans = new DataDynamicMicro();
        dataMoreBeans.setmDynamicMicroBeanList(moreBeans);
        dataMoreBeans.setDay("2020/06/22");

        // The add order here is the display order; no sorting by day is done.
        items.add(dataDynamicMicro);
        items.add(dataMoreBeans);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created empty; its contents come from setData once it is attached.
        adapter = new PersonalCenterTopicAdapter();
        recyclerView.setAdapter(adapter);
        // items must already be filled, since flattenDateGroups iterates it while building the
        // adapter data.
        adapter.setData(flattenDateGroups(),getActivity());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center_circle;
    }

    @Override
    protected void initViews() {
        // The recyclerView id comes from the shared circle layout, and initListeners depends on
        // this lookup.
        recyclerView = findView(R.id.recyclerView);
    }
}
