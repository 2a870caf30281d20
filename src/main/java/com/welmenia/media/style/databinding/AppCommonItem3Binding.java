/*
 * Gives typed access to the four views of the app_common_item_3 layout: a Banner, a divider and
 * two image views. inflate builds the layout and passes its root to bind, which finds each view by
 * id in order. bind returns a binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id. No nested bindings are involved here.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.youth.banner.Banner;

public final class AppCommonItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View div;

  @NonNull
  public final RoundCornerImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  private AppCommonItem3Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull View div, @NonNull RoundCornerImageView ivIcon, @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.banner = banner;
    this.div = div;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes while still
    // returning the inflated view for bind.
    View root = inflater.inflate(R.layout.app_common_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundCornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; the cast runs only after all four lookups pass.
      return new AppCommonItem3Binding((LinearLayout) rootView, banner, div, ivIcon, ivRight);
    }
    // Reached only through a break, so id names the lookup that failed, for instance R.id.div when
    // banner exists but div does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
