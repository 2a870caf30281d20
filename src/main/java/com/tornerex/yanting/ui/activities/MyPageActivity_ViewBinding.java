/*
 * Connects MyPageActivity's header fields to views under a root view and forwards clicks on the
 * back view to OnClick. The one-argument constructor uses the activity window's decor view.
 * Required lookups fail at construction if an id is missing or has the wrong type. unbind clears
 * the fields and the back view's listener, and throws if called again.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class MyPageActivity_ViewBinding implements Unbinder {
  private MyPageActivity target;

  /**
   * The back view has no field in the activity; it is held only so unbind can detach its listener.
   */
  private View view2131297617;

  @UiThread
  public MyPageActivity_ViewBinding(MyPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPageActivity_ViewBinding(final MyPageActivity target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_rebllion_avatar, "field 'avatar'", CustomEXImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.item_rebllion_username, "field 'userName'", CustomFontTextView.class);
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    // Looked up only for its click handler, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'OnClick'");
    view2131297617 = view;
    // Repeated taps that arrive together are dropped before OnClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPageActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.share = null;

    view2131297617.setOnClickListener(null);
    view2131297617 = null;
  }
}
