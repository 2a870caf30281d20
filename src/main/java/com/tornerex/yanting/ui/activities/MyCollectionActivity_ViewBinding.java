/*
 * Binds MyCollectionActivity's clear button, refresh layout, recycler view and empty-state layout
 * by view id when constructed, and nulls those same fields again in unbind. The one-argument
 * constructor searches from the window's decor view, and each lookup throws an exception naming
 * the field if the id is missing or the view has another type.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.mBtnClear = Utils.findRequiredViewAsType(source, R.id.title_top_edit, "field 'mBtnClear'", CustomFontTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.collection_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mRecyclerView'", RecyclerView.class);
    target.no_collection = Utils.findRequiredViewAsType(source, R.id.my_collection_no, "field 'no_collection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // The null check makes unbind single-use: the first call clears target, so any later call
    // throws instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClear = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.no_collection = null;
  }
}
