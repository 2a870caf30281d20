/*
 * Binds TYFOH5Activity's web view and edit field, and forwards clicks on the back view to
 * target.itemClick. The back view itself is kept only so unbind can detach its listener. The
 * activity then drops its reference to these views. A missing id or a wrong view type makes the
 * constructor throw.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class TYFOH5Activity_ViewBinding implements Unbinder {
  private TYFOH5Activity target;

  /**
   * Holds the back view, which has no target field, so that unbind can still reach it to remove
   * the listener.
   */
  private View view2131297617;

  @UiThread
  public TYFOH5Activity_ViewBinding(TYFOH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TYFOH5Activity_ViewBinding(final TYFOH5Activity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_h5, "field 'webView'", WebView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.title_top_layout_edit, "field 'edit'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'itemClick'");
    view2131297617 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on back reaches
    // itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TYFOH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.edit = null;

    // Removing the listener lets the view release the anonymous listener that captures the
    // activity.
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
  }
}
