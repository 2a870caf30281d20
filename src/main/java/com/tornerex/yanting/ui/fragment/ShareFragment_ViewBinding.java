/*
 * Binds ShareFragment's view fields to its layout with ButterKnife and routes taps on iv_add to
 * the fragment's onClick. Required views are looked up by id and cast to each field's type. unbind
 * clears the fields and removes the click listener.
 */
package com.tornerex.yanting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.yanting.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Remembers the clickable view so unbind can detach its listener.
   */
  private View view2131296978;

  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rebllion_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
    target.rebllion_list = Utils.findRequiredViewAsType(source, R.id.rebllion_list, "field 'rebllion_list'", RecyclerView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", AbsoluteLayout.class);
    // The view is fetched once and used both for the iv_add field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131296978 = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentnoLayout = Utils.findRequiredViewAsType(source, R.id.my_content_no, "field 'contentnoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.detail = null;
    target.rebllion_list = null;
    target.videoContainer = null;
    target.iv_add = null;
    target.contentnoLayout = null;

    // Detaching the listener stops the anonymous class from calling onClick on a fragment whose
    // bindings are gone.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
