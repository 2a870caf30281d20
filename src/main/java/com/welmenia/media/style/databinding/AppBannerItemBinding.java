/*
 * Gives typed access to the Banner inside the app_banner_item layout: inflate builds the view tree
 * and hands it to bind, which looks the Banner up by id and returns the holder, or throws a
 * NullPointerException naming the id when the Banner is absent.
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

public final class AppBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  private AppBannerItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root;
    // attaching is done by addView instead, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.app_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just tried, so the message after
    // the block names it with a resource name of the form package:id/banner.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new AppBannerItemBinding((LinearLayoutCompat) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
