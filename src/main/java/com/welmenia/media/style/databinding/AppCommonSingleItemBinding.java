/*
 * Binds the app_common_single_item layout, a ConstraintLayout root holding an image view, a
 * RelativeLayout and a text view, to typed fields. inflate builds the tree and calls bind, which
 * looks up the three children in turn and constructs the binding only when all are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppCommonSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  /**
   * Private, so the only way to get an instance is through bind with all three views already
   * found.
   */
  private AppCommonSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull RelativeLayout rlRoot,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rlRoot = rlRoot;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into LayoutParams;
    // whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so inflate returns this layout's root and not the parent that
    // bind would then search.
    View root = inflater.inflate(R.layout.app_common_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonSingleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Checks run as avatar, then rl_root, then tv_news_title, and the first one missing ends the
    // search, so a layout lacking both avatar and tv_news_title reports only avatar.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the given view is not a
      // ConstraintLayout.
      return new AppCommonSingleItemBinding((ConstraintLayout) rootView, avatar, rlRoot,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
