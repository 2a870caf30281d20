/*
 * Wraps a layout whose root is itself the only view, a TextView, so the binding has no child
 * fields and getRoot is the whole item. Both inflate overloads reach bind, which only checks for
 * null and casts.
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

public final class ItemPopupPublishBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPopupPublishBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupPublishBinding bind(@NonNull View rootView) {
    // This explicit check fails even for callers that ignore the @NonNull annotation, and its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Nothing is looked up, because the root is the view the binding wraps; a root that is not a
    // TextView fails this cast.
    return new ItemPopupPublishBinding((TextView) rootView);
  }
}
