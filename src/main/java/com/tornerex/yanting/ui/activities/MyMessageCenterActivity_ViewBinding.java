/*
 * Connects MyMessageCenterActivity's annotated fields to views found under a root view, and sends
 * clicks on the settings title view to its click method. The one-argument constructor uses the
 * activity window's decor view as the root. Every lookup is required, so a missing or wrongly
 * typed view fails during construction rather than later. unbind clears all view fields and the
 * stored click listener, and may run only once.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class MyMessageCenterActivity_ViewBinding implements Unbinder {
  private MyMessageCenterActivity target;

  /**
   * The clickable title view is kept so unbind can detach its listener from the same view.
   */
  private View view2131297614;

  @UiThread
  public MyMessageCenterActivity_ViewBinding(MyMessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageCenterActivity_ViewBinding(final MyMessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is absent or the view
    // has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.message_list_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'messageListView'", RecyclerView.class);
    // One view feeds both the edit field and the click handler, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.title_top_edit, "field 'edit' and method 'click'");
    target.edit = Utils.castView(view, R.id.title_top_edit, "field 'edit'", CustomFontTextView.class);
    view2131297614 = view;
    // The debouncing listener drops repeated taps that arrive together before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", LinearLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.message_not_network, "field 'noNetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageCenterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.messageListView = null;
    target.edit = null;
    target.messageLayout = null;
    target.messageNull = null;
    target.noNetwork = null;

    view2131297614.setOnClickListener(null);
    view2131297614 = null;
  }
}
