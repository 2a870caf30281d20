/*
 * Binds the layout video_activity_tiktok to typed fields for its loading view, ViewPager2 and
 * title bar. inflate creates the view tree and hands it to bind. bind looks up each child by id
 * and throws if any is absent, so every field of a returned binding is non-null.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.video.R;
import com.welmenia.media.widget.TikTokLoadingView;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class VideoActivityTiktokBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TikTokLoadingView loadingView;

  @NonNull
  public final ViewPager2 recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private VideoActivityTiktokBinding(@NonNull ConstraintLayout rootView,
      @NonNull TikTokLoadingView loadingView, @NonNull ViewPager2 recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is attached by hand afterwards.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.video_activity_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityTiktokBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so when the block is left, id still names the first
    // view not found.
    missingId: {
      id = R.id.loadingView;
      TikTokLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ViewPager2 recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new VideoActivityTiktokBinding((ConstraintLayout) rootView, loadingView, recyclerView,
          titleBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
