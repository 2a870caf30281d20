/*
 * Holds the password login form: phone and password fields, a remember checkbox, a forget link,
 * the login button, an agreement checkbox, its content text and a register link. inflate delegates
 * to bind, which requires all eight views and fails fast with the first id it cannot find. A
 * successfully built binding therefore never holds a null view.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;

import com.welmenia.media.center.R;

/**
 * Binds login_fragment_account: 密码登录：手机号、密码、记住手机号、协议、忘记密码与注册.
 */
public final class LoginFragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loginEtPhone;

  @NonNull
  public final EditText etPsaaword;

  @NonNull
  public final CheckBox checkRem;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvRegister;

  private LoginFragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText loginEtPhone, @NonNull EditText etPsaaword, @NonNull CheckBox checkRem, @NonNull TextView tvForget, @NonNull AppCompatButton btnLogin, @NonNull CheckBox agreeCheck, @NonNull TextView content, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.loginEtPhone = loginEtPhone;
    this.etPsaaword = etPsaaword;
    this.checkRem = checkRem;
    this.tvForget = tvForget;
    this.btnLogin = btnLogin;
    this.agreeCheck = agreeCheck;
    this.content = content;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the view only takes the parent's layout params. Attaching is then
    // done by hand when requested.
    View root = inflater.inflate(R.layout.login_fragment_account, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing jumps past the constructor to the error below, carrying the
    // id that failed in id.
    missingId: {
      id = R.id.login_et_phone;
      EditText loginEtPhone = rootView.findViewById(id);
      if (loginEtPhone == null) {
        break missingId;
      }

      // Checked second, so a missing et_psaaword is reported only when login_et_phone was found.
      // The first missing id in this order is always the one named.
      id = R.id.et_psaaword;
      EditText etPsaaword = rootView.findViewById(id);
      if (etPsaaword == null) {
        break missingId;
      }

      id = R.id.check_rem;
      CheckBox checkRem = rootView.findViewById(id);
      if (checkRem == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.agree_check;
      CheckBox agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Runs only once all eight views exist. The root cast still throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new LoginFragmentAccountBinding((LinearLayout) rootView, loginEtPhone, etPsaaword, checkRem, tvForget, btnLogin, agreeCheck, content, tvRegister);
    }
    // Turns the failing id into its package:id/entry name. For example, an absent tv_forget yields
    // a message ending in :id/tv_forget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
