/*
 * Typed references for app_common_item_include_1, a LinearLayout row of text views. Four of them,
 * tv_ad, tv_read, tv_time and tv_top, are required and checked in bind. tvAuthor is looked up
 * separately when the binding object is built.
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

public final class AppCommonItemInclude1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvAuthor;

  /**
   * The constructor takes only the four checked views. tvAuthor comes from findViewById on the
   * root here, so bind succeeds whether or not the layout has tv_author, and the field holds
   * whatever that lookup returned.
   */
  private AppCommonItemInclude1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvAd, @NonNull TextView tvRead, @NonNull TextView tvTime, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvAd = tvAd;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvAuthor = rootView.findViewById(R.id.tv_author);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.app_common_item_include_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id of the four, in the order tv_ad, tv_read, tv_time,
    // tv_top. If tv_read and tv_top were both absent, the error would name tv_read.
    missingId: {
      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new AppCommonItemInclude1Binding((LinearLayout) rootView, tvAd, tvRead, tvTime, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
