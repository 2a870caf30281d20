/*
 * Binds app_common_item_include_marquee_1, a LinearLayout root holding a RoundCornerImageView at
 * iv_icon and a TextView at tv_news_title. A caller inflates through either inflate overload or
 * hands an existing tree to bind, which returns an instance only when both children are present.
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
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItemIncludeMarquee1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivIcon;

  @NonNull
  public final TextView tvNewsTitle;

  private AppCommonItemIncludeMarquee1Binding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivIcon, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemIncludeMarquee1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no container-specific layout params and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemIncludeMarquee1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_include_marquee_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemIncludeMarquee1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The lookup result is assigned straight to the custom image view type, so if the view at
      // iv_icon is of another class the assignment throws ClassCastException instead of taking the
      // missing-id branch.
      RoundCornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AppCommonItemIncludeMarquee1Binding((LinearLayout) rootView, ivIcon, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
