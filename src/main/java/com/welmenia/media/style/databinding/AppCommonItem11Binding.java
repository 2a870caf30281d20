/*
 * Gives typed access to the app_common_item_11 layout, whose root is a LinearLayout. inflate
 * builds the tree and hands it to bind, which checks eight ids in a fixed order; hot_root,
 * media_header and media_interact are included layouts, each wrapped in its own binding as soon as
 * it is found. The first missing id ends bind with a NullPointerException naming it.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holder produced by AppCommonItem17Binding.bind on the hot_root view.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final RoundCornerImageView ivNews;

  @NonNull
  public final View mediaDivider;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  /**
   * Separate RelativeLayout found by its own id, distinct from the view that mediaHeader wraps.
   */
  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonItem11Binding(@NonNull LinearLayout rootView,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull RoundCornerImageView ivNews,
      @NonNull View mediaDivider, @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.hotRoot = hotRoot;
    this.ivNews = ivNews;
    this.mediaDivider = mediaDivider;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem11Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes layout params, and addView below attaches
    // when asked, which fails if the parent is null.
    View root = inflater.inflate(R.layout.app_common_item_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem11Binding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that just failed, so the code after the block can name
    // it.
    missingId: {
      id = R.id.hot_root;
      View hotRoot = rootView.findViewById(id);
      if (hotRoot == null) {
        break missingId;
      }
      // Runs before iv_news is checked, so failures are reported in the order of these steps.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.iv_news;
      RoundCornerImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.media_divider;
      View mediaDivider = rootView.findViewById(id);
      if (mediaDivider == null) {
        break missingId;
      }

      id = R.id.media_header;
      // Found as a plain View, null-checked, and only then wrapped in
      // AppCommonItemInclude6Binding.
      View mediaHeader = rootView.findViewById(id);
      if (mediaHeader == null) {
        break missingId;
      }
      AppCommonItemInclude6Binding binding_mediaHeader = AppCommonItemInclude6Binding.bind(mediaHeader);

      id = R.id.media_header_root;
      RelativeLayout mediaHeaderRoot = rootView.findViewById(id);
      if (mediaHeaderRoot == null) {
        break missingId;
      }

      id = R.id.media_interact;
      View mediaInteract = rootView.findViewById(id);
      if (mediaInteract == null) {
        break missingId;
      }
      AppCommonItemInclude3Binding binding_mediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = rootView.findViewById(id);
      if (mediaInteractRoot == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all eight lookups succeed.
      return new AppCommonItem11Binding((LinearLayout) rootView, binding_hotRoot, ivNews,
          mediaDivider, binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract,
          mediaInteractRoot, tvNewsTitle);
    }
    // The resource name has the form package:id/name and is joined to the fixed prefix with
    // concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
