/*
 * Wraps the app_common_item_12 layout, a LinearLayoutCompat whose header, avatar, name, position,
 * introduction text, tab strip and pager are reached through typed final fields. Either inflate
 * overload creates the view tree and passes its root to bind. bind looks up each child by id once
 * and hands them all to the private constructor, and it can also be called on a tree inflated
 * elsewhere. Nothing is looked up again afterwards, so the fields stay tied to the one tree they
 * were found in.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

public final class AppCommonItem12Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat headerRoot;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final Space space;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final SpannableTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvIntroduceMore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final ViewPager viewPager;

  private AppCommonItem12Binding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull LinearLayoutCompat headerRoot, @NonNull RoundCornerImageView ivAvatar,
      @NonNull AppCompatTextView more, @NonNull Space space, @NonNull SlidingTabLayout tabLayout,
      @NonNull SpannableTextView tvIntroduce, @NonNull AppCompatTextView tvIntroduceMore,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPosition,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerRoot = headerRoot;
    this.ivAvatar = ivAvatar;
    this.more = more;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceMore = tvIntroduceMore;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem12Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params here and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.app_common_item_12, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem12Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its id.
    int id;
    // Lookups run in field order and the first miss stops the rest, so id holds the one missing id
    // when the block is left early. For example, if both tv_name and viewPager are absent, only
    // tv_name is reported. Reaching the return means all eleven views were found.
    missingId: {
      id = R.id.divider;
      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children of the root.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_root;
      // Assigning to a typed local casts the found view. A view of another class under header_root
      // therefore throws ClassCastException instead of the missing-view message.
      LinearLayoutCompat headerRoot = rootView.findViewById(id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      SpannableTextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_more;
      AppCompatTextView tvIntroduceMore = rootView.findViewById(id);
      if (tvIntroduceMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayoutCompat, so a tree with another root class fails
      // here even after every child lookup succeeded.
      return new AppCommonItem12Binding((LinearLayoutCompat) rootView, divider, headerRoot,
          ivAvatar, more, space, tabLayout, tvIntroduce, tvIntroduceMore, tvName, tvPosition,
          viewPager);
    }
    // Converts the numeric id into its package:type/entry resource name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
