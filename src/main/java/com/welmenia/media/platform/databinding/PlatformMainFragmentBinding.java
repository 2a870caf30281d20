/*
 * Binds platform_main_fragment: six required views under a LinearLayout root, covering the
 * divider, the publish and search icons, the tab strip, the title row and the ViewPager2. Both
 * inflate and bind end in bind, which resolves ids in argument order and fails on the first one
 * absent. Once construction succeeds, every public field is therefore non-null.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.welmenia.media.platform.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

/** The platform tab: its tabs, search and publish. */
public final class PlatformMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final ViewPager2 viewPager2;

  private PlatformMainFragmentBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull AppCompatImageView ivPublish, @NonNull AppCompatImageView ivSearch, @NonNull ViewPager2TabLayout tabLayout, @NonNull LinearLayout titleRoot, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPublish = ivPublish;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.titleRoot = titleRoot;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view. Attachment happens below through addView,
    // so a caller asking for it must pass a non-null parent.
    View root = inflater.inflate(R.layout.platform_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformMainFragmentBinding bind(@NonNull View rootView) {
    // A root of any class other than LinearLayout fails this cast before any child lookup runs.
    return new PlatformMainFragmentBinding((LinearLayout) rootView,
        find(rootView, R.id.divider),
        find(rootView, R.id.ivPublish),
        find(rootView, R.id.ivSearch),
        find(rootView, R.id.tabLayout),
        find(rootView, R.id.titleRoot),
        find(rootView, R.id.viewPager2));
  }

  /**
   * The NullPointerException message carries the missing id's full resource name in
   * package:id/name form, which identifies the absent view.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
