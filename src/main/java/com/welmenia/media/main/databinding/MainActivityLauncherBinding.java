/*
 * View binding for the launcher layout. It inflates main_activity_launcher, looks up the six
 * required child views by ID and keeps them with the FrameLayout root. inflate always inflates
 * detached and adds the root to the parent only afterwards, so bind always receives the layout's
 * own root. bind checks each ID in order and throws on the first one missing, naming that
 * resource.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.youth.banner.Banner;
import pl.droidsonroids.gif.GifImageView;

import com.welmenia.media.main.R;

/**
 * Binds main_activity_launcher: the splash animation, the ad/guide banner and the ad controls.
 */
public final class MainActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout controlView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView adMarkView;

  @NonNull
  public final TextView jumpAdInfo;

  private MainActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull GifImageView gifImageView, @NonNull Banner banner, @NonNull FrameLayout controlView, @NonNull TextView skipView, @NonNull TextView adMarkView, @NonNull TextView jumpAdInfo) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.banner = banner;
    this.controlView = controlView;
    this.skipView = skipView;
    this.adMarkView = adMarkView;
    this.jumpAdInfo = jumpAdInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the layout root itself, not the parent, which is what
    // bind needs; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.main_activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the missing ID, so
    // the code after the block can report which view was absent.
    missingId: {
      id = R.id.gif_image_view;
      GifImageView gifImageView = rootView.findViewById(id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.control_view;
      FrameLayout controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.ad_mark_view;
      TextView adMarkView = rootView.findViewById(id);
      if (adMarkView == null) {
        break missingId;
      }

      id = R.id.jump_ad_info;
      TextView jumpAdInfo = rootView.findViewById(id);
      if (jumpAdInfo == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new MainActivityLauncherBinding((FrameLayout) rootView, gifImageView, banner, controlView, skipView, adMarkView, jumpAdInfo);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
