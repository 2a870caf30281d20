/*
 * Binds the app_common_item_22 layout into typed, non-null fields: a player button, an image, a
 * title, a divider, two container views and four included sublayouts wrapped in their own binding
 * classes. Both inflate overloads finish in bind. bind checks ten IDs in a fixed order and calls
 * the private constructor only when every one resolves. If one is missing, bind stops at the first
 * gap and throws a NullPointerException naming that ID. The root must be a LinearLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem22Binding implements ViewBinding {
  /**
   * Root received by bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with ID btn_player must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView btnPlayer;

  /**
   * A nested binding built from the hot_root view; itemInclude, mediaHeader and mediaInteract are
   * nested bindings in the same way.
   */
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
  public final AppCompatTextView tvNewsTitle;

  /**
   * Reached only from bind after all ten lookups succeed, so no field is ever null.
   */
  private AppCommonItem22Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnPlayer, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCommonItemInclude1Binding itemInclude, @NonNull RoundCornerImageView ivNews,
      @NonNull View mediaDivider, @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull AppCompatTextView tvNewsTitle) {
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
  public static AppCommonItem22Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's declared layout params are not
    // applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching inside inflate would make it return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.app_common_item_22, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is appended as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem22Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each break exits this block to the throw below, where id still holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.btn_player;
      AppCompatImageView btnPlayer = rootView.findViewById(id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = rootView.findViewById(id);
      if (hotRoot == null) {
        break missingId;
      }
      // The nested bind runs before item_include is looked up, so an exception it throws is raised
      // ahead of any later missing ID.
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
      AppCompatTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; a root of another type fails with
      // ClassCastException only after every child has been found.
      return new AppCommonItem22Binding((LinearLayout) rootView, btnPlayer, binding_hotRoot,
          binding_itemInclude, ivNews, mediaDivider, binding_mediaHeader, mediaHeaderRoot,
          binding_mediaInteract, mediaInteractRoot, tvNewsTitle);
    }
    // Looks up the package:id/entry name of the failing ID for the message; a missing btn_player,
    // for example, yields a message ending in id/btn_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
