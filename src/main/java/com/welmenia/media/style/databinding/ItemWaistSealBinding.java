/*
 * Binds a single RatioImageView inside a FrameLayout root. Inflating goes through inflate, and
 * bind checks that the iv_img child exists before building the binding. A layout without that
 * child fails at bind time with the view's resource name in the message.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.style.R;

public final class ItemWaistSealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivImg;

  private ItemWaistSealBinding(@NonNull FrameLayout rootView, @NonNull RatioImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaistSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaistSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attachment happens below, so bind always gets the FrameLayout
    // root.
    View root = inflater.inflate(R.layout.item_waist_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaistSealBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block has one exit path to the error and one to the
    // constructor.
    missingId: {
      id = R.id.iv_img;
      RatioImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemWaistSealBinding((FrameLayout) rootView, ivImg);
    }
    // id here is always R.id.iv_img, the only id this block sets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
