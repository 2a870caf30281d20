/*
 * Holds typed references to the views of the platform_main_list layout: a FrameLayout root with a
 * release button and image, a refresh layout, a RecyclerView and a state layout. Both inflate
 * overloads inflate the layout and then hand the root to bind. bind looks up every required id
 * under that root and stops at the first id it cannot find. Every reference is final, so one
 * binding describes one inflated view tree for its whole life.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.platform.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlatformMainListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnRelease;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView releaseImage;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded; no field can
   * hold null.
   */
  private PlatformMainListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnRelease,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView releaseImage, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.releaseImage = releaseImage;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout root itself, while a non-null
    // parent still supplies layout params; the addView below does the attaching instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformMainListBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first absent view; if
    // only refreshLayout is absent, the message names refreshLayout and stateLayout is never
    // checked.
    int id;
    missingId: {
      id = R.id.btn_release;
      FrameLayout btnRelease = rootView.findViewById(id);
      if (btnRelease == null) {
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

      id = R.id.release_image;
      AppCompatImageView releaseImage = rootView.findViewById(id);
      if (releaseImage == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a FrameLayout.
      return new PlatformMainListBinding((FrameLayout) rootView, btnRelease, recycleView,
          refreshLayout, releaseImage, stateLayout);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
