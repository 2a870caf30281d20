/*
 * Binds a layout rooted in a FrameLayout that holds a RippleLayout and three text views, giving
 * callers typed, final references to them. The inflate overloads build
 * item_long_shield_black_layout and pass it to bind. bind looks up the four children in order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.RippleLayout;

public final class ItemLongShieldBlackLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RippleLayout maskBg;

  @NonNull
  public final AppCompatTextView tvBlack;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvShield;

  /**
   * Private; bind is the only caller, so every argument has already passed a null check.
   */
  private ItemLongShieldBlackLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RippleLayout maskBg, @NonNull AppCompatTextView tvBlack,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvShield) {
    this.rootView = rootView;
    this.maskBg = maskBg;
    this.tvBlack = tvBlack;
    this.tvDelete = tvDelete;
    this.tvShield = tvShield;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches it by hand
    // when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_long_shield_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: a layout without mask_bg breaks here while id is still R.id.mask_bg, so the
      // message names mask_bg even if the other three views are missing too.
      id = R.id.mask_bg;
      RippleLayout maskBg = rootView.findViewById(id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.tv_black;
      AppCompatTextView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_shield;
      AppCompatTextView tvShield = rootView.findViewById(id);
      if (tvShield == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a root of another type,
      // though only after all four lookups have succeeded.
      return new ItemLongShieldBlackLayoutBinding((FrameLayout) rootView, maskBg, tvBlack, tvDelete,
          tvShield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
