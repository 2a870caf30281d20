/*
 * Gives typed access to the views of the platform_report_item layout, a LinearLayout row with a
 * header, media area, like/message/share controls and a comment RecyclerView. Either inflate
 * overload inflates the layout and sends its root to bind, which resolves twenty-three children by
 * id in a fixed order, then calls the private constructor with them. The root itself is stored
 * twice, as rootView and as liAll. If any child is missing, bind throws a NullPointerException
 * naming the first missing id, and no binding is returned. All references are final, so they stay
 * fixed for the life of the instance.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.FollowView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;

public final class PlatformReportItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to liAll.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bootRoot;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Holds the root LinearLayout itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final NineGridView nineGridView;

  /**
   * Only found and stored here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final LinearLayoutCompat reLike;

  @NonNull
  public final RelativeLayout reLocation;

  @NonNull
  public final SpannableTextView tvContent;

  /**
   * Declared as FollowView despite the tv prefix, so code that uses it must treat it as that
   * widget and not as a TextView.
   */
  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private, so bind is the only caller. It only copies the references, which means bind alone
   * guarantees they are non-null.
   */
  private PlatformReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bootRoot, @NonNull LottieAnimationView ivCollect,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivLocation,
      @NonNull AppCompatImageView ivMessage, @NonNull RoundCornerImageView ivOnePic,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout liAll,
      @NonNull LinearLayoutCompat llMessage, @NonNull LinearLayoutCompat llShare,
      @NonNull NineGridView nineGridView, @NonNull RecyclerView rclComment,
      @NonNull LinearLayoutCompat reLike, @NonNull RelativeLayout reLocation,
      @NonNull SpannableTextView tvContent, @NonNull FollowView tvFocus,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime, @NonNull TextView txtMessage,
      @NonNull TextView txtShare, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.bootRoot = bootRoot;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivMessage = ivMessage;
    this.ivOnePic = ivOnePic;
    this.ivShare = ivShare;
    this.liAll = liAll;
    this.llMessage = llMessage;
    this.llShare = llShare;
    this.nineGridView = nineGridView;
    this.rclComment = rclComment;
    this.reLike = reLike;
    this.reLocation = reLocation;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.txtMessage = txtMessage;
    this.txtShare = txtShare;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the same LinearLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is built without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root rather than the parent,
    // and bind gets the view it expects.
    View root = inflater.inflate(R.layout.platform_report_item, parent, false);
    // A true attachToParent with a null parent would reach addView on null, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformReportItemBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    // Each lookup stores its id in id before the search, so a break leaves id set to the view that
    // was not found. Order decides which view is reported: if boot_root and txt_share were both
    // absent, only boot_root would be named.
    missingId: {
      id = R.id.boot_root;
      RelativeLayout bootRoot = rootView.findViewById(id);
      if (bootRoot == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_location;
      CircleImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // A cast with no lookup: a root of another type throws ClassCastException here, after seven
      // lookups have already succeeded, instead of the missing-view NullPointerException.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_message;
      LinearLayoutCompat llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = rootView.findViewById(id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.re_like;
      LinearLayoutCompat reLike = rootView.findViewById(id);
      if (reLike == null) {
        break missingId;
      }

      id = R.id.re_location;
      RelativeLayout reLocation = rootView.findViewById(id);
      if (reLocation == null) {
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

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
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

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // liAll is passed twice, first as rootView and then as liAll, so getRoot and the liAll field
      // refer to one view.
      return new PlatformReportItemBinding(liAll, bootRoot, ivCollect, ivHead, ivLocation, ivMessage,
          ivOnePic, ivShare, liAll, llMessage, llShare, nineGridView, rclComment, reLike,
          reLocation, tvContent, tvFocus, tvLikeNum, tvLocation, tvName, tvStatus, tvTime,
          txtMessage, txtShare, videoPlayer);
    }
    // Only a break reaches this point, so id always names a real missing child and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
