/*
 * Inflates or wraps the news_activity_live layout, whose root is a StateLayout, and resolves its
 * child views into public final fields. These include a nested NewsFragmentLiveCommentBinding for
 * the included bottom section. Both inflate overloads end in bind, which checks ids in a fixed
 * order and throws a NullPointerException naming the first missing one. The public stateLayout
 * field is not looked up; it is the root itself, so it and getRoot return the same object.
 */
package com.welmenia.media.news.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.FollowView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

public final class NewsActivityLiveBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final LinearLayout animRoot;

  @NonNull
  public final FrameLayout bottomRoot;

  /**
   * This is a nested binding for the included layout at in_bottom, built by
   * NewsFragmentLiveCommentBinding.bind on that layout's root.
   */
  @NonNull
  public final NewsFragmentLiveCommentBinding inBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * This holds the same object as the private rootView, filled by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView topTitleView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final ViewPager2 viewPager2;

  private NewsActivityLiveBinding(@NonNull StateLayout rootView, @NonNull LinearLayout animRoot,
      @NonNull FrameLayout bottomRoot, @NonNull NewsFragmentLiveCommentBinding inBottom,
      @NonNull AppCompatImageView ivBack, @NonNull CircleImageView ivHead,
      @NonNull AppCompatImageView ivMore, @NonNull RelativeLayout rlHead,
      @NonNull StateLayout stateLayout, @NonNull FrameLayout statusBar,
      @NonNull ViewPager2TabLayout tabLayout, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView topTitleView, @NonNull AppCompatTextView tvContent,
      @NonNull FollowView tvFocus, @NonNull AppCompatTextView tvName,
      @NonNull SampleCoverVideo videoPlayer, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.animRoot = animRoot;
    this.bottomRoot = bottomRoot;
    this.inBottom = inBottom;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.rlHead = rlHead;
    this.stateLayout = stateLayout;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topTitleView = topTitleView;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without container-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching by hand below means bind gets the inflated
    // StateLayout rather than the parent.
    View root = inflater.inflate(R.layout.news_activity_live, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break exits this block with id holding the lookup that failed, so only the first absent
    // view is reported. For example, if anim_root and bottom_root resolve but in_bottom is
    // missing, the error names in_bottom and no later id is checked.
    missingId: {
      id = R.id.anim_root;
      LinearLayout animRoot = rootView.findViewById(id);
      if (animRoot == null) {
        break missingId;
      }

      id = R.id.bottom_root;
      FrameLayout bottomRoot = rootView.findViewById(id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.in_bottom;
      // This is fetched as a plain View because the id marks an included layout's root; it is only
      // null-checked before being wrapped.
      View inBottom = rootView.findViewById(id);
      if (inBottom == null) {
        break missingId;
      }
      NewsFragmentLiveCommentBinding binding_inBottom = NewsFragmentLiveCommentBinding.bind(inBottom);

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a StateLayout throws
      // ClassCastException here instead of reporting a later missing view.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.statusBar;
      FrameLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      AppCompatTextView topTitleView = rootView.findViewById(id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Both the first argument and stateLayout are the same cast root, which makes getRoot and
      // the stateLayout field refer to one view.
      return new NewsActivityLiveBinding((StateLayout) rootView, animRoot, bottomRoot,
          binding_inBottom, ivBack, ivHead, ivMore, rlHead, stateLayout, statusBar, tabLayout,
          toolbar, topTitleView, tvContent, tvFocus, tvName, videoPlayer, viewPager2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
