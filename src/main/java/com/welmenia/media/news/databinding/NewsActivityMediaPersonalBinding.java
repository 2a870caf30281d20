/*
 * Holds direct references to the views of the layout R.layout.news_activity_media_personal, so
 * callers reach them as fields instead of repeating ID lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by ID, throws if one is
 * absent, and passes them all to the private constructor. The root is a StateLayout and is exposed
 * twice, through getRoot and through the stateLayout field, which hold the same object. Every
 * field is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.FollowView;
import com.welmenia.media.widget.scrollview.ObservableScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsActivityMediaPersonalBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to StateLayout, so a root of any other
   * type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayoutCompat buttonBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Found by its own ID inside the tree, unlike stateLayout, which is the root itself.
   */
  @NonNull
  public final StateLayout listStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by searching for an
   * ID.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final AppCompatTextView titleBarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SpannableTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final FollowView tvFollow;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvTopNum;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private NewsActivityMediaPersonalBinding(@NonNull StateLayout rootView,
      @NonNull CircleImageView avatar, @NonNull LinearLayoutCompat buttonBarLayout,
      @NonNull CollapsingToolbarLayout collapse, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView ivShare,
      @NonNull StateLayout listStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ObservableScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull CircleImageView titleBarHeader,
      @NonNull AppCompatTextView titleBarView, @NonNull TextView titleView,
      @NonNull Toolbar toolbar, @NonNull SpannableTextView tvDescribe,
      @NonNull AppCompatTextView tvFansNum, @NonNull FollowView tvFollow,
      @NonNull AppCompatTextView tvIp, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvTopNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonBarLayout = buttonBarLayout;
    this.collapse = collapse;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivShare = ivShare;
    this.listStateLayout = listStateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleBarView = titleBarView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvDescribe = tvDescribe;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvIp = tvIp;
    this.tvLikeNum = tvLikeNum;
    this.tvTopNum = tvTopNum;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityMediaPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout parameters from the XML, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityMediaPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, when given, only supplies layout parameters. With
    // attachToRoot true, LayoutInflater would return the parent instead of the layout's own root,
    // and bind needs that own root.
    View root = inflater.inflate(R.layout.news_activity_media_personal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole tree under rootView. A binding is returned only if every required view
   * exists; otherwise an exception names the first one missing.
   */
  @NonNull
  public static NewsActivityMediaPersonalBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before its lookup, so after a break this still holds the ID that
    // was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. The
    // checks run in fixed order and stop at the first absent view, so only one missing ID is
    // reported. For example, if avatar and buttonBarLayout are found but collapse is not, id still
    // equals R.id.collapse and the later views are never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonBarLayout;
      LinearLayoutCompat buttonBarLayout = rootView.findViewById(id);
      if (buttonBarLayout == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.listStateLayout;
      StateLayout listStateLayout = rootView.findViewById(id);
      if (listStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.scrollView. If the root is not a StateLayout, the
      // cast throws a ClassCastException rather than the missing-view exception.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = rootView.findViewById(id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      AppCompatTextView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      SpannableTextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      AppCompatTextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_top_num;
      AppCompatTextView tvTopNum = rootView.findViewById(id);
      if (tvTopNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice: once as rootView and
      // once inside stateLayout.
      return new NewsActivityMediaPersonalBinding((StateLayout) rootView, avatar, buttonBarLayout,
          collapse, ivBack, ivHeader, ivShare, listStateLayout, recyclerView, refreshLayout,
          scrollView, stateLayout, titleBarHeader, titleBarView, titleView, toolbar, tvDescribe,
          tvFansNum, tvFollow, tvIp, tvLikeNum, tvTopNum);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, so code catching that type also sees
    // layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
