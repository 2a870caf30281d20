/*
 * Binds a MineSettingActivity to its views: the constructor fills four display fields and the
 * logout field by id, then attaches a debounced click listener to six views, each of which
 * forwards to mineClick, so the activity tells the rows apart by the clicked view. The six view
 * fields keep those clickable views so unbind can remove their listeners. unbind clears everything
 * and throws if it runs a second time.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MineSettingActivity target;

  /**
   * Holds the login_out view so unbind can clear its listener; each view field below does the same
   * for one clickable view.
   */
  private View view2131297123;

  private View view2131297185;

  private View view2131297182;

  private View view2131297175;

  private View view2131297173;

  private View view2131297201;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Searches from the window's decor view, so every bound id only has to appear somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, so the layout and these field types must stay in step.
    target.font_tv = Utils.findRequiredViewAsType(source, R.id.mine_font_size_content, "field 'font_tv'", CustomFontTextView.class);
    target.cache_tv = Utils.findRequiredViewAsType(source, R.id.mine_cache_size, "field 'cache_tv'", CustomFontTextView.class);
    target.push_cb = Utils.findRequiredViewAsType(source, R.id.mine_push_cb, "field 'push_cb'", CustomCheckBox.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'",  CustomFontTextView.class);
    // login_out is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'mineClick'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", CustomFontTextView.class);
    view2131297123 = view;
    // The debounced listener ignores a tap that arrives before the previous one has been handled,
    // so mineClick is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_font_size, "method 'mineClick'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_clean_cache, "method 'mineClick'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account_save, "method 'mineClick'");
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'mineClick'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rule, "method 'mineClick'");
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.font_tv = null;
    target.cache_tv = null;
    target.push_cb = null;
    target.tv_version = null;
    target.loginOut = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the view.
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
