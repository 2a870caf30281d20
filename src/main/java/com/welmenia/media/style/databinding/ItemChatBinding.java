/*
 * Exposes the avatar, background and two text views of a chat item. It has no inflate method, so
 * callers inflate R.layout.item_chat themselves and pass the root to bind. The constructor
 * resolves every field once, at creation.
 */
package com.welmenia.media.style.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

/**
 * Binds R.layout.item_chat: a chat message with its sender.
 */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout liBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  /**
   * The root must be a LinearLayout, or this cast throws. Unlike the other bindings, this
   * constructor does no per-view check and raises no missing-view error.
   */
  private ItemChatBinding(@NonNull View view) {
    root = (LinearLayout) view;
    ivHead = view.findViewById(R.id.iv_head);
    liBg = view.findViewById(R.id.li_bg);
    tvName = view.findViewById(R.id.tv_name);
    tvContent = view.findViewById(R.id.tv_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    return new ItemChatBinding(rootView);
  }
}
