/*
 * Holds typed references to the views of the platform_apply_detail layout, among them a
 * LottieAnimationView, a NineGridView, an AndRatingBar, a SampleCoverVideo player, two
 * StateLayouts, a SmartRefreshLayout, a RecyclerView and an included share bar. The inflate
 * overloads inflate the layout and hand it to bind, which finds each of the twenty-two required
 * views by ID in a fixed order, wraps the share bar in a PlatformTitleShareBinding, and builds the
 * holder. A missing ID ends the search and raises a NullPointerException that names the resource,
 * so no partly bound instance escapes.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.andratingbar.AndRatingBar;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.platform.R;
import com.welmenia.media.style.databinding.PlatformTitleShareBinding;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlatformApplyDetailBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is identical to the public rootView field, because bind passes
   * the same cast root into both slots.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnRating;

  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final AndRatingBar rating;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included share bar rather than a view, so its children are reached
   * through it.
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
  public final TextView tvApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, after
   * all views are found.
   */
  private PlatformApplyDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnRating, @NonNull LottieAnimationView ivFollow,
      @NonNull LinearLayout liReply, @NonNull LinearLayout llFollow,
      @NonNull NineGridView nineGridView, @NonNull AndRatingBar rating,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootApply, @NonNull LinearLayoutCompat rootLocation,
      @NonNull LinearLayout rootView, @NonNull PlatformTitleShareBinding shareBar,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull LinearLayoutCompat titleRoot, @NonNull TextView tvApply,
      @NonNull TextView tvContent, @NonNull TextView tvFollowNum,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView_ = rootView_;
    this.btnRating = btnRating;
    this.ivFollow = ivFollow;
    this.liReply = liReply;
    this.llFollow = llFollow;
    this.nineGridView = nineGridView;
    this.rating = rating;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.rootView = rootView;
    this.shareBar = shareBar;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleRoot = titleRoot;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvFollowNum = tvFollowNum;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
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
  public static PlatformApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached and its layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.platform_apply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyDetailBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still identifies the missing view
    // and the message below names it.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw, and a full pass
    // returns from inside it.
    missingId: {
      id = R.id.btn_rating;
      AppCompatButton btnRating = rootView.findViewById(id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      // The declared type must match the view in the layout, because findViewById casts
      // generically and a different class throws ClassCastException at this assignment.
      LottieAnimationView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.li_reply;
      LinearLayout liReply = rootView.findViewById(id);
      if (liReply == null) {
        break missingId;
      }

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

      id = R.id.rating;
      AndRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The refresh layout and recycleView are looked up independently by ID, and bind does not
      // check that one contains the other.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      // The cast comes after ten successful lookups, so a wrong root type surfaces as a
      // ClassCastException only when those views exist; a missing earlier view reports a
      // NullPointerException first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.share_bar;
      View shareBar = rootView.findViewById(id);
      if (shareBar == null) {
        break missingId;
      }
      // Runs only after shareBar was found non-null, so the nested bind never receives null.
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

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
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

      // Arguments follow the constructor's parameter order, and rootLayout fills both the first
      // slot and the rootView slot after rootLocation, so reordering the lookups must not reorder
      // these arguments.
      return new PlatformApplyDetailBinding(rootLayout, btnRating, ivFollow, liReply,
          llFollow, nineGridView, rating, recycleView, refreshLayout, rootApply, rootLocation,
          rootLayout, binding_shareBar, stateLayout, stateLayoutDiscuss, titleRoot, tvApply,
          tvContent, tvFollowNum, tvLocation, tvStatus, tvTime, tvTitle, videoPlayer);
    }
    // For example, a layout without video_player reaches here after all twenty-one earlier lookups
    // succeed, with id equal to R.id.video_player, and the exception message ends with that
    // resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
