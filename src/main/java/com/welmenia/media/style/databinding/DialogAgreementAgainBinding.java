/*
 * Looks up four views under a LinearLayout root, two TextViews and then two Buttons, and returns
 * them as one object. It uses the same ids, types and order as the binding for dialog_agreement
 * but inflates its own layout resource, so the two layouts can change independently.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenia.media.style.R;

/**
 * Binds dialog_agreement_again: title, text and the two buttons of the second consent dialog.
 */
public final class DialogAgreementAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as android.widget.Button; bind assigns the found view to this type, so a layout with a
   * plain TextView at btn_disagree fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final Button btnAgree;

  private DialogAgreementAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull Button btnDisagree, @NonNull Button btnAgree) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnDisagree = btnDisagree;
    this.btnAgree = btnAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_agreement_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementAgainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, content, disagree, agree; the first null stops the block, so a layout
    // lacking both buttons reports btn_disagree.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      return new DialogAgreementAgainBinding((LinearLayout) rootView, tvTitle, tvContent, btnDisagree, btnAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
