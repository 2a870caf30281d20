/*
 * Inflates or wraps the news_activity_headline_detail layout and resolves its child views into
 * public final fields, including a nested PlatformTitleShareBinding for an included share bar.
 * Both inflate overloads end in bind, which checks each id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root LinearLayout is held twice,
 * privately as root for getRoot and publicly as rootView, and both fields point at the same
 * object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.welmenia.media.news.R;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.databinding.PlatformTitleShareBinding;
import com.welmenia.media.style.widget.FollowView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsActivityHeadlineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatTextView commentName;

  @NonNull
  public final AppCompatTextView input;

  @NonNull
  public final LinearLayout inputRoot;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView readmoreText;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is not looked up by id; bind fills it with the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This holds a nested binding rather than a view, built by PlatformTitleShareBinding.bind on the
   * included layout's root.
   */
  @NonNull
  public final PlatformTitleShareBinding shareBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final TextView tvLikeNum2;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private NewsActivityHeadlineDetailBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatTextView commentName,
      @NonNull AppCompatTextView input, @NonNull LinearLayout inputRoot,
      @NonNull CircleImageView ivHead, @NonNull LottieAnimationView ivLike,
      @NonNull LinearLayout llLike, @NonNull NineGridView nineGridView,
      @NonNull TextView readmoreText, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull PlatformTitleShareBinding shareBar, @NonNull StateLayout stateLayout,
      @NonNull StateLayout stateLayoutDiscuss, @NonNull LinearLayoutCompat titleRoot,
      @NonNull FollowView tvFocus, @NonNull TextView tvLikeNum2,
      @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTime,
      @NonNull SampleCoverVideo videoPlayer) {
    this.root = root;
    this.btnShare = btnShare;
    this.commentName = commentName;
    this.input = input;
    this.inputRoot = inputRoot;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.nineGridView = nineGridView;
    this.readmoreText = readmoreText;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.shareBar = shareBar;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleRoot = titleRoot;
    this.tvFocus = tvFocus;
    this.tvLikeNum2 = tvLikeNum2;
    this.tvResponsibility = tvResponsibility;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and the returned tree is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching by hand below keeps the inflated
    // root, not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.news_activity_headline_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed, skipping the constructor.
    // For example, if btn_share and comment_name resolve but input does not, control jumps
    // straight to the error path with id equal to R.id.input, and that id is the one reported.
    missingId: {
      id = R.id.btn_share;
      AppCompatImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_name;
      AppCompatTextView commentName = rootView.findViewById(id);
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

      id = R.id.iv_like;
      LottieAnimationView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.readmore_text;
      TextView readmoreText = rootView.findViewById(id);
      if (readmoreText == null) {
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

      // The cast comes before the shareBar lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, ahead of any later missing-view report.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.shareBar;
      // This is fetched as a plain View because the id marks an included layout's root; only its
      // presence is checked before it is wrapped.
      View shareBar = rootView.findViewById(id);
      if (shareBar == null) {
        break missingId;
      }
      // The wrapper returned here becomes the shareBar field, so callers reach the share bar's
      // views through it rather than through this class.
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

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_like_num2;
      TextView tvLikeNum2 = rootView.findViewById(id);
      if (tvLikeNum2 == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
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

      // The first argument and rootView_ are the same cast root, which is why the root and
      // rootView fields end up as one object.
      return new NewsActivityHeadlineDetailBinding((LinearLayout) rootView, btnShare, commentName,
          input, inputRoot, ivHead, ivLike, llLike, nineGridView, readmoreText, recycleView,
          refreshLayout, rootView_, binding_shareBar, stateLayout, stateLayoutDiscuss, titleRoot,
          tvFocus, tvLikeNum2, tvResponsibility, tvTime, videoPlayer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
