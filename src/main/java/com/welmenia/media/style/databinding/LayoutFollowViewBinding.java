/*
 * Wraps a layout whose root is a lone TextView, so the binding holds no child fields. Both inflate
 * overloads go to bind, which only checks the argument for null and casts it.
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

public final class LayoutFollowViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutFollowViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_follow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowViewBinding bind(@NonNull View rootView) {
    // An explicit null check gives a clear NullPointerException even for callers that bypass the
    // @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed. The cast fails if the view passed in is not a TextView.
    return new LayoutFollowViewBinding((TextView) rootView);
  }
}
