/*
 * Binds the app_common_report_item layout, a LinearLayout root with fifteen required children, to
 * typed public fields so callers never call findViewById themselves. The inflate factories create
 * the view tree and then call bind. bind resolves every child in a fixed order and builds the
 * object only when all lookups succeed. The view under media_interact is not stored directly but
 * wrapped in its own AppCommonItemInclude3Binding, so that part of the tree is reached through a
 * nested binding.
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

public final class AppCommonReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  /**
   * Holds a nested binding rather than a view: the child found under media_interact is passed to
   * AppCommonItemInclude3Binding.bind, and that layout's children are reached through this object.
   */
  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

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
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private AppCommonReportItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull CircleImageView ivHead, @NonNull RoundCornerImageView ivOnePic,
      @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull NineGridView nineGridView,
      @NonNull ConstraintLayout rootApply, @NonNull LinearLayoutCompat rootLocation,
      @NonNull SpannableTextView tvContent, @NonNull FollowView tvFocus,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHead = ivHead;
    this.ivOnePic = ivOnePic;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.nineGridView = nineGridView;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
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
  public static AppCommonReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's layout attributes cannot be turned into LayoutParams, so
    // the caller must supply params when it adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching would make inflate return the
    // parent and bind would then search the wrong view; the parent is still passed so the root
    // gets proper layout params.
    View root = inflater.inflate(R.layout.app_common_report_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Lookups run one after another and id always holds the most recent attempt, so only the first
    // missing view is reported; for example, if both tv_name and tv_time are absent, the message
    // names tv_name and the later ones are never checked.
    missingId: {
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

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.media_interact;
      // Looked up as a plain View, since only the include's own binding needs its concrete
      // children.
      View mediaInteract = rootView.findViewById(id);
      if (mediaInteract == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups; if that call throws, the exception
      // leaves this method directly and skips the missing-ID report below.
      AppCommonItemInclude3Binding binding_mediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = rootView.findViewById(id);
      if (mediaInteractRoot == null) {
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

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new AppCommonReportItemBinding((LinearLayout) rootView, divider, ivHead, ivOnePic,
          binding_mediaInteract, mediaInteractRoot, nineGridView, rootApply, rootLocation,
          tvContent, tvFocus, tvLocation, tvName, tvStatus, tvTime, videoPlayer);
    }
    // getResourceName turns the stored int into a name of the form package:id/entry, so a layout
    // lacking video_player yields a message ending in id/video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
