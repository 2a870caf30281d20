/*
 * Binds dialog_share, a LinearLayout root holding two RecyclerViews, recycler_view and
 * shield_recycler_view, and a TextView at btn_cancel. The inflate overloads build the tree and
 * call bind, which fetches the three children in that order and builds the instance only when all
 * exist.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView shieldRecyclerView;

  /**
   * Named as a button but typed as TextView; bind assigns the found view to this type, so any
   * TextView subclass at btn_cancel, including Button, fits.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * The two RecyclerView parameters share a type, so their order here and in the call from bind
   * must stay aligned, or the two lists would swap without a compile error.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView shieldRecyclerView, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shieldRecyclerView = shieldRecyclerView;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookups search only within this root, so the recycler_view id, also used by the bottom
      // transparent dialog layout, does not clash between the two layouts.
      id = R.id.shield_recycler_view;
      RecyclerView shieldRecyclerView = rootView.findViewById(id);
      if (shieldRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, recyclerView, shieldRecyclerView, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
