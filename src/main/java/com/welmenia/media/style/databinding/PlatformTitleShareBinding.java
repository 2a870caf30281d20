/*
 * Wraps a title bar with back and share image buttons inside a RelativeLayout root. The inflate
 * overloads inflate the layout and pass the root to bind. bind requires both ids to be present
 * before building the binding.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class PlatformTitleShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  private PlatformTitleShareBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformTitleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformTitleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the root it casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.platform_title_share, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformTitleShareBinding bind(@NonNull View rootView) {
    int id;
    // iv_back is checked before iv_share. If both are absent, the error names iv_back.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // The constructor runs only after both lookups succeed.
      return new PlatformTitleShareBinding((RelativeLayout) rootView, ivBack, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
