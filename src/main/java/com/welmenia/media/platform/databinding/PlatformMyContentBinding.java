/*
 * Holds typed references to the views of the platform_my_content layout: a LinearLayout root
 * holding a back image, a title row, a tab layout and a ViewPager2. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id and builds the binding only
 * when all of them exist; otherwise it throws, naming the first id it failed to find. Both getRoot
 * and the public rootView field return the same root object.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.platform.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

public final class PlatformMyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivBack;

  /**
   * Set from a cast of the root passed to bind, not from a lookup, so it is the same object as
   * getRoot and is never null-checked.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final ViewPager2 viewPager2;

  private PlatformMyContentBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivBack,
      @NonNull LinearLayout rootView, @NonNull ViewPager2TabLayout tabLayout,
      @NonNull LinearLayoutCompat titleRoot, @NonNull ViewPager2 viewPager2) {
    this.rootView_ = rootView_;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleRoot = titleRoot;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformMyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformMyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching by hand below requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.platform_my_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformMyContentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception after a break names the first absent view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so this step can fail only on the
      // cast, with ClassCastException, and never reaches the missing-id path.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as the public rootView field.
      return new PlatformMyContentBinding((LinearLayout) rootView, ivBack, rootView1, tabLayout,
          titleRoot, viewPager2);
    }
    // Only reached by a break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
