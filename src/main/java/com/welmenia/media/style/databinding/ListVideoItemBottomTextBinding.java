/*
 * Gives typed access to a video list item with an image, a title, and an included interaction
 * block. The include is exposed twice: as a nested AppCommonItemInclude3Binding and as the
 * FrameLayout found by media_interact_root. bind resolves the children in field order and binds
 * the include as soon as its view is found. Any missing id stops binding with a message naming it.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class ListVideoItemBottomTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivNews;

  /**
   * This is a nested binding built from the included view, not a view itself; its own views are
   * reached through it.
   */
  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final TextView tvNewsTitle;

  private ListVideoItemBottomTextBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivNews, @NonNull AppCommonItemInclude3Binding mediaInteract, @NonNull FrameLayout mediaInteractRoot, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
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
  public static ListVideoItemBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the LinearLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.list_video_item_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemBottomTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_news;
      RoundCornerImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.media_interact;
      // The included layout's root is found by the id on its include tag, then passed to the
      // nested binding.
      View mediaInteract_view = rootView.findViewById(id);
      if (mediaInteract_view == null) {
        break missingId;
      }
      // The nested bind runs before media_interact_root and tv_news_title are checked, so any
      // failure inside it surfaces before those lookups.
      AppCommonItemInclude3Binding mediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract_view);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = rootView.findViewById(id);
      if (mediaInteractRoot == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ListVideoItemBottomTextBinding((LinearLayout) rootView, ivNews, mediaInteract, mediaInteractRoot, tvNewsTitle);
    }
    // id still holds the step that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
