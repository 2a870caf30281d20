/*
 * Gives typed, non-null access to the views of the platform_apply_item layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and hands them all to the private constructor, so
 * every reference is set once and never changes afterwards. If any lookup comes back null, bind
 * stops at that view and throws a NullPointerException naming its resource, so no partly filled
 * instance is ever built.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;

public final class PlatformApplyItemBinding implements ViewBinding {
  /**
   * Root of the inflated item and the value getRoot returns; bind puts the same object in liAll.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  /**
   * Not found by id: bind casts the root view itself into this field, so liAll and getRoot give
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private, so bind is the only way in; it only stores the references and does no checks of its
   * own.
   */
  private PlatformApplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivFollow, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivOnePic, @NonNull LinearLayout liAll,
      @NonNull LinearLayout llFollow, @NonNull NineGridView nineGridView,
      @NonNull ConstraintLayout rootApply, @NonNull LinearLayoutCompat rootLocation,
      @NonNull SpannableTextView tvContent, @NonNull TextView tvFollowNum,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivOnePic = ivOnePic;
    this.liAll = liAll;
    this.llFollow = llFollow;
    this.nineGridView = nineGridView;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.tvContent = tvContent;
    this.tvFollowNum = tvFollowNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the parent only supplies layout parameters and the call
    // returns the item's own root rather than the parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.platform_apply_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyItemBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    // Lookups run in a fixed order and the first null one ends the block, so if both tv_name and
    // tv_time were absent the error would name tv_name. findViewById checks the root itself and
    // then searches all of its descendants.
    missingId: {
      id = R.id.iv_follow;
      LottieAnimationView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-view error.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.root_apply;
      ConstraintLayout rootApply = rootView.findViewById(id);
      if (rootApply == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = rootView.findViewById(id);
      if (rootLocation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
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

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast again for the rootView
      // field, which gives the same object as liAll.
      return new PlatformApplyItemBinding((LinearLayout) rootView, ivFollow, ivHead, ivOnePic,
          liAll, llFollow, nineGridView, rootApply, rootLocation, tvContent, tvFollowNum,
          tvLocation, tvName, tvStatus, tvTime, videoPlayer);
    }
    // Reached only through a break, so id is the view that was not found; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
