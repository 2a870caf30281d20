/*
 * Gives typed access to the three required views of platform_image_preview_layout beneath its
 * FrameLayout root. inflate never lets the inflater attach: it adds the root itself only when
 * asked, then passes it to bind. bind looks up each id in turn and throws as soon as one is
 * missing, so a returned binding never holds a null field.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.platform.R;

/** The picked media of a commit page: a grid, or one video's cover. */
public final class PlatformImagePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView fiv;

  @NonNull
  public final RelativeLayout reVideo;

  @NonNull
  public final RecyclerView recycleView;

  private PlatformImagePreviewLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView fiv, @NonNull RelativeLayout reVideo, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.reVideo = reVideo;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still derives layout params from parent without changing it; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.platform_image_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformImagePreviewLayoutBinding bind(@NonNull View rootView) {
    // The root cast runs before any lookup, and it throws ClassCastException if the layout's root
    // is not a FrameLayout.
    return new PlatformImagePreviewLayoutBinding((FrameLayout) rootView,
        find(rootView, R.id.fiv),
        find(rootView, R.id.reVideo),
        find(rootView, R.id.recycleView));
  }

  /**
   * T is inferred at each call site, so a view of the wrong class fails at the caller's implicit
   * cast, not inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
