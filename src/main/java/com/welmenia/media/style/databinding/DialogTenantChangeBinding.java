/*
 * Binds the dialog_tenant_change layout, a ConstraintLayout root with two text buttons, a divider
 * view and a message text view, to typed fields. inflate creates the view tree and passes it to
 * bind, which looks up the four children in order and builds the binding only when all exist.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class DialogTenantChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  /**
   * Typed as a plain View since the lookup needs no more specific type for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvMessage;

  private DialogTenantChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOk,
      @NonNull View divider, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.divider = divider;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTenantChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout attributes unapplied until the caller
    // places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTenantChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterward, so inflate returns this layout's root instead of the
    // parent.
    View root = inflater.inflate(R.layout.dialog_tenant_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTenantChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Order is btn_cancel, btn_ok, divider, tv_message; the first absent view ends the search and
    // its ID is the one left in id.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast without an ID lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here after all four children were found.
      return new DialogTenantChangeBinding((ConstraintLayout) rootView, btnCancel, btnOk, divider,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resolved resource name, for example one ending in
    // id/btn_ok when that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
