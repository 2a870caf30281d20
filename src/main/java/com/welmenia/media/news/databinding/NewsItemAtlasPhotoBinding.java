/*
 * Inflates or wraps the news_item_atlas_photo layout, a FrameLayout page holding a progress bar,
 * an ordinary image view and a SubsamplingScaleImageView. bind resolves all three by ID, and the
 * binding is built only when every one is found. If any is absent, bind throws and names the first
 * missing one.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welmenia.media.news.R;

public final class NewsItemAtlasPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final AppCompatImageView photoView;

  /**
   * SubsamplingScaleImageView decodes large images in tiles. photoView sits beside it, so both
   * views are available and the caller chooses which one shows a given picture.
   */
  @NonNull
  public final SubsamplingScaleImageView subsamplingView;

  private NewsItemAtlasPhotoBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView, @NonNull AppCompatImageView photoView, @NonNull SubsamplingScaleImageView subsamplingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.photoView = photoView;
    this.subsamplingView = subsamplingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAtlasPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAtlasPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent then needs a non-null parent, since the add is done
    // here.
    View root = inflater.inflate(R.layout.news_item_atlas_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAtlasPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run loadingView, photoView, subsamplingView, in that order. The first null ends the
    // block with id on that view, and its resource name goes into the NullPointerException.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.photoView;
      AppCompatImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.subsamplingView;
      SubsamplingScaleImageView subsamplingView = rootView.findViewById(id);
      if (subsamplingView == null) {
        break missingId;
      }

      return new NewsItemAtlasPhotoBinding((FrameLayout) rootView, loadingView, photoView, subsamplingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
