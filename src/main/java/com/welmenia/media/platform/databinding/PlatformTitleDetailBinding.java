/*
 * Binds platform_title_detail, a RelativeLayout holding the back icon, the apply text and the top
 * title. It can be created alone through inflate. It can also be bound from a parent binding that
 * finds the included title bar view and passes it to bind, so the view handed to bind must be this
 * layout's RelativeLayout root.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.platform.R;

/** The commit pages' title bar: back, title, submit. */
public final class PlatformTitleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  private PlatformTitleDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvApply = tvApply;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.platform_title_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformTitleDetailBinding bind(@NonNull View rootView) {
    // A ClassCastException for a non-RelativeLayout root and a NullPointerException for a missing
    // child both propagate to the caller, including a parent binding's bind.
    return new PlatformTitleDetailBinding((RelativeLayout) rootView,
        find(rootView, R.id.iv_back),
        find(rootView, R.id.tv_apply),
        find(rootView, R.id.tv_top_title));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
