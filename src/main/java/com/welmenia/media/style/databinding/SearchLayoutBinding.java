/*
 * Gives typed access to a search bar: back and search text views around an edit text, under a
 * LinearLayout root. There is no inflate method, so callers inflate the layout themselves and pass
 * its root to bind.
 */
package com.welmenia.media.style.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatTextView search;

  private SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView back,
      @NonNull AppCompatEditText input, @NonNull AppCompatTextView search) {
    this.rootView = rootView;
    this.back = back;
    this.input = input;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass a view already inflated from the matching layout; this method only looks up
   * children and never inflates.
   */
  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order back, input, search; each sets id first so the error can name
    // it.
    missingId: {
      id = R.id.back;
      AppCompatTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // This is reached only with all three children found. The root must be a LinearLayout.
      return new SearchLayoutBinding((LinearLayout) rootView, back, input, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
