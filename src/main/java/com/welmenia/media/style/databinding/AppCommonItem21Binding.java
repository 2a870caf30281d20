/*
 * Binds the app_common_item_21 layout, a LinearLayoutCompat root that must contain a Banner with
 * ID banner, and exposes that banner as a non-null field.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.youth.banner.Banner;

public final class AppCommonItem21Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  /**
   * Private, so an instance exists only after bind has found the banner.
   */
  private AppCommonItem21Binding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem21Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root, not the parent; attaching happens
    // below when asked.
    View root = inflater.inflate(R.layout.app_common_item_21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem21Binding bind(@NonNull View rootView) {
    // With one view to resolve, bind throws directly instead of using a labeled block; the message
    // carries the qualified name of the banner ID.
    int id = R.id.banner;
    Banner banner = rootView.findViewById(id);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // Fails with ClassCastException if the given root is not a LinearLayoutCompat.
    return new AppCommonItem21Binding((LinearLayoutCompat) rootView, banner);
  }
}
