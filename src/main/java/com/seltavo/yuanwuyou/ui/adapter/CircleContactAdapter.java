/*
 * Lists ContactCharacter groups, each row showing the group's character as a heading with a
 * vertical nested list of that group's CharacterBean entries below it, rendered by
 * CircleContactContentAdapter. A tap on a nested entry passes that entry's name to a_2.a. A tap on
 * the whole row goes to the ContactClickListener field when one is set.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CharacterBean;
import com.seltavo.yuanwuyou.bean.ContactCharacter;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

public class CircleContactAdapter extends RecyclerView.Adapter<CircleContactAdapter.ContactViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ContactClickListener listener;
    private List<ContactCharacter> contacts;
    private List<CharacterBean> characters;

    public CircleContactAdapter(Context context, List<ContactCharacter> contacts) {
        this.context = context;
        // The inflater is created once from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(inflater.inflate(R.layout.item_contact_character, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, final int position) {

        contacts.get(position).getmCharacterBeanList().size();
        holder.characterText.setText(contacts.get(position).getCharacter());

            //利用RecyclerView设置内容
            final List<CharacterBean> characters = contacts.get(position).getmCharacterBeanList();
            CircleContactContentAdapter adapter = new CircleContactContentAdapter(
                    context,position,characters);

            //布局采用竖向的 Linear线性布局
            holder.contentRecycler.setLayoutManager(new LinearLayoutManager(context));
            holder.contentRecycler.setAdapter(adapter);
            //使用ContentAdapter中提供的接口，设置itemView的点击事件
            adapter.setItemClickListener(new CircleContactContentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int temChild) {
                    // temChild indexes the same characters list handed to the content adapter; the
                    // final local keeps that list reachable from this callback.
                    a_2.a(characters.get(temChild).getName());
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null contact list shows no rows.
        return contacts == null ? 0 :contacts.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView characterText;
        private RecyclerView contentRecycler;

        public ContactViewHolder(View itemView) {
            super(itemView);
            characterText = itemView.findViewById(R.id.character);
            contentRecycler = itemView.findViewById(R.id.recyclerView);

            //使用接口，itemView的点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemClick(v,getPosition());
                    }
                }
            });
        }
    }


    public interface ContactClickListener{
        void onItemClick(View view, int position);
    }
}
