/*
 * Binds the app_common_item_15 layout, a ConstraintLayout row with an avatar, a name, a subtitle,
 * a follow control and a Barrier. inflate builds the tree and hands it to bind. bind resolves the
 * five children by id in field order before the private constructor stores them, and a miss aborts
 * with an exception naming the id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.FollowView;

public final class AppCommonItem15Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references. It is still
   * bound like any child, so its id must be present in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final FollowView tvFollow;

  private AppCommonItem15Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull Barrier barrier, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView subTitle, @NonNull FollowView tvFollow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrier = barrier;
    this.name = name;
    this.subTitle = subTitle;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.app_common_item_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem15Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its id.
    int id;
    // The first absent id ends the lookups. For example, with both sub_title and tv_follow
    // missing, only sub_title is named in the exception.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      // Assigning to a FollowView local casts the found view, so a different class under tv_follow
      // fails with ClassCastException rather than the missing-view message.
      FollowView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new AppCommonItem15Binding((ConstraintLayout) rootView, avatar, barrier, name,
          subTitle, tvFollow);
    }
    // The resource name replaces the raw integer so the error identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
