/*
 * Wraps app_common_item_18, a layout made of a single AppCompatImageView, so getRoot returns that
 * image view and there are no other fields.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class AppCommonItem18Binding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private AppCommonItem18Binding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below attaches the view when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem18Binding bind(@NonNull View rootView) {
    // Binding checks only that the view exists and is an AppCompatImageView. A different root type
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AppCommonItem18Binding((AppCompatImageView) rootView);
  }
}
