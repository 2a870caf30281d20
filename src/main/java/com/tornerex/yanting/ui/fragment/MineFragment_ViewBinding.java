/*
 * Wires a MineFragment's views to its fields and click handlers, and later undoes that wiring. The
 * constructor looks up each view by id in the inflated root and stores the typed ones on the
 * fragment's fields. It also attaches debounced click listeners that forward to the fragment's
 * userLoginClick, itemClick, mineClick or loginClick. Every view that gets a listener is also kept
 * in a private field so unbind can detach it. unbind must come after the constructor and may run
 * only once, because it clears the target before anything else.
 */
package com.tornerex.yanting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

/**
 * Binding object for one fragment view tree; the fragment owns it and calls unbind when that view
 * tree goes away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * This and each following view field hold a view that received a click listener, so unbind can
   * remove the listener; views that only fill fragment fields need no such reference.
   */
  private View view2131297189;

  private View view2131297208;

  private View view2131297204;

  private View view2131297176;

  private View view2131297191;

  private View view2131297627;

  private View view2131297198;

  private View view2131297190;

  private View view2131297203;

  private View view2131297188;

  private View view2131297206;

  private View view2131297155;

  private View view2131297178;

  private View view2131297196;

  private View view2131297193;

  private View view2131297195;

  private View view2131297194;

  /**
   * Must run on the UI thread with source already inflated. A missing id or a view of the wrong
   * class throws, and the quoted description names the field or method in the message, so a layout
   * without mine_icon fails here rather than on first use.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.homeLog = Utils.findRequiredViewAsType(source, R.id.title_top_logo, "field 'homeLog'", ImageView.class);
    // The avatar and the user name both route to userLoginClick, so either tap goes through the
    // same handler.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mine_icon' and method 'userLoginClick'");
    target.mine_icon = Utils.castView(view, R.id.mine_icon, "field 'mine_icon'", ImageView.class);
    view2131297189 = view;
    // The debounced listener ignores further clicks until a re-enable step posted to the view's
    // message queue runs, so a quick double tap calls userLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_username, "field 'mine_userName' and method 'userLoginClick'");
    target.mine_userName = Utils.castView(view, R.id.mine_username, "field 'mine_userName'", CustomFontTextView.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLoginClick(p0);
      }
    });
    // anchorLay, login, messageCenter, backImg and divider are only assigned, with no listener, so
    // none of them gets a view field here.
    target.anchorLay = Utils.findRequiredViewAsType(source, R.id.mine_anchor_lay, "field 'anchorLay'", LinearLayout.class);
    // The share, edit and living rows all call itemClick and pass the clicked view, which is how
    // that one method can tell them apart.
    view = Utils.findRequiredView(source, R.id.mine_share_anchor, "field 'shareSchorLay' and method 'itemClick'");
    target.shareSchorLay = Utils.castView(view, R.id.mine_share_anchor, "field 'shareSchorLay'", LinearLayout.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_anchor_edit, "field 'anchorEditLay' and method 'itemClick'");
    target.anchorEditLay = Utils.castView(view, R.id.mine_anchor_edit, "field 'anchorEditLay'", LinearLayout.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_living, "field 'sendLiving' and method 'itemClick'");
    target.sendLiving = Utils.castView(view, R.id.mine_living, "field 'sendLiving'", LinearLayout.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.login = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'login'", LinearLayout.class);
    // The sign-in label is both a field and a mineClick trigger.
    view = Utils.findRequiredView(source, R.id.to_sign_in, "field 'signIn' and method 'mineClick'");
    target.signIn = Utils.castView(view, R.id.to_sign_in, "field 'signIn'", CustomFontTextView.class);
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    target.messageCenter = Utils.findRequiredViewAsType(source, R.id.message_center, "field 'messageCenter'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.title_top_back, "field 'backImg'", ImageView.class);
    // divider is bound as a plain View, so no cast and no type check apply.
    target.divider = Utils.findRequiredView(source, R.id.mine_deivider, "field 'divider'");
    // The points row has no field; its single listener calls itemClick and then mineClick, in that
    // order, so both handlers see each tap.
    view = Utils.findRequiredView(source, R.id.mine_points_layout, "method 'itemClick' and method 'mineClick'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
        target.mineClick(p0);
      }
    });
    // Integral mall, settings, help, telephone, message center and apply rows all forward to
    // mineClick, which receives the view to tell them apart.
    view = Utils.findRequiredView(source, R.id.mine_integral_mall, "method 'mineClick'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'mineClick'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_center, "method 'mineClick'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_telephone_ll, "method 'mineClick'");
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center_layout, "method 'mineClick'");
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_apply, "method 'mineClick'");
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    // The four mine_login_* entries (subscribe, collection, invitation number, history) share
    // loginClick.
    view = Utils.findRequiredView(source, R.id.mine_login_subscribe, "method 'loginClick'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_collection, "method 'loginClick'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_invitation_number, "method 'loginClick'");
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_history, "method 'loginClick'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that even a call that fails partway through still counts
    // as unbound.
    this.target = null;

    // Drops the fragment's references so it no longer holds the old view tree after unbinding.
    target.homeLog = null;
    target.mine_icon = null;
    target.mine_userName = null;
    target.anchorLay = null;
    target.shareSchorLay = null;
    target.anchorEditLay = null;
    target.sendLiving = null;
    target.login = null;
    target.signIn = null;
    target.messageCenter = null;
    target.backImg = null;
    target.divider = null;

    // Each listener is an anonymous class holding the fragment, so it is detached before the view
    // reference is dropped.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
