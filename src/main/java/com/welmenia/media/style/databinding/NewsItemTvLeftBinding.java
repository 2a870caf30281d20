/*
 * Binds a small layout rooted in a FrameLayout with two text views and a view called viewLineLeft,
 * giving callers typed, final references to them. The inflate overloads create news_item_tv_left
 * and pass it to bind. bind looks up the three children in order and builds the binding only if
 * each is found; otherwise it throws a NullPointerException that names the missing id.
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

public final class NewsItemTvLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind stores the root itself here, so reAll and getRoot() are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout reAll;

  @NonNull
  public final AppCompatTextView tvNewsName;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final View viewLineLeft;

  private NewsItemTvLeftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout reAll,
      @NonNull AppCompatTextView tvNewsName, @NonNull AppCompatTextView tvWeek,
      @NonNull View viewLineLeft) {
    this.rootView = rootView;
    this.reAll = reAll;
    this.tvNewsName = tvNewsName;
    this.tvWeek = tvWeek;
    this.viewLineLeft = viewLineLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTvLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTvLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching on request needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_item_tv_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTvLeftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a FrameLayout throws ClassCastException before
      // any id is looked up.
      FrameLayout reAll = (FrameLayout) rootView;

      // Example: if tv_news_name and view_line_left are both missing, the block breaks here and
      // the message names tv_news_name.
      id = R.id.tv_news_name;
      AppCompatTextView tvNewsName = rootView.findViewById(id);
      if (tvNewsName == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the same root is passed twice, as rootView
      // and as reAll.
      return new NewsItemTvLeftBinding((FrameLayout) rootView, reAll, tvNewsName, tvWeek,
          viewLineLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
