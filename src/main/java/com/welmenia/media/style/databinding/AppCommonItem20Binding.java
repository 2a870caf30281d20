/*
 * Binds the app_common_item_20 layout, whose root is a FrameLayout, into eight typed view fields
 * with no included sublayouts. Both inflate overloads hand the inflated root to bind. bind looks
 * up each ID beneath that root in order and builds the instance through the private constructor
 * only when all eight are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem20Binding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's SpannableTextView, so the view carrying atlas_message in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final SpannableTextView atlasMessage;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView tvApplyQuestioning;

  @NonNull
  public final TextView tvCommentTime;

  /**
   * Private, so every instance comes from bind with all eight views already resolved.
   */
  private AppCommonItem20Binding(@NonNull FrameLayout rootView,
      @NonNull SpannableTextView atlasMessage, @NonNull TextView commentName,
      @NonNull TextView commentStatus, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout liReply, @NonNull RelativeLayout reTop,
      @NonNull TextView tvApplyQuestioning, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.atlasMessage = atlasMessage;
    this.commentName = commentName;
    this.commentStatus = commentStatus;
    this.ivHead = ivHead;
    this.liReply = liReply;
    this.reTop = reTop;
    this.tvApplyQuestioning = tvApplyQuestioning;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem20Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.app_common_item_20, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem20Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block skips construction; control reaches the throw with id set to the
    // failed lookup.
    missingId: {
      id = R.id.atlas_message;
      // findViewById is generic, so its result is cast at this assignment; a view with this ID of
      // another type throws ClassCastException here instead of giving null.
      SpannableTextView atlasMessage = rootView.findViewById(id);
      if (atlasMessage == null) {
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

      id = R.id.li_reply;
      LinearLayout liReply = rootView.findViewById(id);
      if (liReply == null) {
        break missingId;
      }

      id = R.id.re_top;
      RelativeLayout reTop = rootView.findViewById(id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tv_apply_questioning;
      TextView tvApplyQuestioning = rootView.findViewById(id);
      if (tvApplyQuestioning == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new AppCommonItem20Binding((FrameLayout) rootView, atlasMessage, commentName,
          commentStatus, ivHead, liReply, reTop, tvApplyQuestioning, tvCommentTime);
    }
    // Converts the failing numeric ID into its package:id/entry name; a missing tv_comment_time,
    // for example, produces a message ending in id/tv_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
