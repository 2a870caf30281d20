/*
 * Wraps a layout whose root is a RecyclerView and exposes that same view twice: once as the root
 * and once as the recyclerView field. The inflate overloads reach bind, which casts without any
 * child lookup.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class PopupPublishLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * recyclerView is the same object as the root, so changes made through either reference affect
   * the one view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PopupPublishLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPublishLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the same cast of rootView, which must be a RecyclerView or this throws
    // ClassCastException.
    return new PopupPublishLayoutBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
