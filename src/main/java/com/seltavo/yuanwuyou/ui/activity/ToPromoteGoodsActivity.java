/*
 * Builds the goods-promotion screen from hard-coded sample data. It has a section of items already
 * being promoted in the circle and a section of products available to promote, both shown by
 * ToPromoteGoodsAdapter in a vertical list. initData assembles both sections as TypeBaseBean
 * entries and binds the adapter, relying on initView having already found recyclerView. The search
 * box above the list only controls the visibility of its clear button through SearchTextWatcher;
 * typing does not change the list.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleInBean;
import com.seltavo.yuanwuyou.bean.CircleOutsideBean;
import com.seltavo.yuanwuyou.bean.ToPromoteInCircleBean;
import com.seltavo.yuanwuyou.bean.ToPromoteOutsideCircleBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.adapter.ToPromoteGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToPromoteGoodsActivity extends BaseActivity {

    private View actionBar;

    private TextView tv_title;

    private View searchView;
    private EditText queryEdit;
    private ImageView clearButton;

    private List<TypeBaseBean> typeBaseBeans;

    private ToPromoteGoodsAdapter adapter;
    private List<CircleInBean> data;

    private List<CircleOutsideBean> circleOutsideBeanList;

    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_promote_goods;
    }

    @Override
    protected void initData() {
        // The first section has four items, each an image resource and a name. It is tagged with
        // view type 100 and a title, and its count is set to 50.
        ToPromoteInCircleBean mToPromoteInCircleBean = new ToPromoteInCircleBean();
        data = new ArrayList<>();
        data.add(new CircleInBean(R.mipmap.icon_home_photo,"扫地机器人"));
        data.add(new CircleInBean(R.mipmap.icon_shop_time,"Redmi手环"));
        data.add(new CircleInBean(R.mipmap.icon_shop_photo,"机械键盘缤机械键盘缤纷纷"));
        data.add(new CircleInBean(R.mipmap.icon_shop_photo,"Vmate云台相"));
        mToPromoteInCircleBean.setData(data);
        mToPromoteInCircleBean.setViewType(100);
        mToPromoteInCircleBean.setTitle("圈内推广中");
        mToPromoteInCircleBean.setNum(50);

        // The second section has four products, each with an image, a title and two numbers, for
        // example 120.00 and 6.00. It is tagged with view type 200 and a title; no count is set on
        // it.
        ToPromoteOutsideCircleBean mToPromoteOutsideCircleBean = new ToPromoteOutsideCircleBean();
        circleOutsideBeanList = new ArrayList<>();
        circleOutsideBeanList.add(new CircleOutsideBean(R.mipmap.icon_home_photo,
                "浅色破洞九分牛仔裤男春夏季 薄款宽松直筒休闲韩",120.00,6.00));
        circleOutsideBeanList.add(new CircleOutsideBean(R.mipmap.icon_shop_time,
                "浅色破洞九分牛仔裤男春夏季 薄款宽松直筒休闲韩",130.00,9.00));
        circleOutsideBeanList.add(new CircleOutsideBean(R.mipmap.icon_shop_photo,
                "浅色破洞九分牛仔裤男春夏季 薄款宽松直筒休闲韩",140.00,8.00));
        circleOutsideBeanList.add(new CircleOutsideBean(R.mipmap.icon_shop_photo,
                "浅色破洞九分牛仔裤男春夏季 薄款宽松直筒休闲韩",170.00,12.00));

        mToPromoteOutsideCircleBean.setData(circleOutsideBeanList);
        mToPromoteOutsideCircleBean.setViewType(200);
        mToPromoteOutsideCircleBean.setTitle("可推广商品");


        // The adapter receives the sections in this order, so the in-circle section comes before
        // the promotable products.
        typeBaseBeans = new ArrayList<>();
        typeBaseBeans.add(mToPromoteInCircleBean);
        typeBaseBeans.add(mToPromoteOutsideCircleBean);

        adapter = new ToPromoteGoodsAdapter(this, typeBaseBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//创建布局管理
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initView() {
        actionBar = findViewById(R.id.top_actionbar);
        tv_title = actionBar.findViewById(R.id.title_tx);
        tv_title.setTextSize(18f);;//文字的字体和颜色
        tv_title.setText("商品推广");
        tv_title.setTextColor(getResources().getColor(R.color.black));
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        searchView = findView(R.id.service_view);
        queryEdit = searchView.findViewById(R.id.edit_query);
        // The watcher is attached before clearButton is assigned. It only touches clearButton once
        // text changes, which happens after initView has finished.
        queryEdit.addTextChangedListener(new SearchTextWatcher());//在编辑框中添加TextChangedListener监听器

        clearButton = searchView.findViewById(R.id.iv_clear_search);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher. For example, clearing "ab" makes the
                // length 0, so the watcher hides this button.
                queryEdit.setText("");
            }
        });

        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    public void widgetClick(View view) {

    }

    /**
     * Inner (non-static) class so that it can reach clearButton on the enclosing activity.
     */
    class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged and afterTextChanged apply the same rule, so each edit sets the
            // button's visibility twice with the same result: hidden for empty text, shown
            // otherwise.
            if(s.toString().length() == 0){
                clearButton.setVisibility(View.GONE);
            }else{
                clearButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s.toString().length() == 0){
                clearButton.setVisibility(View.GONE);
            }else{
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
