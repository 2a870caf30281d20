/*
 * Backs a grid of share targets from a ShareItem list that it keeps without copying, so changes to
 * that list show on the next refresh. Each cell is a single TextView from item_share, with the
 * target's name as its text and its icon drawn above it.
 */
package com.briberen.generalibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briberen.generalibrary.R;
import com.briberen.generalibrary.beans.ShareItem;

import java.util.List;

/**
 * The share sheet's grid: each target's icon above its name.
 */
public class ShareGrideAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShareItem> items;

    public ShareGrideAdapter(Context context, List<ShareItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ShareItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when given one; the cast requires item_share's root view to be a
        // TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_share, parent, false));
        ShareItem item = getItem(position);
        view.setText(item.getName());
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
        return view;
    }
}
