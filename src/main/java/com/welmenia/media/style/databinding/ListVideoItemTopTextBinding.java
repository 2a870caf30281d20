/*
 * Binds a video list item rooted in a LinearLayout with a title, an image, a divider and two
 * included sections, a header and an interaction bar. The inflate overloads build
 * list_video_item_top_text and pass the root to bind. bind checks each id in order; for each
 * include it passes the found view to that include's binding class and keeps the returned binding.
 * Only a full set of views produces an instance; the first missing id is reported in a
 * NullPointerException.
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

public final class ListVideoItemTopTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivNews;

  @NonNull
  public final View mediaDivider;

  /**
   * Nested binding created from the view found under media_header, not the raw View.
   */
  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  /**
   * A separate lookup from the header include, stored as a plain RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  /**
   * Nested binding for the view found under media_interact.
   */
  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  /**
   * Private, so instances exist only after bind has found every view and built both nested
   * bindings.
   */
  private ListVideoItemTopTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivNews, @NonNull View mediaDivider,
      @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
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
  public static ListVideoItemTopTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemTopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; a true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_video_item_top_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemTopTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: a root missing iv_news breaks here, so the message names iv_news and no nested
      // binding is built.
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
      // The nested bind runs immediately, so any exception it throws comes before
      // media_header_root and later ids are looked up.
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
      // Runs only after the header include has been bound, so the two nested bindings are always
      // created in this order.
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

      // The LinearLayout cast throws ClassCastException if the root is of another type, after all
      // lookups and nested binds have finished.
      return new ListVideoItemTopTextBinding((LinearLayout) rootView, ivNews, mediaDivider,
          binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
