/*
 * Wraps a layout whose root is itself the only text view, so getRoot and textContent return the
 * same AppCompatTextView. Both inflate overloads end in bind, which checks the root for null and
 * casts it.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;

public final class CenterDnsItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textContent;

  private CenterDnsItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterDnsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterDnsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. Attaching, when
    // requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.center_dns_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterDnsItemBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is the content view, so a root of any other type makes this cast throw
    // ClassCastException.
    AppCompatTextView textContent = (AppCompatTextView) rootView;
    return new CenterDnsItemBinding((AppCompatTextView) rootView, textContent);
  }
}
