/*
 * Binds platform_social_fragment, a FrameLayout holding a RecyclerView, a SmartRefreshLayout and a
 * StateLayout. inflate never lets the inflater attach and adds the root only when attachToParent
 * is true. bind resolves the three ids through find, which throws on the first missing one and
 * names it by resource name, so a successful bind never leaves a null field.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.platform.R;
import com.welmenia.media.widget.statelayout.StateLayout;

/** A list of posts. */
public final class PlatformSocialFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private PlatformSocialFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformSocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_social_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformSocialFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in argument order, recycleView, then refreshLayout, then stateLayout, so the
    // earliest missing one in that order is reported.
    return new PlatformSocialFragmentBinding((FrameLayout) rootView,
        find(rootView, R.id.recycleView),
        find(rootView, R.id.refreshLayout),
        find(rootView, R.id.stateLayout));
  }

  /**
   * Any view with this id anywhere under the root is accepted, including one nested inside
   * refreshLayout.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
