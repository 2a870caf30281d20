/*
 * Gives typed access to the image and title views of the app_common_grid_item layout, whose root
 * is a RelativeLayout. Either inflate overload builds the tree and passes it to bind, which checks
 * the two ids in order, reports the first missing one through a NullPointerException, and
 * otherwise wraps the views in a new holder.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppCommonGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Same object as the root view, exposed under its own name rather than found by a separate
   * lookup.
   */
  @NonNull
  public final RelativeLayout liOut;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull RelativeLayout liOut,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.liOut = liOut;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.app_common_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run avatar first, then tv_news_title, so with both absent only avatar is reported.
      id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root itself is used here rather than a lookup, and a root that is not a RelativeLayout
      // fails with ClassCastException.
      RelativeLayout liOut = (RelativeLayout) rootView;

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AppCommonGridItemBinding((RelativeLayout) rootView, avatar, liOut, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
