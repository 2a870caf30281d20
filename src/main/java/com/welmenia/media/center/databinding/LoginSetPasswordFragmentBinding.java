/*
 * Binds the password-setting layout to typed fields. inflate expands the layout and hands its root
 * to bind, which looks up eight child views by id and fails fast if any of them is absent. Callers
 * then reach the button, both text inputs, their containers and the tip texts through the public
 * final fields, and getRoot returns the root. Nothing is held besides these view references, so an
 * instance is valid for as long as the inflated hierarchy it wraps.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.AHideClearEditText;

public final class LoginSetPasswordFragmentBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout with any other root type fails with
   * ClassCastException once the lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final RelativeLayout rePassword;

  @NonNull
  public final RelativeLayout rePasswordAgain;

  @NonNull
  public final TextView tvAgainTips;

  @NonNull
  public final AHideClearEditText tvFirstPw;

  @NonNull
  public final AHideClearEditText tvSecondPw;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewAgain;

  /**
   * Private, so every instance comes from bind after each lookup has succeeded, and none of the
   * fields is null.
   */
  private LoginSetPasswordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull RelativeLayout rePassword,
      @NonNull RelativeLayout rePasswordAgain, @NonNull TextView tvAgainTips,
      @NonNull AHideClearEditText tvFirstPw, @NonNull AHideClearEditText tvSecondPw,
      @NonNull TextView tvTips, @NonNull View viewAgain) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.rePassword = rePassword;
    this.rePasswordAgain = rePasswordAgain;
    this.tvAgainTips = tvAgainTips;
    this.tvFirstPw = tvFirstPw;
    this.tvSecondPw = tvSecondPw;
    this.tvTips = tvTips;
    this.viewAgain = viewAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, where attach
    // true would return the parent, while a given parent still supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.login_set_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSetPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this labelled block. id still holds the last id tried, so
    // the message names the first missing view in lookup order, for example tv_first_pw if the
    // first four were found.
    missingId: {
      id = R.id.bt_next;
      AppCompatButton btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.re_password;
      RelativeLayout rePassword = rootView.findViewById(id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.re_password_again;
      RelativeLayout rePasswordAgain = rootView.findViewById(id);
      if (rePasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_again_tips;
      TextView tvAgainTips = rootView.findViewById(id);
      if (tvAgainTips == null) {
        break missingId;
      }

      id = R.id.tv_first_pw;
      AHideClearEditText tvFirstPw = rootView.findViewById(id);
      if (tvFirstPw == null) {
        break missingId;
      }

      id = R.id.tv_second_pw;
      AHideClearEditText tvSecondPw = rootView.findViewById(id);
      if (tvSecondPw == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_again;
      View viewAgain = rootView.findViewById(id);
      if (viewAgain == null) {
        break missingId;
      }

      return new LoginSetPasswordFragmentBinding((RelativeLayout) rootView, btNext, rePassword,
          rePasswordAgain, tvAgainTips, tvFirstPw, tvSecondPw, tvTips, viewAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
