/*
 * Wraps an already inflated LinearLayout and picks out the comment text, the collect icon and the
 * share row by ID. There is no inflate, so the caller inflates the layout and passes its root to
 * bind.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/**
 * Binds R.layout.news_fragment_live_comment: the live room's chat input, collect and share.
 */
public final class NewsFragmentLiveCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Only the root is cast; the three children are plain lookups. bind therefore throws a
   * ClassCastException for a root that is not a LinearLayout.
   */
  private NewsFragmentLiveCommentBinding(@NonNull View view) {
    root = (LinearLayout) view;
    comment = view.findViewById(R.id.comment);
    ivCollect = view.findViewById(R.id.iv_collect);
    llShare = view.findViewById(R.id.ll_share);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsFragmentLiveCommentBinding bind(@NonNull View rootView) {
    return new NewsFragmentLiveCommentBinding(rootView);
  }
}
