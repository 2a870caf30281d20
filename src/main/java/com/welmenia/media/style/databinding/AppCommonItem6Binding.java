/*
 * Wraps an inflated item layout in a holder whose final fields point at its required child views,
 * four of which are themselves holders for included sub-layouts. Callers either go through the two
 * inflate overloads, which both end in bind, or pass an existing root straight to bind. bind
 * checks each id in a fixed order. It then either builds the holder through the private
 * constructor or throws naming the first view it could not find, so a holder never carries a null
 * field.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class AppCommonItem6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayer;

  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final RoundCornerImageView ivNews;

  @NonNull
  public final View mediaDivider;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AppCommonItem6Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayer,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull RoundCornerImageView ivNews, @NonNull View mediaDivider,
      @NonNull AppCommonItemInclude6Binding mediaHeader, @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract, @NonNull FrameLayout mediaInteractRoot,
      @NonNull TextViewEllipseEndFixed tvNewsTitle) {
    this.rootView = rootView;
    this.btnPlayer = btnPlayer;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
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
  public static AppCommonItem6Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the item root that bind
    // needs rather than the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.app_common_item_6, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem6Binding bind(@NonNull View rootView) {
    // Set before every lookup so that a break out of the block leaves it holding the id that
    // failed.
    int id;
    // Labeled block used as a single failure exit: the constructor below runs only if no lookup
    // broke out.
    missingId: {
      id = R.id.btn_player;
      ImageView btnPlayer = rootView.findViewById(id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = rootView.findViewById(id);
      if (hotRoot == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views now and can throw for one of them
      // before the remaining ids here are checked.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.item_include;
      View itemInclude = rootView.findViewById(id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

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
      TextViewEllipseEndFixed tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the root is not a LinearLayout.
      return new AppCommonItem6Binding((LinearLayout) rootView, btnPlayer, binding_hotRoot,
          binding_itemInclude, ivNews, mediaDivider, binding_mediaHeader, mediaHeaderRoot,
          binding_mediaInteract, mediaInteractRoot, tvNewsTitle);
    }
    // getResourceName gives the "package:type/entry" form, e.g. a missing iv_news ends the message
    // with ":id/iv_news"; since lookups run in order, only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
