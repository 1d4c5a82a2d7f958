// Stand-in for ocnyang CartLayout's RecyclerViewWithContextMenu (com.ocnyang.cartlayout), which no registry
// serves: a long press on a row opens the context menu registered for this list, whose menu info a_2 tells the
// row's adapter position (a_2.a(), names the code writes only obfuscated).
package com.ocnyang.cartlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithContextMenu extends RecyclerView {
    private a_2 info;

    public RecyclerViewWithContextMenu(Context context) {
        this(context, null);
    }

    public RecyclerViewWithContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        child.setLongClickable(true);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        remember(originalView);
        return super.showContextMenuForChild(originalView);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        remember(originalView);
        return super.showContextMenuForChild(originalView, x, y);
    }

    private void remember(View view) {
        View row = findContainingItemView(view);
        info = new a_2(row == null ? -1 : getChildAdapterPosition(row));
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return info;
    }

    public static class a_2 implements ContextMenu.ContextMenuInfo {
        private final int position;

        public a_2(int position) {
            this.position = position;
        }

        /** The row's adapter position, -1 if unknown. */
        public int a() {
            return position;
        }
    }
}
