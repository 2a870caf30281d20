/*
 * Binds MoreSearchActivity's search box, refresh layout, result list and empty-result text from
 * the view tree, and routes taps on the two voice views, the cancel view and the type menu to
 * speakClick through debounced listeners; speakClick branches on the clicked view's id. Those four
 * clickable views are kept so unbind can remove their listeners, and unbind also clears the four
 * activity fields and throws if it runs twice.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class MoreSearchActivity_ViewBinding implements Unbinder {
  private MoreSearchActivity target;

  /**
   * Holds search_speak_ll; this and the next three fields each keep one clickable view only for
   * unbind.
   */
  private View view2131297461;

  private View view2131297460;

  private View view2131297441;

  private View view2131297732;

  @UiThread
  public MoreSearchActivity_ViewBinding(MoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSearchActivity_ViewBinding(final MoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.search_ct = Utils.findRequiredViewAsType(source, R.id.search_key_ct, "field 'search_ct'", CustomFontEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    // The list is found by its own id, separately from the refresh layout bound just above.
    target.search_result_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'search_result_list'", RecyclerView.class);
    target.no_result = Utils.findRequiredViewAsType(source, R.id.search_result_no_result, "field 'no_result'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.search_speak_ll, "method 'speakClick'");
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
    // Both voice views fall into the same speakClick case, so either one starts voice input.
    view = Utils.findRequiredView(source, R.id.search_speak_iv, "method 'speakClick'");
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'speakClick'");
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_menu, "method 'speakClick'");
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSearchActivity target = this.target;
    // A null target means bindings were already cleared, so a second call fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_ct = null;
    target.refreshLayout = null;
    target.search_result_list = null;
    target.no_result = null;

    // Each listener is removed before its field is nulled, since after nulling the view could no
    // longer be reached.
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
  }
}
