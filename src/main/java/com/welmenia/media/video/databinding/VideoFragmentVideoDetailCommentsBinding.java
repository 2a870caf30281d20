/*
 * Binds the layout video_fragment_video_detail_comments to typed fields for a BottomToolView, a
 * RecyclerView, a SmartRefreshLayout, a StateLayout, two AppCompatTextView fields and the
 * SampleCoverVideo player. inflate creates the tree and passes it to bind. bind checks the seven
 * ids one by one and throws on the first missing view. A returned binding therefore has every
 * field non-null, and getRoot gives the LinearLayoutCompat root.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoFragmentVideoDetailCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final RecyclerView comment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private VideoFragmentVideoDetailCommentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomToolView bottomView, @NonNull RecyclerView comment,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView tvResponsibility,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.comment = comment;
    this.refreshLayout = refreshLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleView = titleView;
    this.tvResponsibility = tvResponsibility;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentVideoDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentVideoDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below when attachToParent is
    // true. A null parent in that case throws.
    View root = inflater.inflate(R.layout.video_fragment_video_detail_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentVideoDetailCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block with id still holding that
    // view's id. Later ids are not checked.
    missingId: {
      id = R.id.bottom_view;
      BottomToolView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment;
      // Typed only as RecyclerView, so any subclass under this id passes.
      RecyclerView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.video_player;
      // findViewById searches the whole tree under the root, including the root itself, not just
      // direct children.
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast fails.
      return new VideoFragmentVideoDetailCommentsBinding((LinearLayoutCompat) rootView, bottomView,
          comment, refreshLayout, stateLayoutDiscuss, titleView, tvResponsibility, videoPlayer);
    }
    // getResourceName turns the failing numeric id into its package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
