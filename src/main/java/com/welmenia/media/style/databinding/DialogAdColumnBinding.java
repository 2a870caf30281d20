/*
 * Binds dialog_ad_column, a LinearLayout root with a RoundCornerImageView at ad_image and three
 * TextViews at ad_cancel, ad_sure and ad_title. The inflate overloads and bind follow one path:
 * inflate the layout, look each child up, and build the instance only when all four exist.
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

public final class DialogAdColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adCancel and adSure are TextViews rather than Buttons, so click handling on them goes through
   * the ordinary View listener methods.
   */
  @NonNull
  public final TextView adCancel;

  @NonNull
  public final RoundCornerImageView adImage;

  @NonNull
  public final TextView adSure;

  @NonNull
  public final TextView adTitle;

  /**
   * Argument order is cancel, image, sure, title; three of these share the TextView type, so
   * swapping two in the call from bind would compile and bind the wrong views.
   */
  private DialogAdColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView adCancel, @NonNull RoundCornerImageView adImage, @NonNull TextView adSure, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adCancel = adCancel;
    this.adImage = adImage;
    this.adSure = adSure;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_cancel;
      TextView adCancel = rootView.findViewById(id);
      if (adCancel == null) {
        break missingId;
      }

      id = R.id.ad_image;
      RoundCornerImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_sure;
      TextView adSure = rootView.findViewById(id);
      if (adSure == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      return new DialogAdColumnBinding((LinearLayout) rootView, adCancel, adImage, adSure, adTitle);
    }
    // Reached only after a break, when id holds the first lookup that returned null; the message
    // carries the full resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
