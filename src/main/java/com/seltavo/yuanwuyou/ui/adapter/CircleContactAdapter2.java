/*
 * Shows a flat, mixed contact list in which String entries are section headings and CharacterBean
 * entries are member rows, picking a holder type per position from the entry's class. A member row
 * shows the avatar, name, a role tag and a nested three-column photo grid through
 * PhotoCircleAdapter, and its contact icon opens a dialog of option checkboxes. setData supplies
 * the list; until then the count is 0. The context it brings is used for Glide, resources and the
 * dialog, and onCreateViewHolder falls back to the parent's context when none was given.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CharacterBean;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class CircleContactAdapter2 extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public int TYPE_TITLE = 100;
    public int TYPE_ITEM = 200;

    private Context context;
    private LayoutInflater inflater;
    private ContentClickListener listener;
    private List<Object> items;

    /**
     * Holds the dialog built by showSelectDialog so the cancel handler can dismiss it.
     */
    MyDialog dialog;
    /**
     * Starts at 0 and becomes 1 or 2 when the first or second role box in the dialog is clicked.
     * It is not reset when a new dialog opens, so it keeps the last value chosen in any dialog.
     */
    int checkedType;
    private View.OnClickListener dialogClickListener = null;

    public void setItemClickListener(ContentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the list reference and the context together, then redraws every row.
     */
    public void setData(List<Object>  items, Context context) {
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Strings become headings and CharacterBean entries become member rows. Any other object
        // falls to the base type, which onCreateViewHolder answers with null.
        if (items.get(position) instanceof String) {
            return TYPE_TITLE;
        }
        if (items.get(position) instanceof CharacterBean) {
            return TYPE_ITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Branching on the holder class keeps each cast of items.get(position) in step with how
        // the holder was created.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            String letter = (String) items.get(position);
            viewHolder.titleText.setText(letter);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            CharacterBean bean = (CharacterBean) items.get(position);
            //显示左上角名称
            viewHolder.nameText.setText(bean.getName());
            //显示右上角标签
            if (bean.getManager() == 1){
                viewHolder.tagText.setText("群主");
                viewHolder.tagText.setBackground(context.getResources().getDrawable(R.drawable.corner_yellow_btn_bg));
            }else if (bean.getManager() == 2){
                viewHolder.tagText.setText("管路员");
                viewHolder.tagText.setBackground(context.getResources().getDrawable(R.drawable.corner_green_btn_bg));
            }else {
                viewHolder.tagText.setText("");
                viewHolder.tagText.setBackground(null);
            }

            Glide.with(context).load(
                    bean.getImg()).fitCenter().into(viewHolder.avatar);
            // The dialog does not depend on which member was tapped; every row runs the same
            // showSelectDialog.
            viewHolder.contactImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectDialog();
                }
            });

            //利用RecyclerView设置内容
            bean.getmPhotoBeanList();
            // A new grid and PhotoCircleAdapter are made on every bind, so the photos always match
            // the bound member.
            viewHolder.photoRecycler.setLayoutManager(new GridLayoutManager(context,3));

            PhotoCircleAdapter adapter = new PhotoCircleAdapter(context,bean.getmPhotoBeanList());
            viewHolder.photoRecycler.setAdapter(adapter);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both are filled lazily here, so creation works even when setData supplied no context;
        // once set, they are reused.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        if (viewType == TYPE_TITLE) {
            View view = inflater.inflate(R.layout.item_contact_character, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_contact_content, parent, false);
            return new ContentViewHolder(view);
        }
        return null;
    }


    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.character);

        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView avatar;

        private TextView nameText;
        private TextView tagText;

        private ImageView contactImage;

        private RecyclerView photoRecycler;

        public ContentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_view_icon);
            nameText = itemView.findViewById(R.id.contact_name);
            tagText = itemView.findViewById(R.id.img_icon);
            contactImage = itemView.findViewById(R.id.img_contact);
            photoRecycler = itemView.findViewById(R.id.recyclerView);

            //使用接口，itemView的点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    public interface ContentClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Builds and shows a fresh dialog on each call, inflating dialog_circle_contact without a
     * parent and sizing it through MyDialog's margin and height setters.
     */
    private void showSelectDialog() {
        dialog = new MyDialog(context, R.style.GoodDialog);
        dialog.setMarginRight(100);
        dialog.setMarginLeft(100);
        dialog.setHeight(-2);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_circle_contact, null);
        dialog.setContentView(inflate);

        CheckBox checkbox_gl = (CheckBox) inflate.findViewById(R.id.checkbox_gl);
        CheckBox checkbox_ngl = (CheckBox) inflate.findViewById(R.id.checkbox_ngl);
        CheckBox checkbox_wz = (CheckBox) inflate.findViewById(R.id.checkbox_wz);
        CheckBox checkbox_ww = (CheckBox) inflate.findViewById(R.id.checkbox_ww);
        CheckBox checkbox_ht = (CheckBox) inflate.findViewById(R.id.checkbox_ht);
        CheckBox checkbox_pl = (CheckBox) inflate.findViewById(R.id.checkbox_pl);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);

        // One listener serves all seven views and tells them apart by id. The first two boxes act
        // as a pair: clicking one unchecks the other and sets checkedType, whether the click
        // checked or unchecked it. The other four boxes match no case and simply toggle, and the
        // cancel text dismisses the dialog.
        dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.checkbox_gl:
                        checkedType = 1;
                        checkbox_ngl.setChecked(false);
                        break;
                    case R.id.checkbox_ngl:
                        checkedType = 2;
                        checkbox_gl.setChecked(false);
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;

                }
            }
        };
        tv_cancel.setOnClickListener(dialogClickListener);
        checkbox_gl.setOnClickListener(dialogClickListener);
        checkbox_ngl.setOnClickListener(dialogClickListener);
        checkbox_wz.setOnClickListener(dialogClickListener);
        checkbox_ww.setOnClickListener(dialogClickListener);
        checkbox_ht.setOnClickListener(dialogClickListener);
        checkbox_pl.setOnClickListener(dialogClickListener);
        dialog.show();
    }
}
