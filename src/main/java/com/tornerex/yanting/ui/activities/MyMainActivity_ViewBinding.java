/*
 * Binds MyMainActivity's tab bar views by id and routes clicks on the four tabs and the
 * short-video button to its tabClick method. The constructor looks up each required view, throwing
 * if an id is missing or of the wrong type, casts it into the activity's field, and keeps the
 * clickable views in its own fields. unbind later uses those to remove the listeners and clears
 * every bound field, so the binding can be undone only once.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

public class MyMainActivity_ViewBinding implements Unbinder {
  private MyMainActivity target;

  /**
   * The clickable views are kept here, not only on the activity, because unbind nulls the activity
   * fields first and still needs these to detach the listeners.
   */
  private View tab1Click;
  private View tab2Click;
  private View tab3Click;
  private View tab4Click;
  private View shortBtnClick;

  @UiThread
  public MyMainActivity_ViewBinding(MyMainActivity target) {
    // Searching from the decor view covers the whole window, including the content view set by the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainActivity_ViewBinding(final MyMainActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'tabClick'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    tab1Click = view;
    // A debouncing listener hands the click to tabClick with the clicked view, whose id tabClick
    // switches on; the same pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'tabClick'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    tab2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_3, "field 'tab3' and method 'tabClick'");
    target.tab3 = Utils.castView(view, R.id.tab_3, "field 'tab3'", TextView.class);
    tab3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_4, "field 'tab4' and method 'tabClick'");
    target.tab4 = Utils.castView(view, R.id.tab_4, "field 'tab4'", TextView.class);
    tab4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_btn, "field 'shortVideoBtn' and method 'tabClick'");
    target.shortVideoBtn = Utils.castView(view, R.id.short_btn, "field 'shortVideoBtn'", RelativeLayout.class);
    shortBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    target.shortVideoBtnIcon = Utils.findRequiredViewAsType(source, R.id.short_icon, "field 'shortVideoBtnIcon'", ImageView.class);
    target.shortVideoBtnName = Utils.findRequiredViewAsType(source, R.id.short_name, "field 'shortVideoBtnName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainActivity target = this.target;
    // Calling unbind twice throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.shortVideoBtn = null;
    target.shortVideoBtnIcon = null;
    target.shortVideoBtnName = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, so the
    // views no longer call tabClick after unbind.
    tab1Click.setOnClickListener(null);
    tab1Click = null;
    tab2Click.setOnClickListener(null);
    tab2Click = null;
    tab3Click.setOnClickListener(null);
    tab3Click = null;
    tab4Click.setOnClickListener(null);
    tab4Click = null;
    shortBtnClick.setOnClickListener(null);
    shortBtnClick = null;
  }
}
