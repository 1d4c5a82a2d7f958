/*
 * Lays out a personal-center circle page as a list of sections. Each section is a TypeBaseBean
 * whose getViewType() selects one of three holders: 100 for navigation, 200 for created circles
 * and 300 for joined circles. All three holders inflate the same row layout containing a
 * RecyclerView. On bind, that inner list gets a six-span grid, a new HomePagerAllAdapter and a
 * section view from the matching build method. Each build method inflates a titled block with its
 * own nested list and click handler, and writes the section title into the shared currentTitle
 * field as it goes.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleNavigationJionBean;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.seltavo.yuanwuyou.bean.DataCircleCreate;
import com.seltavo.yuanwuyou.bean.DataCircleJoin;
import com.seltavo.yuanwuyou.bean.SearchBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterCircleAdapter extends RecyclerView.Adapter {
    /**
     * Section beans. Each bean's view type must be 100, 200 or 300, and its class must match the
     * cast that onBindViewHolder applies for that type.
     */
    private List<TypeBaseBean> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Keeps the caller's list and creates the inflater immediately from the given context.
     */
    public PersonalCenterCircleAdapter(Context context, List<TypeBaseBean> items) {
        this.items = new ArrayList<>();
        new SearchBean();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Each build method overwrites this with the title of the section it is building. The value is
     * read only inside that same method, right after it is set.
     */
    private String currentTitle = "";
    /**
     * Inflates the navigation block against the outer list's parent, so the block gets matching
     * layout params without being attached. It then shows the bean's title and its DataCircle list
     * in a horizontal row.
     */
    private View buildNavigationView(RecyclerView recyclerView,CircleNavigationJionBean circleNavigationJionBean){
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_circle_interest,
                (ViewGroup)recyclerView.getParent(),false);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_add_num);
        final List<DataCircle> mDataCircle = circleNavigationJionBean.getmDataCircle();
        currentTitle = circleNavigationJionBean.getTitle();
        tvTitle.setText(currentTitle);
        RecyclerView recyclerView1 = (RecyclerView)view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(linearLayoutManager);
        // MyCircleAdapter draws each DataCircle using the item_recycleview_my_circle layout.
        SmartRecyclerAdapter<DataCircle> smartRecyclerAdapter = new MyCircleAdapter(context,
                mDataCircle, R.layout.item_recycleview_my_circle);
        recyclerView1.setAdapter(smartRecyclerAdapter);
        // The clicked position indexes mDataCircle, the same list given to the adapter. That list
        // must keep its entries while the row is on screen, or the index can point past its end.
        smartRecyclerAdapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View view, int position) {
                a_2.a(mDataCircle.get(position).getName());
            }
        });
        return view;
    }

    /**
     * Builds the created-circles block. The title is handled the same way as in the navigation
     * block, but the nested list uses a vertical LinearLayoutManager and a CreateCircleAdapter
     * over CircleRightHeaderBean items.
     */
    private View buildCreateView(RecyclerView recyclerView, DataCircleCreate dataCircleCreate){
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_circle_create_join,
                (ViewGroup)recyclerView.getParent(),false);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_add_num);
        final List<CircleRightHeaderBean> mDataCircle = dataCircleCreate.getData();
        currentTitle = dataCircleCreate.getTitle();
        tvTitle.setText(currentTitle);
        RecyclerView recyclerView1 = (RecyclerView)view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(linearLayoutManager);
        CreateCircleAdapter myCircleAdapter = new CreateCircleAdapter(context,mDataCircle);
        recyclerView1.setAdapter(myCircleAdapter);
        myCircleAdapter.setOnItemClickListener(new CreateCircleAdapter.CreateCircleItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                a_2.a(mDataCircle.get(position).getName());
            }
        });
        return view;
    }

    /**
     * Works like buildCreateView and inflates the same create/join layout, except that the title
     * and items come from a DataCircleJoin.
     */
    private View buildJoinView(RecyclerView recyclerView, DataCircleJoin dataCircleJoin){
        View view = LayoutInflater.from(context).inflate(R.layout.app_include_circle_create_join,
                (ViewGroup)recyclerView.getParent(),false);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_add_num);
        final List<CircleRightHeaderBean> mDataCircle = dataCircleJoin.getData();
        currentTitle = dataCircleJoin.getTitle();
        tvTitle.setText(currentTitle);
        RecyclerView recyclerView1 = (RecyclerView)view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(linearLayoutManager);
        CreateCircleAdapter myCircleAdapter = new CreateCircleAdapter(context,mDataCircle);
        recyclerView1.setAdapter(myCircleAdapter);
        myCircleAdapter.setOnItemClickListener(new CreateCircleAdapter.CreateCircleItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                a_2.a(mDataCircle.get(position).getName());
            }
        });
        return view;
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The size check guards the get call. For a non-empty list the bean's own type is
        // returned, so a bean reporting 200 is bound as a created-circles section.
        if (items.size()>0){
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NavigationCircleViewHolder){
            NavigationCircleViewHolder vh = (NavigationCircleViewHolder)holder;
            CircleNavigationJionBean circleNavigationAddJion = (CircleNavigationJionBean) items.get(position);
            // Uses six spans for the holder's inner grid. The built section view is passed to the
            // new HomePagerAllAdapter through its method a.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,6);
            vh.circleList.setLayoutManager(gridLayoutManager);
            HomePagerAllAdapter homePagerAllAdapter=new HomePagerAllAdapter();
            vh.circleList.setAdapter(homePagerAllAdapter);
            homePagerAllAdapter.a(buildNavigationView(vh.circleList,circleNavigationAddJion));
        }else if (holder instanceof CreateCircleViewHolder){
            CreateCircleViewHolder vh = (CreateCircleViewHolder)holder;
            DataCircleCreate dataCircleCreate = (DataCircleCreate)items.get(position);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context,6);
            vh.circleList.setLayoutManager(gridLayoutManager1);
            HomePagerAllAdapter homePagerAllAdapter = new HomePagerAllAdapter();
            vh.circleList.setAdapter(homePagerAllAdapter);
            homePagerAllAdapter.a(buildCreateView(vh.circleList,dataCircleCreate));
        }else if(holder instanceof JoinCircleViewHolder){
            JoinCircleViewHolder vh = (JoinCircleViewHolder)holder;
            DataCircleJoin dataCircleJoin = (DataCircleJoin)items.get(position);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context,6);
            vh.circleList.setLayoutManager(gridLayoutManager1);
            HomePagerAllAdapter homePagerAllAdapter = new HomePagerAllAdapter();
            vh.circleList.setAdapter(homePagerAllAdapter);
            homePagerAllAdapter.a(buildJoinView(vh.circleList,dataCircleJoin));
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null){
            context = parent.getContext();
        }
        if (inflater==null){
            inflater = LayoutInflater.from(context);
        }
        // Any type other than 100, 200 or 300 gets no holder and returns null.
        switch (viewType){
            case 100:
                return new NavigationCircleViewHolder(inflater.inflate(R.layout.item_searchview_adapter,parent,false));
            case 200:
                return new CreateCircleViewHolder(inflater.inflate(R.layout.item_searchview_adapter,parent,false));
            case 300:
                return new JoinCircleViewHolder(inflater.inflate(R.layout.item_searchview_adapter,parent,false));
        }
        return null;
    }
    /**
     * The three holder classes differ only in their type, and onBindViewHolder relies on that type
     * to choose the bean class and build method.
     */
    class NavigationCircleViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView circleList;

        NavigationCircleViewHolder(View itemView) {
            super(itemView);
            circleList = itemView.findViewById(R.id.recyclerView);
        }
    }
    class CreateCircleViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView circleList;

        CreateCircleViewHolder(View itemView) {
            super(itemView);
            circleList = itemView.findViewById(R.id.recyclerView);
        }
    }
    class JoinCircleViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView circleList;

        JoinCircleViewHolder(View itemView) {
            super(itemView);
            circleList = itemView.findViewById(R.id.recyclerView);
        }
    }
}
