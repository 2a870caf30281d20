/*
 * Holds typed references to the views of the platform_report_detail layout: title, time, text and
 * a nine-grid view, a video player, head and location images, two like groups, a refresh layout
 * with a RecyclerView, two state layouts, a comment input row and an included share bar. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the ids in field
 * order and builds the binding only when every one is found; otherwise it throws, naming the first
 * id that was absent. The share bar is held as a PlatformTitleShareBinding from the style package,
 * and the private root and public rootView field are the same view.
 */
package com.welmenia.media.platform.databinding;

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
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.platform.R;
import com.welmenia.media.style.databinding.PlatformTitleShareBinding;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlatformReportDetailBinding implements ViewBinding {
  /**
   * The object getRoot returns; the public rootView field below points at the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final AppCompatTextView input;

  @NonNull
  public final LinearLayout inputRoot;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * One of two parallel sets: ivLike1, llLike1 and tvLikeNum1 pair with ivLike2, llLike2 and
   * tvLikeNum2, each its own view with its own id.
   */
  @NonNull
  public final LottieAnimationView ivLike1;

  @NonNull
  public final LottieAnimationView ivLike2;

  @NonNull
  public final CircleImageView ivLocation;

  @NonNull
  public final LinearLayout llLike1;

  @NonNull
  public final LinearLayout llLike2;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout reLocation;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set from a cast of the root in bind, never from a lookup, so it is identical to getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the included share_bar view, so callers reach that bar's views
   * through it rather than through a plain View.
   */
  @NonNull
  public final PlatformTitleShareBinding shareBar;

  /**
   * This and stateLayoutDiscuss are separate StateLayout views with separate ids, so each can be
   * driven on its own.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum1;

  @NonNull
  public final TextView tvLikeNum2;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private, so instances exist only through bind, which supplies all twenty-seven references
   * after each lookup has succeeded.
   */
  private PlatformReportDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView btnShare, @NonNull TextView commentName,
      @NonNull AppCompatTextView input, @NonNull LinearLayout inputRoot,
      @NonNull CircleImageView ivHead, @NonNull LottieAnimationView ivLike1,
      @NonNull LottieAnimationView ivLike2, @NonNull CircleImageView ivLocation,
      @NonNull LinearLayout llLike1, @NonNull LinearLayout llLike2,
      @NonNull NineGridView nineGridView, @NonNull RelativeLayout reLocation,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull PlatformTitleShareBinding shareBar,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull LinearLayoutCompat titleRoot, @NonNull TextView tvContent,
      @NonNull TextView tvLikeNum1, @NonNull TextView tvLikeNum2, @NonNull TextView tvLocation,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView_ = rootView_;
    this.btnShare = btnShare;
    this.commentName = commentName;
    this.input = input;
    this.inputRoot = inputRoot;
    this.ivHead = ivHead;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivLocation = ivLocation;
    this.llLike1 = llLike1;
    this.llLike2 = llLike2;
    this.nineGridView = nineGridView;
    this.reLocation = reLocation;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.shareBar = shareBar;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleRoot = titleRoot;
    this.tvContent = tvContent;
    this.tvLikeNum1 = tvLikeNum1;
    this.tvLikeNum2 = tvLikeNum2;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, when given, only supplies layout
    // params, and the addView below needs it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.platform_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformReportDetailBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so a break leaves it on the first absent view; if
    // video_player alone is absent, every earlier lookup passes and the message names
    // video_player.
    int id;
    missingId: {
      id = R.id.btn_share;
      AppCompatImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = rootView.findViewById(id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatTextView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_root;
      LinearLayout inputRoot = rootView.findViewById(id);
      if (inputRoot == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like1;
      LottieAnimationView ivLike1 = rootView.findViewById(id);
      if (ivLike1 == null) {
        break missingId;
      }

      id = R.id.iv_like2;
      LottieAnimationView ivLike2 = rootView.findViewById(id);
      if (ivLike2 == null) {
        break missingId;
      }

      id = R.id.iv_location;
      CircleImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_like1;
      LinearLayout llLike1 = rootView.findViewById(id);
      if (llLike1 == null) {
        break missingId;
      }

      id = R.id.ll_like2;
      LinearLayout llLike2 = rootView.findViewById(id);
      if (llLike2 == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.re_location;
      RelativeLayout reLocation = rootView.findViewById(id);
      if (reLocation == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast from the root instead of searched for, so it cannot trigger the missing-id path; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.share_bar;
      // Looked up as a plain View because only the include's root id is checked here; its inner
      // views are left to the nested bind.
      View shareBar = rootView.findViewById(id);
      if (shareBar == null) {
        break missingId;
      }
      // Runs only after share_bar was found; the binding it returns is what gets stored.
      PlatformTitleShareBinding binding_shareBar = PlatformTitleShareBinding.bind(shareBar);

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num1;
      TextView tvLikeNum1 = rootView.findViewById(id);
      if (tvLikeNum1 == null) {
        break missingId;
      }

      id = R.id.tv_like_num2;
      TextView tvLikeNum2 = rootView.findViewById(id);
      if (tvLikeNum2 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root appears twice in the argument list: first as the private root, then as the public
      // rootView field.
      return new PlatformReportDetailBinding((LinearLayout) rootView, btnShare, commentName, input,
          inputRoot, ivHead, ivLike1, ivLike2, ivLocation, llLike1, llLike2, nineGridView,
          reLocation, recycleView, refreshLayout, rootView1, binding_shareBar, stateLayout,
          stateLayoutDiscuss, titleRoot, tvContent, tvLikeNum1, tvLikeNum2, tvLocation, tvTime,
          tvTitle, videoPlayer);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
