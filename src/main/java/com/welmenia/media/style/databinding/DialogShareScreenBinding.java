/*
 * Gives typed access to the views of R.layout.dialog_share_screen: an inner RelativeLayout, an
 * image, a tip TextView and a RecyclerView. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks the four views up in field order and builds the immutable binding, or
 * throws with the name of the first view it cannot find.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class DialogShareScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reAll;

  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final TextView shareTip;

  @NonNull
  public final RecyclerView rclShare;

  private DialogShareScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout reAll, @NonNull AppCompatImageView shareImg, @NonNull TextView shareTip, @NonNull RecyclerView rclShare) {
    this.rootView = rootView;
    this.reAll = reAll;
    this.shareImg = shareImg;
    this.shareTip = shareTip;
    this.rclShare = rclShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareScreenBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and falls through to the throw. With
    // share_img absent, for example, the lookups stop there and share_tip is never searched.
    missingId: {
      id = R.id.re_all;
      RelativeLayout reAll = rootView.findViewById(id);
      if (reAll == null) {
        break missingId;
      }

      id = R.id.share_img;
      AppCompatImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_tip;
      TextView shareTip = rootView.findViewById(id);
      if (shareTip == null) {
        break missingId;
      }

      id = R.id.rcl_share;
      RecyclerView rclShare = rootView.findViewById(id);
      if (rclShare == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a RelativeLayout; any other root type fails with a
      // ClassCastException.
      return new DialogShareScreenBinding((RelativeLayout) rootView, reAll, shareImg, shareTip, rclShare);
    }
    // At this point id still holds the value from the failed step, so the message reports that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
