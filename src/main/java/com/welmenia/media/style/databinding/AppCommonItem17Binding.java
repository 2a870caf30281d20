/*
 * Wraps app_common_item_17, whose root is itself a TextView. The binding therefore has no child
 * fields, and getRoot returns that text view.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class AppCommonItem17Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AppCommonItem17Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_common_item_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem17Binding bind(@NonNull View rootView) {
    // No children are looked up, so the only checks are this null test and the TextView cast,
    // which throws if the layout's root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AppCommonItem17Binding((TextView) rootView);
  }
}
