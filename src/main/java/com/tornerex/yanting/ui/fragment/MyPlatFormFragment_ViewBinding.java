/*
 * Binds MyPlatFormFragment's tab strip, pager, tab container, no-data label and content layout
 * from the inflated root. It throws, naming the quoted field, if an id is missing or has the wrong
 * class. Only the no-data label gets a debounced click listener, which forwards to OnClick, so it
 * alone is kept for unbind to detach.
 */
package com.tornerex.yanting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class MyPlatFormFragment_ViewBinding implements Unbinder {
  private MyPlatFormFragment target;

  /**
   * The no-data label, held so unbind can remove its listener.
   */
  private View view2131296624;

  @UiThread
  public MyPlatFormFragment_ViewBinding(final MyPlatFormFragment target, View source) {
    this.target = target;

    View view;
    target.home_tablay = Utils.findRequiredViewAsType(source, R.id.home_tablay, "field 'home_tablay'", SlidingTabLayout.class);
    target.home_content_vp = Utils.findRequiredViewAsType(source, R.id.home_content_vp, "field 'home_content_vp'", ViewPager.class);
    target.tabLay = Utils.findRequiredViewAsType(source, R.id.home_top_lay_tab, "field 'tabLay'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.home_no_data_ct, "field 'no_data' and method 'OnClick'");
    target.no_data = Utils.castView(view, R.id.home_no_data_ct, "field 'no_data'", CustomFontTextView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.home_content_ll, "field 'content_ll'", LinearLayout.class);
  }

  /**
   * May run only once: target is nulled first, so a second call throws. It then clears the five
   * fragment fields and detaches and drops the label's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPlatFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_tablay = null;
    target.home_content_vp = null;
    target.tabLay = null;
    target.no_data = null;
    target.content_ll = null;

    view2131296624.setOnClickListener(null);
    view2131296624 = null;
  }
}
