/*
 * Binds the app_common_item_include_4 layout, a LinearLayout root with the two text views tv_more
 * and tv_title, through the same inflate-then-bind path as the other bindings here.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class AppCommonItemInclude4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private AppCommonItemInclude4Binding(@NonNull LinearLayout rootView, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; the manual addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_common_item_include_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude4Binding bind(@NonNull View rootView) {
    int id;
    // tv_more is checked before tv_title, so if both are missing the exception names tv_more; a
    // lookup returning null ends the block and skips construction entirely.
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppCommonItemInclude4Binding((LinearLayout) rootView, tvMore, tvTitle);
    }
    // The numeric id is turned into its resource name only on this failure path, so a successful
    // bind never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
