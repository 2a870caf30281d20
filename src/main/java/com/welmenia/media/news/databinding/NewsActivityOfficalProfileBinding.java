/*
 * Gives typed access to news_activity_offical_profile: an ImageView avatar, two TextViews
 * (contentView and titleView) and a TitleBar under a LinearLayout root. inflate builds the tree
 * and passes it to bind. bind looks the views up by id in the order avatar, contentView, titleBar,
 * titleView and throws NullPointerException naming the first it cannot find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class NewsActivityOfficalProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleView;

  private NewsActivityOfficalProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView contentView, @NonNull TitleBar titleBar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentView = contentView;
    this.titleBar = titleBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityOfficalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityOfficalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when attachToParent is true, so
    // a null parent is only allowed with false.
    View root = inflater.inflate(R.layout.news_activity_offical_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityOfficalProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to one shared error path; for example, a missing titleView
    // leaves id at R.id.titleView after the other three were found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new NewsActivityOfficalProfileBinding((LinearLayout) rootView, avatar, contentView, titleBar, titleView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
