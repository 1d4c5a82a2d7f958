/*
 * Shows a profile's photo posts as a vertical list grouped by day. initListeners builds two
 * DataDynamicMicro groups of sample DynamicMicroBean posts, and each post carries its own list of
 * PhotoBean images. flattenDateGroups then turns the groups into one flat list in which a
 * date-header string comes before that day's posts. PersonalCenterPhotoAdapter receives this flat
 * list, with the activity, through setData. The fragment reuses the circle fragment's layout,
 * which supplies the recyclerView id.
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
import com.seltavo.yuanwuyou.ui.adapter.PersonalCenterPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterPhotoFragment extends BaseFragment {
    private PersonalCenterPhotoAdapter adapter;
    /**
     * Day groups before flattening; set in initListeners and read by flattenDateGroups.
     */
    private List<DataDynamicMicro> items;
    private RecyclerView recyclerView;
    public static PersonalCenterPhotoFragment newInstance(String param1, String param2) {
        PersonalCenterPhotoFragment fragment = new PersonalCenterPhotoFragment();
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
     * Produces a mixed list of String headers and DynamicMicroBean posts. For each group it first
     * adds day, a newline and month joined into one string, then each post of that group in order.
     * With the two groups built below, holding one post and two posts, the result has five
     * entries: header, post, header, post, post. A group with a null or empty post list still adds
     * its header, and string concatenation turns a null day or month into the text null.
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
        // items is created anew on each call, so running initListeners again does not add the
        // groups twice.
        items = new ArrayList<>();
        // Each post owns its own PhotoBean list; the first day's only post gets three images.
        List<PhotoBean> mPhotoBeans = new ArrayList<>();
        mPhotoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        mPhotoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        mPhotoBeans.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));
        List<DynamicMicroBean> mDynamicMicroBeans = new ArrayList<>();
        mDynamicMicroBeans.add(new DynamicMicroBean("微文内容微文内容微文内容微文内容微文 内容微文内容微文内容",16,156,1,66,1,mPhotoBeans));
        DataDynamicMicro dataDynamicMicro = new DataDynamicMicro();
        dataDynamicMicro.setmDynamicMicroBeanList(mDynamicMicroBeans);
        dataDynamicMicro.setDay("2020/06/27");

        List<PhotoBean> mPhotoBeans2 = new ArrayList<>();
        mPhotoBeans2.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        mPhotoBeans2.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));
        mPhotoBeans2.add(new PhotoBean(R.mipmap.icon_dynamic_micro3));
        // On the second day, the first post gets this two-image list and the second post the
        // three-image list above.
        List<PhotoBean> mPhotoBeans3 = new ArrayList<>();
        mPhotoBeans3.add(new PhotoBean(R.mipmap.icon_dynamic_micro1));
        mPhotoBeans3.add(new PhotoBean(R.mipmap.icon_dynamic_micro2));

        List<DynamicMicroBean> moreBeans = new ArrayList<>();
        moreBeans.add(new DynamicMicroBean("微文内容微文内文内容微文 内容微文内容微文内容",19,156,1,66,1,mPhotoBeans3));
        moreBeans.add(new DynamicMicroBean("微文内容微文内容微文内容微文内容",66,158,0,76,0,mPhotoBeans2));

        DataDynamicMicro dataMoreBeans = new DataDynamicMicro();
        dataMoreBeans.setmDynamicMicroBeanList(moreBeans);
        dataMoreBeans.setDay("2020/06/29");

        // The add order is the display order; the groups are not sorted by day.
        items.add(dataDynamicMicro);
        items.add(dataMoreBeans);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created empty; its contents arrive through setData below.
        adapter = new PersonalCenterPhotoAdapter();
        recyclerView.setAdapter(adapter);
        // The data are passed after setAdapter, and flattenDateGroups reads the items filled above.
        adapter.setData(flattenDateGroups(),getActivity());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center_circle;
    }

    @Override
    protected void initViews() {
        // Assigns the list view that initListeners configures; the id comes from the shared circle
        // layout.
        recyclerView = findView(R.id.recyclerView);
    }
}
