/*
 * Wraps a layout whose children are never looked up by id: bind only checks the root and casts it
 * to LinearLayout, and inflate expands the layout and passes its root to bind. Callers reach the
 * content solely through getRoot.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;

public final class LoginUnableCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoginUnableCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUnableCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUnableCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_unable_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUnableCodeBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, and it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginUnableCodeBinding((LinearLayout) rootView);
  }
}
