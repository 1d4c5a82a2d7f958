// Stand-in for ocnyang CartLayout's adapter (com.ocnyang.cartlayout), which no registry serves. It shows a flat
// list of store groups each followed by its lines; checking a group checks its lines, and a group is checked
// when all its lines are. Members the code writes only obfuscated keep those names: fields a = rows, b = context,
// c = check listener; the subclass supplies a()/c()/d() = line/group/plain row layouts and a(View)/b(View)/c(View)
// = line/group/plain holders; a(listener) = setOnCheckChangeListener, a(boolean) = check all, a(int) = remove
// the row at a position, f() = remove the checked lines.
package com.ocnyang.cartlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.b.d;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.List;

public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<d> a;
    protected Context b;
    protected com.ocnyang.cartlayout.c.a_2 c;

    @SuppressWarnings("unchecked")
    public CartAdapter(Context context, List<? extends d> rows) {
        b = context;
        a = (List<d>) rows;
    }

    protected abstract int a();

    protected abstract int c();

    protected abstract int d();

    protected abstract VH a(View view);

    protected abstract VH b(View view);

    protected abstract VH c(View view);

    public List<d> getData() {
        return a;
    }

    public void a(com.ocnyang.cartlayout.c.a_2 listener) {
        c = listener;
    }

    @Override
    public int getItemCount() {
        return a == null ? 0 : a.size();
    }

    @Override
    public int getItemViewType(int position) {
        return a.get(position).getItemType();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == d.TYPE_CHILD ? a() : viewType == d.TYPE_GROUP ? c() : d();
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return viewType == d.TYPE_CHILD ? a(view) : viewType == d.TYPE_GROUP ? b(view) : c(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.b = a.get(position);
        if (holder.checkView != null) {
            holder.checkView.setChecked(holder.b.isChecked());
            holder.checkView.setOnClickListener(v -> check(holder.getAdapterPosition(), holder.checkView.isChecked()));
        }
    }

    /** Checks or unchecks every row. */
    public void a(boolean checked) {
        for (d row : a) row.setChecked(checked);
        changed(null);
    }

    /** Removes the row at position; a group left without lines goes too. */
    public void a(int position) {
        if (position < 0 || position >= a.size()) return;
        a.remove(position);
        removeEmptyGroups();
        changed(null);
    }

    /** Removes the checked lines, and the groups left without lines. */
    public void f() {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getItemType() == d.TYPE_CHILD && a.get(i).isChecked()) a.remove(i);
        }
        removeEmptyGroups();
        changed(null);
    }

    private void check(int position, boolean checked) {
        if (position < 0 || position >= a.size()) return;
        d row = a.get(position);
        row.setChecked(checked);
        int group = position;
        if (row.getItemType() == d.TYPE_GROUP) {
            for (int i = position + 1; i < a.size() && a.get(i).getItemType() == d.TYPE_CHILD; i++) a.get(i).setChecked(checked);
        } else if (row.getItemType() == d.TYPE_CHILD) {
            while (group >= 0 && a.get(group).getItemType() == d.TYPE_CHILD) group--;
            if (group >= 0 && a.get(group).getItemType() == d.TYPE_GROUP) {
                boolean all = true;
                for (int i = group + 1; i < a.size() && a.get(i).getItemType() == d.TYPE_CHILD; i++) all &= a.get(i).isChecked();
                a.get(group).setChecked(all);
            }
        }
        changed(row);
    }

    private void removeEmptyGroups() {
        for (int i = a.size() - 1; i >= 0; i--) {
            boolean hasLine = i + 1 < a.size() && a.get(i + 1).getItemType() == d.TYPE_CHILD;
            if (a.get(i).getItemType() == d.TYPE_GROUP && !hasLine) a.remove(i);
        }
    }

    private void changed(d row) {
        notifyDataSetChanged();
        if (c != null) c.a(row);
    }
}
