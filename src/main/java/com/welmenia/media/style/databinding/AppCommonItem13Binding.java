/*
 * Typed references to the twelve required child views of app_common_item_13 under a FrameLayout
 * root. The children are text views, a round avatar image, a like icon and its container, another
 * container, and a nested RecyclerView. bind is the only place views are looked up, and both
 * inflate overloads end in it. A layout missing any of these ids therefore fails at bind time, not
 * later when an adapter first touches the field.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem13Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView atlasMessage;

  @NonNull
  public final TextView commentMore;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayout liSub;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvLike;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null.
   */
  private AppCommonItem13Binding(@NonNull FrameLayout rootView, @NonNull TextView atlasMessage, @NonNull TextView commentMore, @NonNull TextView commentName, @NonNull TextView commentStatus, @NonNull CircleImageView ivHead, @NonNull AppCompatImageView ivLike, @NonNull LinearLayout liSub, @NonNull LinearLayout llLike, @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentReply, @NonNull TextView tvCommentTime, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.atlasMessage = atlasMessage;
    this.commentMore = commentMore;
    this.commentName = commentName;
    this.commentStatus = commentStatus;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.liSub = liSub;
    this.llLike = llLike;
    this.recyclerView = recyclerView;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem13Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs. When it is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.app_common_item_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem13Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from atlas_message to tv_like. The first null breaks out with
    // its id kept, so if only comment_status and tv_like are missing, the error names
    // comment_status.
    missingId: {
      id = R.id.atlas_message;
      TextView atlasMessage = rootView.findViewById(id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.comment_more;
      TextView commentMore = rootView.findViewById(id);
      if (commentMore == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = rootView.findViewById(id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_status;
      TextView commentStatus = rootView.findViewById(id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.li_sub;
      LinearLayout liSub = rootView.findViewById(id);
      if (liSub == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = rootView.findViewById(id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be one.
      return new AppCommonItem13Binding((FrameLayout) rootView, atlasMessage, commentMore, commentName, commentStatus, ivHead, ivLike, liSub, llLike, recyclerView, tvCommentReply, tvCommentTime, tvLike);
    }
    // Reached only through break. id still holds the missing view's id, which is turned into its
    // full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
