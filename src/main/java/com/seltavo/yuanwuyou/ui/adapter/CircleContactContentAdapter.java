/*
 * Fills a contact list in which each row shows a character's avatar, its name and a role tag taken
 * from its manager value. Tapping the row's contact icon opens a choice dialog. getItemCount and
 * onBindViewHolder read the list passed to the constructor directly, so the caller owns it and
 * must notify the adapter after changing it. The dialog, selectedType and clickListener fields are
 * shared by every row, so the last opened dialog and the last clicked choice win. Row clicks go to
 * the listener given to setItemClickListener, if one is set.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CharacterBean;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class CircleContactContentAdapter extends RecyclerView.Adapter<CircleContactContentAdapter.ContactViewHolder> {

    private Context context;
    /**
     * Set at construction and sent unchanged by every row click, whichever row was tapped.
     */
    private int position;
    private List<CharacterBean> characters;

    MyDialog dialog;
    /**
     * Stays 0 until a dialog box is clicked, then becomes 1 for the gl box or 2 for the ngl box;
     * it records which of the two was clicked last, not whether that box is checked.
     */
    int selectedType;

    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener clickListener;

    public CircleContactContentAdapter(Context context, int position, List<CharacterBean> characters) {
        CharacterBean characterBean = new CharacterBean();
        this.context = context;
        this.position = position;
        this.inflater = LayoutInflater.from(context);
        this.characters = characters;
    }

    /**
     * Builds a new dialog on every call and stores it in the dialog field, replacing any earlier
     * one; the cancel branch dismisses through that field, so it acts on the most recent dialog.
     */
    private void showDialog(){
        dialog = new MyDialog(context, R.style.GoodDialog);
        dialog.setMarginLeft(100);
        dialog.setMarginRight(100);
        dialog.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_circle_contact , null);
        dialog.setContentView(view);

        CheckBox checkboxGl = view.findViewById(R.id.checkbox_gl);
        CheckBox checkboxNgl = view.findViewById(R.id.checkbox_ngl);
        CheckBox checkboxWz = view.findViewById(R.id.checkbox_wz);
        CheckBox checkboxWw = view.findViewById(R.id.checkbox_ww);
        CheckBox checkboxHt = view.findViewById(R.id.checkbox_ht);
        CheckBox checkboxPl = view.findViewById(R.id.checkbox_pl);
        TextView cancelDialog = view.findViewById(R.id.tv_cancel);

        // One listener serves all seven views and branches on the view id; clicks on the wz, ww,
        // ht and pl boxes match no case, so those boxes toggle on their own with no further
        // effect.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.checkbox_gl:
                        selectedType = 1;
                        // Unchecking the other box keeps gl and ngl mutually exclusive, e.g.
                        // checking gl while ngl is checked leaves only gl checked and selectedType
                        // at 1.
                        checkboxNgl.setChecked(false);
                        break;
                    case R.id.checkbox_ngl:
                        selectedType = 2;
                        checkboxGl.setChecked(false);
                        break;
                }
            }
        };

        cancelDialog.setOnClickListener(clickListener);
        checkboxGl.setOnClickListener(clickListener);
        checkboxNgl.setOnClickListener(clickListener);
        checkboxWz.setOnClickListener(clickListener);
        checkboxWw.setOnClickListener(clickListener);
        checkboxHt.setOnClickListener(clickListener);
        checkboxPl.setOnClickListener(clickListener);
        dialog.show();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        CharacterBean character = characters.get(position);
        holder.nameView.setText(characters.get(position).getName());

        // Only 1 (群主) and 2 (管路员) get a tag text and background; other values clear them.
        int type =  characters.get(position).getManager();
        //群主
        if (type == 1) {
            holder.tagView.setText("群主");
            holder.tagView.setBackground(context.getResources().getDrawable(R.drawable.corner_yellow_btn_bg));
        } else if (type == 2){
            holder.tagView.setText("管路员");
            holder.tagView.setBackground(context.getResources().getDrawable(R.drawable.corner_green_btn_bg));
        } else {
            holder.tagView.setText("");
            holder.tagView.setBackground(null);
        }

        // Glide loads the avatar asynchronously and replaces any load still pending on this
        // recycled image view.
        Glide.with(context)
                .load(characters.get(position).getImg())
                .fitCenter()
                .into(holder.iconView);

        // The listener is set again on every bind because holders are reused across rows; it
        // ignores the row, so every contact icon opens the same dialog.
        holder.contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return characters == null ? 0 : characters.size();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the view the parent's layout
        // params and leaves the RecyclerView to add the view itself.
        return new ContactViewHolder(inflater.inflate(R.layout.item_contact_content, parent, false));
    }


    /**
     * An inner, non-static class, so its click handler can read itemClickListener and position
     * from the adapter instance.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView iconView;
        private TextView nameView;
        private TextView tagView;
        private ImageView contactView;

        public ContactViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.img_view_icon);
            nameView = itemView.findViewById(R.id.contact_name);
            tagView = itemView.findViewById(R.id.img_icon);
            contactView = itemView.findViewById(R.id.img_contact);

            // The listener is looked up at click time, so one set after the holders exist still
            // receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * The position parameter receives the adapter's position field.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
