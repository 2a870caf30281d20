/*
 * Binds app_common_item_jingang, a LinearLayout root with five children: a RatioImageView, three
 * TextViews and a RelativeLayout. bind looks them up in order and fails on the first absent id.
 * The root is exposed twice: getRoot() reads the private rootView_, and the public rootView field
 * refers to the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.style.R;

public final class AppCommonItemJingangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Not looked up by id; bind fills it from the same object as rootView_, so both references
   * always point at one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivJingang;

  /**
   * Carries an iv prefix but is bound as a TextView; bind assigns the found view to this type, so
   * the layout must put a TextView at iv_video.
   */
  @NonNull
  public final TextView ivVideo;

  @NonNull
  public final RelativeLayout reType;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNewsTitle;

  private AppCommonItemJingangBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView, @NonNull RatioImageView ivJingang, @NonNull TextView ivVideo, @NonNull RelativeLayout reType, @NonNull TextView tvLive, @NonNull TextView tvNewsTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.ivJingang = ivJingang;
    this.ivVideo = ivVideo;
    this.reType = reType;
    this.tvLive = tvLive;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppCommonItemJingangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemJingangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_jingang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemJingangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks fixes which id the exception reports: with iv_jingang and tv_live both
      // absent, the message names iv_jingang.
      id = R.id.iv_jingang;
      RatioImageView ivJingang = rootView.findViewById(id);
      if (ivJingang == null) {
        break missingId;
      }

      id = R.id.iv_video;
      TextView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.re_type;
      RelativeLayout reType = rootView.findViewById(id);
      if (reType == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The same root is passed for both the private and the public root parameters, and the cast
      // requires that root to be a LinearLayout.
      return new AppCommonItemJingangBinding((LinearLayout) rootView, (LinearLayout) rootView, ivJingang, ivVideo, reType, tvLive, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
