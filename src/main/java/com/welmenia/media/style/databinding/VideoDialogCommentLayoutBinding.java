/*
 * Binds the comment dialog layout: bind resolves eight required child views by id after inflation.
 * These include an image view, a scrolling list, a refresh layout, a state layout and an input
 * row. Each view is exposed as a final public field, so callers reach the views without further
 * lookups. Both inflate overloads end in bind. It either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find, so a returned binding never
 * has a missing view.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.recycleview.VerticalScrollRecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoDialogCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final VerticalScrollRecyclerView comment;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat inputRoot;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final AppCompatTextView tvInputComment;

  private VideoDialogCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull VerticalScrollRecyclerView comment,
      @NonNull View divider, @NonNull LinearLayoutCompat inputRoot,
      @NonNull FrameLayout listRoot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayoutDiscuss, @NonNull AppCompatTextView tvInputComment) {
    this.rootView = rootView;
    this.close = close;
    this.comment = comment;
    this.divider = divider;
    this.inputRoot = inputRoot;
    this.listRoot = listRoot;
    this.refreshLayout = refreshLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.tvInputComment = tvInputComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // leaving attachment to the step below. attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.video_dialog_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order, and the first null result breaks out of this block. So for a
    // layout lacking both divider and input_root, the error names divider.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment;
      VerticalScrollRecyclerView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_root;
      LinearLayoutCompat inputRoot = rootView.findViewById(id);
      if (inputRoot == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = rootView.findViewById(id);
      if (listRoot == null) {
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

      id = R.id.tv_input_comment;
      AppCompatTextView tvInputComment = rootView.findViewById(id);
      if (tvInputComment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException even when all children are present.
      return new VideoDialogCommentLayoutBinding((ConstraintLayout) rootView, close, comment,
          divider, inputRoot, listRoot, refreshLayout, stateLayoutDiscuss, tvInputComment);
    }
    // Turns the numeric id kept from the failed lookup into its resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
