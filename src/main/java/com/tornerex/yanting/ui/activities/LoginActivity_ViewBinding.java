/*
 * Connects LoginActivity's annotated fields and click methods to the views of its layout, and
 * undoes that when unbind is called. The constructor looks up each id under the source view and
 * casts it to the field's type. For clickable ids it also installs a DebouncingOnClickListener
 * that forwards to thirdLoginClick or loginClick. Those clickable views are kept in the view
 * fields so that unbind can detach their listeners later.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null value marks the binding as cleared and makes a second unbind throw.
   */
  private LoginActivity target;

  private View view2131297124;

  private View view2131297125;

  private View view2131297126;

  private View view2131297117;

  private View view2131297118;

  private View view2131297121;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView;
   * LoginActivity.initInject keeps that order.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and this description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.login_thir_qq, "field 'qq' and method 'thirdLoginClick'");
    target.qq = Utils.castView(view, R.id.login_thir_qq, "field 'qq'", ImageView.class);
    view2131297124 = view;
    // The debouncing listener forwards the click and can drop a second tap that arrives right
    // after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.thirdLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_thir_wb, "field 'wb' and method 'thirdLoginClick'");
    target.wb = Utils.castView(view, R.id.login_thir_wb, "field 'wb'", ImageView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.thirdLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_thir_wx, "field 'wx' and method 'thirdLoginClick'");
    target.wx = Utils.castView(view, R.id.login_thir_wx, "field 'wx'", ImageView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.thirdLoginClick(clicked);
      }
    });
    // The edit fields, the checkbox and the content text have no click handlers, so only their
    // type is checked and no view is stored.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'", CustomFontEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'etCode'", CustomFontEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_code, "field 'btnCode' and method 'loginClick'");
    target.btnCode = Utils.castView(view, R.id.login_btn_code, "field 'btnCode'", CustomFontTextView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'btnLogin' and method 'loginClick'");
    target.btnLogin = Utils.castView(view, R.id.login_btn_login, "field 'btnLogin'", CustomFontTextView.class);
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginClick(clicked);
      }
    });
    target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.agree_check, "field 'agreeCheck'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CustomFontTextView.class);
    // The back image has only a click method and no field, so its view is stored just for unbind.
    view = Utils.findRequiredView(source, R.id.login_img_back, "method 'loginClick'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginClick(clicked);
      }
    });
  }

  /**
   * Nulls the fields first, then removes each stored listener so the views no longer refer to the
   * activity. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qq = null;
    target.wb = null;
    target.wx = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnLogin = null;
    target.agreeCheck = null;
    target.content = null;

    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
