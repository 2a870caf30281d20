/*
 * Connects TVActivity's four title-bar fields to views found by id, and clears them again on
 * unbind. Each lookup throws if the id is absent or the view has another type; the quoted field
 * name appears in that error. No click listeners are set here; the activity wires its own.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class TVActivity_ViewBinding implements Unbinder {
  private TVActivity target;

  @UiThread
  public TVActivity_ViewBinding(TVActivity target) {
    // With no root given, the search starts at the window's decor view, so any view in the
    // activity's window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TVActivity_ViewBinding(TVActivity target, View source) {
    this.target = target;

    target.share = Utils.findRequiredViewAsType(source, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.title_top_layout_back = Utils.findRequiredViewAsType(source, R.id.title_top_layout_back, "field 'title_top_layout_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.title_top_layout_back = null;
  }
}
