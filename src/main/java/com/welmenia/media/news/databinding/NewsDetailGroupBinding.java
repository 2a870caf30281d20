/*
 * Binds the four child views of R.layout.news_detail_group, whose root is a LinearLayoutCompat,
 * into final fields. Both inflate overloads go through bind. bind checks each ID in order and
 * throws with the first missing view's resource name, so any binding it returns has all four
 * views.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.FollowView;

public final class NewsDetailGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTimeGroup;

  /**
   * Private so objects are built only by bind, once every view has been found.
   */
  private NewsDetailGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivHead, @NonNull FollowView tvFocus, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTimeGroup) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvTimeGroup = tvTimeGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the layout's root. Passing a parent only affects how
    // layout parameters are resolved.
    View root = inflater.inflate(R.layout.news_detail_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return. id then still holds the ID that failed, which
    // the message after the block reports.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_group;
      AppCompatTextView tvTimeGroup = rootView.findViewById(id);
      if (tvTimeGroup == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than a LinearLayoutCompat throws a
      // ClassCastException here.
      return new NewsDetailGroupBinding((LinearLayoutCompat) rootView, ivHead, tvFocus, tvName,
          tvTimeGroup);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
