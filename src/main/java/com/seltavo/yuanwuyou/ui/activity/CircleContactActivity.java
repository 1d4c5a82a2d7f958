/*
 * Shows a circle's member list built from sample data held in memory. initView fills two groups,
 * an admin header with five members and group A with four. buildContactItems flattens them into
 * one list of header strings and member beans for CircleContactAdapter2. The search box only
 * toggles the clear icon, and clicking the icon empties the box. The click handler rebuilds the
 * same flat list to look up the clicked entry.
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
import com.seltavo.yuanwuyou.bean.CharacterBean;
import com.seltavo.yuanwuyou.bean.ContactCharacter;
import com.seltavo.yuanwuyou.bean.DataContact;
import com.seltavo.yuanwuyou.bean.PhotoBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.adapter.CircleContactAdapter2;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 圈子成员
 *
 */
public class CircleContactActivity extends BaseActivity {

    private EditText searchEditText;
    private ImageView clearSearchImage;
    private View serviceView;
    private RecyclerView recyclerView;
    private CircleContactAdapter2 contactAdapter;
    /**
     * Members of the first group, also handed to that group's ContactCharacter.
     */
    private List<CharacterBean> characterBeans;
    /**
     * Groups in display order. buildContactItems reads this list, so it must be filled before the
     * adapter gets its data.
     */
    private List<ContactCharacter>  characters;
    private List<TypeBaseBean> typeBeans;
    private View actionBar;
    private TextView titleText;
    private List<Object> list = new ArrayList<>();
    private DataContact dataContact;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_contact;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBar = findViewById(R.id.top_actionbar);
        titleText = actionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("圈子成员");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        serviceView = findView(R.id.service_view);
        searchEditText = serviceView.findViewById(R.id.edit_query);
        // The watcher only shows or hides the clear icon; the list is not filtered by the text.
        searchEditText.addTextChangedListener(new SearchTextWatcher());
        clearSearchImage = serviceView.findViewById(R.id.iv_clear_search);
        clearSearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher, which hides the icon again.
                searchEditText.setText("");
            }
        });


        List<PhotoBean> list = new ArrayList<>();
        list.add(new PhotoBean(R.mipmap.icon_home_photo));
        list.add(new PhotoBean(R.mipmap.icon_home_photo));
        list.add(new PhotoBean(R.mipmap.icon_shop_photo));

        characters = new ArrayList<>();

        characterBeans = new ArrayList<>();
        characterBeans.add(new CharacterBean(R.mipmap.icon_search_circle, "懒1洋洋", 1));
        characterBeans.add(new CharacterBean(R.mipmap.icon_shops_home_head, "暖1洋洋", 2));
        characterBeans.add(new CharacterBean(R.mipmap.icon_home_dog, "1洋洋", 2));
        characterBeans.add(new CharacterBean(R.mipmap.icon_home_dog, "2洋洋", 2));
        characterBeans.add(new CharacterBean(R.mipmap.icon_home_dog, "3洋洋", 2));
        ContactCharacter ac = new ContactCharacter();
        ac.setCharacter("群主、管理员(3)");
        ac.setmCharacterBeanList(characterBeans);


        List<CharacterBean> characterBeans1 = new ArrayList<>();
        characterBeans1.add(new CharacterBean(R.mipmap.icon_shops_home_head, "懒洋洋"));
        characterBeans1.add(new CharacterBean(R.mipmap.icon_home_dog, "暖洋洋"));
        characterBeans1.add(new CharacterBean(R.mipmap.icon_search_circle, "纪洋洋"));
        characterBeans1.add(new CharacterBean(R.mipmap.icon_search_circle, "纪2洋洋"));

        ContactCharacter ac1 = new ContactCharacter();
        ac1.setCharacter("A");
        ac1.setmCharacterBeanList(characterBeans1);

        // The order added here is the order of the groups on screen.
        characters.add(ac);
        characters.add(ac1);


        dataContact = new DataContact();
        dataContact.setData(characters);



        typeBeans = new ArrayList<>();
        typeBeans.add(ac);
        typeBeans.add(ac1);
        typeBeans.add(ac1);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new CircleContactAdapter2();
        recyclerView.setAdapter(contactAdapter);
        // The adapter receives the flat list, and positions in it are the positions passed to the
        // click listener.
        contactAdapter.setData(buildContactItems(), this);


        contactAdapter.setItemClickListener(new CircleContactAdapter2.ContentClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is rebuilt on each click, so it matches what the adapter holds as long
                // as characters is unchanged. The entry at the position is cast to CharacterBean.
                a_2.a(((CharacterBean) buildContactItems().get(position)).getName());
            }
        });

    }

    // 将分组标题和成员展开为一个列表
    private List<Object> buildContactItems() {
        // Each group adds its header string and then its members. With the data here, the list has
        // 11 entries: the admin header at 0, its five members at 1 to 5, "A" at 6 and its four
        // members at 7 to 10. A group with a null or empty member list adds only its header.
        List<Object> list = new ArrayList<>();
        for (ContactCharacter cb :characters){
            List<CharacterBean> characterBeancs = cb.getmCharacterBeanList();
            list.add(cb.getCharacter());
            if(characterBeancs != null && characterBeancs.size()>0){

                for (CharacterBean ccb :characterBeancs){
                    list.add(ccb);
                }
            }
        }

        return list;

    }


    class SearchTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // Hides the clear icon when the text is empty and shows it otherwise. onTextChanged
            // does the same, so the icon updates on every edit.
            clearSearchImage.setVisibility(s.toString().length() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearSearchImage.setVisibility(s.toString().length() == 0 ? View.GONE : View.VISIBLE);
        }

    }


    @Override
    public void widgetClick(View v) {

    }
}
