/*
 * Holds the code login form: the title, phone and code fields, the send-code button, the login
 * button, an agreement checkbox with its content text, an unable-to-receive link and a register
 * link. Both inflate overloads end in bind, which looks up the nine views in a fixed order and
 * constructs the binding only if every one is found. Otherwise it throws NullPointerException
 * naming the first id it could not find, so an existing binding never holds a null view.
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
 * Binds login_fragment_phone: 验证码登录（也用于注册、忘记密码）：手机号、验证码与倒计时、协议、收不到验证码与注册.
 */
public final class LoginFragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText loginEtPhone;

  @NonNull
  public final EditText loginEtCode;

  @NonNull
  public final TextView loginBtnCode;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvUnableCode;

  @NonNull
  public final TextView tvRegister;

  private LoginFragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText loginEtPhone, @NonNull EditText loginEtCode, @NonNull TextView loginBtnCode, @NonNull AppCompatButton btnLogin, @NonNull CheckBox agreeCheck, @NonNull TextView content, @NonNull TextView tvUnableCode, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.loginEtPhone = loginEtPhone;
    this.loginEtCode = loginEtCode;
    this.loginBtnCode = loginBtnCode;
    this.btnLogin = btnLogin;
    this.agreeCheck = agreeCheck;
    this.content = content;
    this.tvUnableCode = tvUnableCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params. Attaching, if asked
    // for, follows below.
    View root = inflater.inflate(R.layout.login_fragment_phone, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block, leaving id at the id that failed so the
    // error can name it.
    missingId: {
      // Lookup order matters for reporting: when several views are absent, only the earliest in
      // this sequence is named. For example, with login_et_code and tv_register both gone, the
      // error names login_et_code.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.login_et_phone;
      EditText loginEtPhone = rootView.findViewById(id);
      if (loginEtPhone == null) {
        break missingId;
      }

      id = R.id.login_et_code;
      EditText loginEtCode = rootView.findViewById(id);
      if (loginEtCode == null) {
        break missingId;
      }

      // Looked up as a TextView, so a send-code control of any other view type makes this
      // assignment throw ClassCastException.
      id = R.id.login_btn_code;
      TextView loginBtnCode = rootView.findViewById(id);
      if (loginBtnCode == null) {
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

      id = R.id.tv_unable_code;
      TextView tvUnableCode = rootView.findViewById(id);
      if (tvUnableCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Only reached when all nine views exist. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new LoginFragmentPhoneBinding((LinearLayout) rootView, tvTitle, loginEtPhone, loginEtCode, loginBtnCode, btnLogin, agreeCheck, content, tvUnableCode, tvRegister);
    }
    // getResourceName returns package:id/entry. For example, an absent tv_unable_code gives a
    // message ending in :id/tv_unable_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
