/*
 * Shows a date-grouped list of article posts in a vertical RecyclerView, built from fixed
 * in-memory sample data. initViews binds the list from fragment_personal_center_circle.
 * initListeners builds dataList and flattens it through flattenDateGroups into headers followed by
 * their posts. The result goes to PersonalCenterArticleAdapter via setData.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataDynamicMicro;
import com.seltavo.yuanwuyou.bean.DynamicMicroBean;
import com.seltavo.yuanwuyou.ui.adapter.PersonalCenterArticleAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterArticleFragment extends BaseFragment{


    private RecyclerView recyclerView;

    /**
     * Post groups, each labelled through setDay; filled in initListeners and consumed by
     * flattenDateGroups.
     */
    private List<DataDynamicMicro> dataList;
    private PersonalCenterArticleAdapter adapter;


    public PersonalCenterArticleFragment(){

    }

    /**
     * Saves both strings in the arguments bundle under "param1" and "param2", which Android
     * restores on recreation.
     */
    public static PersonalCenterArticleFragment newInstance(String param1, String param2) {
        PersonalCenterArticleFragment fragment = new PersonalCenterArticleFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center_circle;
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.recyclerView);

    }

    /**
     * recyclerView must already be bound by initViews, or setLayoutManager throws
     * NullPointerException.
     */
    @Override
    protected void initListeners() {

        dataList = new ArrayList<>();


        List<DynamicMicroBean> dynamicMicroBeanList1 = new ArrayList<>();
        // Posts use a constructor taking a title, an image resource and five numbers, one fewer
        // than the activity list passes.
        dynamicMicroBeanList1.add(new DynamicMicroBean("#海贼王，路飞#",R.mipmap.icon_dynamic_micro1,339,556,1,96,1));

        DataDynamicMicro dataDynamicMicro1 = new DataDynamicMicro();
        dataDynamicMicro1.setmDynamicMicroBeanList(dynamicMicroBeanList1);
        // Only the day is set, to a full date string; the month stays unset for both groups.
        dataDynamicMicro1.setDay("2020/06/26");

        List<DynamicMicroBean> dynamicMicroBeanList2 = new ArrayList<>();
        dynamicMicroBeanList2.add(new DynamicMicroBean("#海贼王，路飞1#",R.mipmap.icon_dynamic_micro2,39,156,1,66,1));
        dynamicMicroBeanList2.add(new DynamicMicroBean("#海贼王，路飞2#",R.mipmap.icon_dynamic_micro3,3339,196,0,96,0));

        DataDynamicMicro dataDynamicMicro2 = new DataDynamicMicro();
        dataDynamicMicro2.setmDynamicMicroBeanList(dynamicMicroBeanList2);
        dataDynamicMicro2.setDay("2020/06/22");


        dataList.add(dataDynamicMicro1);
        dataList.add(dataDynamicMicro2);



        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new PersonalCenterArticleAdapter();

        recyclerView.setAdapter(adapter);
        // The list mixes String headers and DynamicMicroBean posts, in the order flattenDateGroups
        // emits them.
        adapter.setData(flattenDateGroups(), getActivity());
    }

    // Flattens the groups into a date header followed by that day's items
    private List<Object> flattenDateGroups() {
        List<DynamicMicroBean> itemList;
        List<Object> list = new ArrayList<>();
        // Groups of one and two posts flatten to five entries: header, post, header, post, post,
        // with headers at index 0 and 2.
        for (DataDynamicMicro dataDynamicMicro : dataList) {
            itemList = dataDynamicMicro.getmDynamicMicroBeanList();
            // Each header is getDay and getMonth joined by a newline, added even for a group
            // without posts.
            list.add(dataDynamicMicro.getDay() + "\n" + dataDynamicMicro.getMonth());
            // A null or empty post list adds nothing beyond the header.
            if (itemList != null && itemList.size() > 0) {
                for (DynamicMicroBean dynamicMicroBean : itemList) {
                    list.add(dynamicMicroBean);
                }
            }
        }
        return list;
    }
}
