// Stand-in for zhy's flowlayout library (see FlowLayout): the tags' data and the view of each.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (layout != null) layout.changed();
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }

    View tagView(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }
}
