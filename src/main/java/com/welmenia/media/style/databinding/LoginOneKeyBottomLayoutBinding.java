/*
 * Wraps the bottom part of the one-key login screen. Its only required child is the third_login
 * RecyclerView, under a LinearLayout root. The inflate overloads inflate and then call bind, which
 * confirms that child exists before creating the binding.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.media.style.R;

/**
 * Binds login_one_key_bottom_layout: 其他登录方式：第三方平台与其他手机号.
 */
public final class LoginOneKeyBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView thirdLogin;

  private LoginOneKeyBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView thirdLogin) {
    this.rootView = rootView;
    this.thirdLogin = thirdLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when asked, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.login_one_key_bottom_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only third_login is required, so the block either reaches the constructor or breaks with id
    // set to R.id.third_login.
    missingId: {
      id = R.id.third_login;
      RecyclerView thirdLogin = rootView.findViewById(id);
      if (thirdLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LoginOneKeyBottomLayoutBinding((LinearLayout) rootView, thirdLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
