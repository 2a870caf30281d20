/*
 * Wraps the app_common_item_footer layout, whose FrameLayout root holds a divider view and a text
 * view. bind looks up the two child ids and throws naming whichever is missing. The root itself is
 * stored twice, once privately for getRoot and once in the public rootView field.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppCommonItemFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final View divider;

  /**
   * Not looked up by id: bind fills it with the root itself, so changes made through either field
   * affect the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvMore;

  private AppCommonItemFooterBinding(@NonNull FrameLayout rootView_, @NonNull View divider,
      @NonNull FrameLayout rootView, @NonNull TextView tvMore) {
    this.rootView_ = rootView_;
    this.divider = divider;
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppCommonItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // A cast instead of a lookup; a root that is not a FrameLayout fails here with
      // ClassCastException, after divider has already been found.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new AppCommonItemFooterBinding((FrameLayout) rootView, divider, rootView1, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only divider or tv_more can be named here, since the root reference needs no lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
