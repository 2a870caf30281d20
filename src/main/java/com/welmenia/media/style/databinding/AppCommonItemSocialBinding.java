/*
 * Wraps the app_common_item_social layout: a LinearLayout root holding header, text, topic,
 * location and media views, a divider and an included interaction bar with its own holder. bind
 * resolves every id in a fixed order, one at a time, and throws naming the first one missing. A
 * holder therefore exists only when all of them are present. The root is reachable both through
 * getRoot and through the public liAll field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.FollowView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;

public final class AppCommonItemSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  /**
   * Same object as rootView; bind assigns it by casting the root, so it needs no lookup of its
   * own.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llTopicTitle;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  /**
   * Holder for the included interaction sub-layout; it has the same type AppCommonItem6Binding
   * uses for mediaInteract, so code written against that type works on either item.
   */
  @NonNull
  public final AppCommonItemInclude3Binding socialInteract;

  @NonNull
  public final FrameLayout socialInteractRoot;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  /**
   * tv_topic_title and tv_topic_title_1 are two distinct ids, and bind requires each of them.
   */
  @NonNull
  public final AppCompatTextView tvTopicTitle1;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Takes its arguments in the order bind passes them; several parameters share a type
   * (AppCompatTextView, TextView, LinearLayout), so swapping two of them would still compile and
   * would silently mix up fields.
   */
  private AppCommonItemSocialBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull View divider, @NonNull CircleImageView ivHead,
      @NonNull AppCompatImageView ivLocation, @NonNull RoundCornerImageView ivOnePic,
      @NonNull LinearLayout liAll, @NonNull LinearLayout llTopicTitle,
      @NonNull NineGridView nineGridView, @NonNull LinearLayoutCompat rootLocation,
      @NonNull AppCommonItemInclude3Binding socialInteract,
      @NonNull FrameLayout socialInteractRoot, @NonNull SpannableTextView tvContent,
      @NonNull FollowView tvFocus, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopicTitle, @NonNull AppCompatTextView tvTopicTitle1,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.divider = divider;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivOnePic = ivOnePic;
    this.liAll = liAll;
    this.llTopicTitle = llTopicTitle;
    this.nineGridView = nineGridView;
    this.rootLocation = rootLocation;
    this.socialInteract = socialInteract;
    this.socialInteractRoot = socialInteractRoot;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTopicTitle1 = tvTopicTitle1;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; attachToParent true then requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.app_common_item_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemSocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_location;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      // A cast rather than a lookup; a root of another type fails here with ClassCastException,
      // after the first five lookups have passed.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_topic_title;
      LinearLayout llTopicTitle = rootView.findViewById(id);
      if (llTopicTitle == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = rootView.findViewById(id);
      if (rootLocation == null) {
        break missingId;
      }

      id = R.id.social_interact;
      View socialInteract = rootView.findViewById(id);
      if (socialInteract == null) {
        break missingId;
      }
      // The nested bind checks the interaction bar's own views now, so a view missing inside it
      // throws before the remaining ids of this layout are checked.
      AppCommonItemInclude3Binding binding_socialInteract = AppCommonItemInclude3Binding.bind(socialInteract);

      id = R.id.social_interact_root;
      FrameLayout socialInteractRoot = rootView.findViewById(id);
      if (socialInteractRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      AppCompatTextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title_1;
      AppCompatTextView tvTopicTitle1 = rootView.findViewById(id);
      if (tvTopicTitle1 == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as liAll.
      return new AppCommonItemSocialBinding((LinearLayout) rootView, clLocation, divider, ivHead,
          ivLocation, ivOnePic, liAll, llTopicTitle, nineGridView, rootLocation,
          binding_socialInteract, socialInteractRoot, tvContent, tvFocus, tvLocation, tvName, tvTime,
          tvTitle, tvTopicTitle, tvTopicTitle1, videoPlayer);
    }
    // e.g. if only video_player is absent, every earlier lookup passes and the message ends with
    // ":id/video_player"; if tv_name and tv_time are both absent, only tv_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
