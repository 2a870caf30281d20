/*
 * Binds a video card layout rooted in a RelativeLayout, exposing typed, final references to its
 * image and text children. The inflate overloads create item_video_rectangle from the inflater and
 * hand the root to bind. bind finds each child by id in a fixed order and returns a new binding
 * only after all eight are found. The first absent id ends the sequence and is reported by
 * resource name in a NullPointerException.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

/**
 * Immutable once built: each field is final and is set only by the private constructor that bind
 * calls.
 */
public final class ItemVideoRectangleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDoup;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout reDoup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoup;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTop;

  private ItemVideoRectangleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDoup, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivPic, @NonNull LinearLayout reDoup,
      @NonNull TextView tvContent, @NonNull TextView tvDoup, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivDoup = ivDoup;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.reDoup = reDoup;
    this.tvContent = tvContent;
    this.tvDoup = tvDoup;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root rather than the
    // parent; attaching happens on the next line, and it needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_video_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, so ids may sit at any depth under
   * rootView.
   */
  @NonNull
  public static ItemVideoRectangleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the message only: if iv_doup and tv_top are both missing, the break
      // happens here and the exception names iv_doup.
      id = R.id.iv_doup;
      AppCompatImageView ivDoup = rootView.findViewById(id);
      if (ivDoup == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.re_doup;
      LinearLayout reDoup = rootView.findViewById(id);
      if (reDoup == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doup;
      TextView tvDoup = rootView.findViewById(id);
      if (tvDoup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded, so a wrong root type
      // shows up as a ClassCastException, not as a missing-view error.
      return new ItemVideoRectangleBinding((RelativeLayout) rootView, ivDoup, ivHead, ivPic, reDoup,
          tvContent, tvDoup, tvName, tvTop);
    }
    // id still holds the value set just before the failed lookup, which is how the failing view is
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
