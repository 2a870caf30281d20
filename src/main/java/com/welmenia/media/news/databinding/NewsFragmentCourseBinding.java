/*
 * Binds the views of the news_fragment_course layout to final fields: a StateLayout root holding a
 * RecyclerView, a SmartRefreshLayout and a SampleCoverVideo player. inflate builds the tree and
 * passes it to bind. bind checks the three child ids in order and throws a NullPointerException
 * naming the first one that is absent. Otherwise it returns a binding whose stateLayout field and
 * getRoot are both the root view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentCourseBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Only bind calls this, and only after every lookup has found its view.
   */
  private NewsFragmentCourseBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The view is added to the parent
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // The root serves as stateLayout without a lookup. This cast runs after the first two
      // checks, so a missing recycler or refresh view is reported before a wrong root type.
      StateLayout stateLayout = (StateLayout) rootView;

      // The resource id is video_player while the field is videoPlayer, so the lookup must use the
      // layout's id, not the field name.
      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new NewsFragmentCourseBinding((StateLayout) rootView, recyclerView, refreshLayout,
          stateLayout, videoPlayer);
    }
    // id still holds the failed lookup; for example, if only the player is absent it is
    // R.id.video_player, which appears by its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
