/*
 * Gives typed access to a staggered video list item: a RoundCornerImageView and four TextViews
 * under a LinearLayout root. The inflate overloads inflate the layout and hand its root to bind.
 * bind resolves all five children in field order and builds the binding only when every one
 * exists. Otherwise it throws, naming the first id it could not find.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class ItemVideoStaggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTop;

  private ItemVideoStaggerBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivPic, @NonNull TextView tvContent, @NonNull TextView tvDoup, @NonNull TextView tvName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvDoup = tvDoup;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but the view is not attached during inflation, so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_video_stagger, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoStaggerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so a break tells the code below which of iv_pic,
    // tv_content, tv_doup, tv_name and tv_top was missing.
    missingId: {
      id = R.id.iv_pic;
      RoundCornerImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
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
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // This point is reached only with all five views found. The root must be a LinearLayout for
      // the cast to succeed.
      return new ItemVideoStaggerBinding((LinearLayout) rootView, ivPic, tvContent, tvDoup, tvName, tvTop);
    }
    // getResourceName turns the failing id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
