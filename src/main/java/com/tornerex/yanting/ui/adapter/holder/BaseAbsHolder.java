/*
 * Base for the app's RecyclerView rows. It holds the host activity or fragment, the tracking
 * pairs, a mode and an image listener set from outside. It routes clicks through the library
 * holder's internalClick with the row view, the clicked view and the current adapter position.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * A row of the app's lists: it knows the screen or page that shows it (for the event tracker, with the pairs
 * that describe where it is) and hands clicks inside it on to internalClick, and taps on its pictures to the
 * image click listener.
 */
public abstract class BaseAbsHolder<T> extends BaseRecylerHolder<T> {
    protected Activity activity;
    protected Fragment fragment;
    /**
     * Starts empty, and setPairs ignores null, so this field is never null.
     */
    protected ArrayList<Pair<String, String>> pairs = new ArrayList<>();
    protected int itemMode;
    protected OnImageClickListener onImageClickListener;

    /**
     * A tapped picture (place: its address) with the row's pictures, or a tapped picture alone.
     */
    public interface OnImageClickListener {
        void onClick(String place, ArrayList<LocalMedia> localMedias);

        void onClick(String place);
    }

    public BaseAbsHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public BaseAbsHolder<T> setInternalClick(OnItemInternalClick internalClick) {
        super.setInternalClick(internalClick);
        return this;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPairs(ArrayList<Pair<String, String>> pairs) {
        if (pairs != null) this.pairs = pairs;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setItemMode(int itemMode) {
        this.itemMode = itemMode;
    }

    protected void doInternalClick(View clicked) {
        // Does nothing when no internalClick is set. The position is the adapter position at click
        // time.
        if (internalClick != null) internalClick.onItemInternalClick(itemView, clicked, getAdapterPosition());
    }

    /**
     * Empty here; a subclass can override it.
     */
    public void onDestory() {
    }
}
