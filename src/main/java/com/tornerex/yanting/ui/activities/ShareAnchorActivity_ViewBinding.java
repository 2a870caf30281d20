/*
 * Connects a ShareAnchorActivity to its views. The publish text view, the content edit text, the
 * prompt text and the picture RecyclerView are found in a given root and written to the activity's
 * fields. Taps on the publish view go through a debouncing listener to publishClick. unbind clears
 * all of these and removes the listener, and a second call throws.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class ShareAnchorActivity_ViewBinding implements Unbinder {
  private ShareAnchorActivity target;

  private View view2131297614;

  @UiThread
  public ShareAnchorActivity_ViewBinding(ShareAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAnchorActivity_ViewBinding(final ShareAnchorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root, so a layout without this view
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_top_edit, "field 'publish' and method 'publishClick'");
    target.publish = Utils.castView(view, R.id.title_top_edit, "field 'publish'", CustomFontTextView.class);
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishClick(p0);
      }
    });
    target.content_ct = Utils.findRequiredViewAsType(source, R.id.share_anchor_content, "field 'content_ct'", CustomFontEditText.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.share_anchor_pic_prompt, "field 'prompt'", CustomFontTextView.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.share_anchor_pic_list, "field 'pic_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAnchorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw instead of
    // repeating the work.
    this.target = null;

    target.publish = null;
    target.content_ct = null;
    target.prompt = null;
    target.pic_list = null;

    view2131297614.setOnClickListener(null);
    view2131297614 = null;
  }
}
