/*
 * Binds the layout video_activity_video_ad to typed fields for a Lottie animation view, a
 * LinearLayoutCompat row, a status bar frame, the title bar, a detail text, the SampleCoverVideo
 * player and a plain view. inflate builds the tree and passes it to bind. bind finds the seven
 * children by id in a fixed order and throws, naming the first one missing. A returned binding
 * therefore has every field set.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class VideoActivityVideoAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivFull;

  @NonNull
  public final LinearLayoutCompat llFull;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Typed as a plain View, so any view class carrying the id view is accepted.
   */
  @NonNull
  public final View view;

  private VideoActivityVideoAdBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivFull, @NonNull LinearLayoutCompat llFull,
      @NonNull FrameLayout statusBar, @NonNull TitleBar titleBar, @NonNull TextView tvDetail,
      @NonNull SampleCoverVideo videoPlayer, @NonNull View view) {
    this.rootView = rootView;
    this.ivFull = ivFull;
    this.llFull = llFull;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
    this.videoPlayer = videoPlayer;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached manually below. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.video_activity_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityVideoAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block is left at the first null, and ids after it are not checked. The error names one
    // missing view even if several are absent.
    missingId: {
      id = R.id.iv_full;
      LottieAnimationView ivFull = rootView.findViewById(id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayoutCompat llFull = rootView.findViewById(id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById also matches the root itself, so a root carrying this id would be returned
      // here.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new VideoActivityVideoAdBinding((LinearLayout) rootView, ivFull, llFull, statusBar,
          titleBar, tvDetail, videoPlayer, view);
    }
    // Converts the failing numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
