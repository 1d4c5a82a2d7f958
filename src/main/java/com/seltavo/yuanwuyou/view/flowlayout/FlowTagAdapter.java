package com.seltavo.yuanwuyou.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a TagFlowLayout: one view per item, made by getView.
 */
public abstract class FlowTagAdapter<T> {

    private List<T> data;
    private Runnable onChanged;

    public FlowTagAdapter(List<T> data) {
        setData(data);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Asks the layout showing this adapter to rebuild its tags.
     */
    public void notifyDataChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
