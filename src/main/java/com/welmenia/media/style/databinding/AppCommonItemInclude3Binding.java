/*
 * Holds direct references to the ten child views of the app_common_item_include_3 layout, whose
 * root must be a LinearLayout. Both inflate overloads build the view tree and pass it to bind, and
 * callers with an already inflated tree call bind directly. bind looks each child up by id in a
 * fixed order and builds the object only when all are found, so every public field is non-null
 * once construction succeeds.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

public final class AppCommonItemInclude3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order differs from field order: txtShare comes last here but is declared before
   * tvCollect. The call in bind must match this signature exactly, and since the four TextView
   * parameters share a type, a swapped argument would still compile and bind the wrong view.
   */
  private AppCommonItemInclude3Binding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView ivCollect, @NonNull ImageView ivLike, @NonNull LinearLayout llCollect, @NonNull LinearLayout llLike, @NonNull LinearLayout llMessage, @NonNull LinearLayout llShare, @NonNull TextView tvCollect, @NonNull TextView tvLikeNum, @NonNull TextView tvMessage, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.llCollect = llCollect;
    this.llLike = llLike;
    this.llMessage = llMessage;
    this.llShare = llShare;
    this.txtShare = txtShare;
    this.tvCollect = tvCollect;
    this.tvLikeNum = tvLikeNum;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so the root still gets layout
    // params suited to that parent, and attaching, when requested, happens through addView below;
    // passing true for attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_include_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude3Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the one that
    // failed. Checks stop at the first miss: if both iv_like and tv_message are absent, only
    // iv_like is reported.
    missingId: {
      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even when every child was found.
      return new AppCommonItemInclude3Binding((LinearLayout) rootView, ivCollect, ivLike, llCollect, llLike, llMessage, llShare, tvCollect, tvLikeNum, tvMessage, txtShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
