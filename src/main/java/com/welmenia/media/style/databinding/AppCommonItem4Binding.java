/*
 * Gives typed access to the views of the app_common_item_4 layout, which holds three image slots
 * for one item. It also holds the same four nested bindings and shared views that
 * AppCommonItem2Binding uses. Both inflate methods produce the root and pass it to bind, which
 * checks each id in a fixed order and wraps the included layouts as it reaches them. bind builds
 * the instance only when nothing is missing; a missing id ends in a NullPointerException that
 * names it, so every field of a returned instance is set.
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
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class AppCommonItem4Binding implements ViewBinding {
  /**
   * Same object the caller passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  /**
   * Found by id item_more_img_news. Since findViewById checks rootView first, this can be the root
   * itself if the root carries that id.
   */
  @NonNull
  public final LinearLayout itemMoreImgNews;

  @NonNull
  public final AppCompatImageView ivLabel;

  /**
   * The three slots are separate fields with no array, so code filling them by index must map 0, 1
   * and 2 to ivNews1, ivNews2 and ivNews3 itself.
   */
  @NonNull
  public final RoundCornerImageView ivNews1;

  @NonNull
  public final RoundCornerImageView ivNews2;

  @NonNull
  public final RoundCornerImageView ivNews3;

  @NonNull
  public final AppCompatTextView ivVideo;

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
  public final RelativeLayout reType;

  /**
   * Typed as TextViewEllipseEndFixed, unlike the AppCompatTextView title in AppCommonItem2Binding,
   * so code shared by both bindings must not assume either concrete type.
   */
  @NonNull
  public final TextViewEllipseEndFixed tvNewsTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check first.
   */
  private AppCommonItem4Binding(@NonNull LinearLayout rootView,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull LinearLayout itemMoreImgNews, @NonNull AppCompatImageView ivLabel,
      @NonNull RoundCornerImageView ivNews1, @NonNull RoundCornerImageView ivNews2,
      @NonNull RoundCornerImageView ivNews3, @NonNull AppCompatTextView ivVideo,
      @NonNull View mediaDivider, @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull RelativeLayout reType,
      @NonNull TextViewEllipseEndFixed tvNewsTitle) {
    this.rootView = rootView;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
    this.itemMoreImgNews = itemMoreImgNews;
    this.ivLabel = ivLabel;
    this.ivNews1 = ivNews1;
    this.ivNews2 = ivNews2;
    this.ivNews3 = ivNews3;
    this.ivVideo = ivVideo;
    this.mediaDivider = mediaDivider;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.reType = reType;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated detached and the caller adds getRoot
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the layout's own root, not parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.app_common_item_4, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every failed check below jumps past the return to the shared error path after this block.
    missingId: {
      id = R.id.hot_root;
      View hotRoot = rootView.findViewById(id);
      if (hotRoot == null) {
        break missingId;
      }
      // The include is wrapped right after it is found, so a view missing inside hot_root throws
      // from AppCommonItem17Binding before item_include is even looked up.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.item_include;
      View itemInclude = rootView.findViewById(id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      id = R.id.item_more_img_news;
      LinearLayout itemMoreImgNews = rootView.findViewById(id);
      if (itemMoreImgNews == null) {
        break missingId;
      }

      id = R.id.iv_label;
      AppCompatImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_news_1;
      RoundCornerImageView ivNews1 = rootView.findViewById(id);
      if (ivNews1 == null) {
        break missingId;
      }

      id = R.id.iv_news_2;
      RoundCornerImageView ivNews2 = rootView.findViewById(id);
      if (ivNews2 == null) {
        break missingId;
      }

      id = R.id.iv_news_3;
      RoundCornerImageView ivNews3 = rootView.findViewById(id);
      if (ivNews3 == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatTextView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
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

      id = R.id.re_type;
      RelativeLayout reType = rootView.findViewById(id);
      if (reType == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextViewEllipseEndFixed tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the three RoundCornerImageView slots, and a swap would still compile.
      return new AppCommonItem4Binding((LinearLayout) rootView, binding_hotRoot, binding_itemInclude,
          itemMoreImgNews, ivLabel, ivNews1, ivNews2, ivNews3, ivVideo, mediaDivider,
          binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot, reType,
          tvNewsTitle);
    }
    // Worked case: if iv_news_1 and iv_news_2 exist but iv_news_3 does not, id was last set to
    // R.id.iv_news_3. The message then names that view only, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
