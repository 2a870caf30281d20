/*
 * Binds the dialog_tenant layout, a ConstraintLayout root holding one editable text field and four
 * text views, to typed public fields. inflate builds the tree and then calls bind, which searches
 * for each of the five children in a fixed order. The binding is constructed only when every child
 * is present; otherwise bind throws and names the first child it could not find.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class DialogTenantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable field in this binding; the other four children are plain text views.
   */
  @NonNull
  public final AppCompatEditText tenantInput;

  @NonNull
  public final AppCompatTextView tenantList;

  @NonNull
  public final AppCompatTextView tenantMessage;

  @NonNull
  public final AppCompatTextView tenantSure;

  @NonNull
  public final AppCompatTextView tenantTitle;

  /**
   * Private, so instances are created only by bind once all five children have been found.
   */
  private DialogTenantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText tenantInput, @NonNull AppCompatTextView tenantList,
      @NonNull AppCompatTextView tenantMessage, @NonNull AppCompatTextView tenantSure,
      @NonNull AppCompatTextView tenantTitle) {
    this.rootView = rootView;
    this.tenantInput = tenantInput;
    this.tenantList = tenantList;
    this.tenantMessage = tenantMessage;
    this.tenantSure = tenantSure;
    this.tenantTitle = tenantTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTenantBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not converted to LayoutParams; the caller
    // must provide them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns this layout's root, which is what bind
    // must receive; the parent still drives layout param creation.
    View root = inflater.inflate(R.layout.dialog_tenant, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTenantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Search order is input, list, message, sure, title; id keeps the last ID tried, so if
    // tenant_message and tenant_title are both missing only tenant_message appears in the error.
    missingId: {
      id = R.id.tenant_input;
      AppCompatEditText tenantInput = rootView.findViewById(id);
      if (tenantInput == null) {
        break missingId;
      }

      id = R.id.tenant_list;
      AppCompatTextView tenantList = rootView.findViewById(id);
      if (tenantList == null) {
        break missingId;
      }

      id = R.id.tenant_message;
      AppCompatTextView tenantMessage = rootView.findViewById(id);
      if (tenantMessage == null) {
        break missingId;
      }

      id = R.id.tenant_sure;
      AppCompatTextView tenantSure = rootView.findViewById(id);
      if (tenantSure == null) {
        break missingId;
      }

      id = R.id.tenant_title;
      AppCompatTextView tenantTitle = rootView.findViewById(id);
      if (tenantTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new DialogTenantBinding((ConstraintLayout) rootView, tenantInput, tenantList,
          tenantMessage, tenantSure, tenantTitle);
    }
    // getResourceName converts the numeric ID into its package:id/entry name so the message shows
    // which child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
