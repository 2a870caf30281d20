/*
 * Collects the views of the channel layout R.layout.news_fragment_channel: an audio player, a
 * video player, a tab strip and two frame containers. inflate builds the tree and passes its root
 * to bind. bind searches for each required ID in declaration order and throws on the first absent
 * one. The root is cast to StateLayout and used both as rootView and as the stateLayout field, so
 * those two names refer to one object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.SampleAudioVideo;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.CommonTabLayout;

public final class NewsFragmentChannelBinding implements ViewBinding {
  /**
   * Root of the tree. bind requires it to be a StateLayout and casts without checking.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final SampleAudioVideo audioPlayer;

  @NonNull
  public final FrameLayout channelContainer;

  @NonNull
  public final LinearLayoutCompat channelLl;

  @NonNull
  public final FrameLayout programContainer;

  /**
   * Same object as rootView. bind takes it from the root by a cast, not by an ID lookup.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private so each instance comes from bind, with all views already checked for null.
   */
  private NewsFragmentChannelBinding(@NonNull StateLayout rootView,
      @NonNull SampleAudioVideo audioPlayer, @NonNull FrameLayout channelContainer,
      @NonNull LinearLayoutCompat channelLl, @NonNull FrameLayout programContainer,
      @NonNull StateLayout stateLayout, @NonNull CommonTabLayout tabLayout,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.channelContainer = channelContainer;
    this.channelLl = channelLl;
    this.programContainer = programContainer;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root. The parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.news_fragment_channel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentChannelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed check it holds the missing view's ID.
    int id;
    // Any break skips the return below and leads to the throw. Checks stop at the first missing
    // view.
    missingId: {
      id = R.id.audio_player;
      SampleAudioVideo audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.channel_container;
      FrameLayout channelContainer = rootView.findViewById(id);
      if (channelContainer == null) {
        break missingId;
      }

      id = R.id.channel_ll;
      LinearLayoutCompat channelLl = rootView.findViewById(id);
      if (channelLl == null) {
        break missingId;
      }

      id = R.id.program_container;
      FrameLayout programContainer = rootView.findViewById(id);
      if (programContainer == null) {
        break missingId;
      }

      // No lookup, so id stays at R.id.program_container. A root that is not a StateLayout throws
      // a ClassCastException here, not the missing-view exception.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every required view was found. The root appears twice: as rootView and
      // inside stateLayout.
      return new NewsFragmentChannelBinding((StateLayout) rootView, audioPlayer, channelContainer,
          channelLl, programContainer, stateLayout, tabLayout, videoPlayer);
    }
    // Turns the failing ID into its resource name so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
