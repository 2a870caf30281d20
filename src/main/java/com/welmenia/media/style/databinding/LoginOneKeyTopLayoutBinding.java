/*
 * Wraps the top part of the one-key login screen. It holds the back ImageView, an inner
 * RelativeLayout, and the app icon ImageView, all under a RelativeLayout root. bind looks the
 * three up in field order and creates the binding only once all are present. The inflate overloads
 * exist so callers can build the tree and bind it in one call.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welmenia.media.style.R;

/**
 * Binds login_one_key_top_layout: 一键登录页的上部：返回与应用图标.
 */
public final class LoginOneKeyTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final ImageView appIconView;

  private LoginOneKeyTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull RelativeLayout rlImg, @NonNull ImageView appIconView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlImg = rlImg;
    this.appIconView = appIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the root rather than the parent. The
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.login_one_key_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order iv_back, rl_img, app_icon_view. Each sets id first, so a break
    // reports the view that was missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.app_icon_view;
      ImageView appIconView = rootView.findViewById(id);
      if (appIconView == null) {
        break missingId;
      }

      // All three views were found to get here. The root must be a RelativeLayout.
      return new LoginOneKeyTopLayoutBinding((RelativeLayout) rootView, ivBack, rlImg, appIconView);
    }
    // The failing id becomes a readable resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
