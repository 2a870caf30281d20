/*
 * Holds the two views of video_fragment_tiktok once they are found by id, so callers reach them as
 * fields. inflate builds the layout and hands its root to bind. bind looks up each required view
 * in turn and throws, naming the first id it could not find.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.video.R;
import com.welmenia.media.widget.TikTokLoadingView;

/** The views of video_fragment_tiktok: the pager of videos and the loading line. */
public final class VideoFragmentTiktokBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TikTokLoadingView loadingView;

  @NonNull
  public final ViewPager2 recyclerView;

  private VideoFragmentTiktokBinding(@NonNull FrameLayout rootView,
      @NonNull TikTokLoadingView loadingView, @NonNull ViewPager2 recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so its layout params still come from parent,
    // then it is added by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_fragment_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentTiktokBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up, so the exception names the first one
    // missing. For example, a found loadingView but an absent recyclerView reports the
    // recyclerView id.
    int id = R.id.loadingView;
    TikTokLoadingView loadingView = rootView.findViewById(id);
    if (loadingView != null) {
      id = R.id.recyclerView;
      ViewPager2 recyclerView = rootView.findViewById(id);
      if (recyclerView != null) {
        // The cast assumes the layout's root is a FrameLayout, matching getRoot's type.
        return new VideoFragmentTiktokBinding((FrameLayout) rootView, loadingView, recyclerView);
      }
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
