/*
 * Wires LiveBroadcastActivity's three option text views and five clickable views. The constructor
 * finds each required view in the given root, which defaults to the window's decor view. It keeps
 * each clickable view in its own field and sets a debouncing listener that forwards the click.
 * Four of them go to itemClick, which tells them apart by id, and the start button goes to
 * startLivingClick. unbind clears the text view fields and detaches and forgets every listener; a
 * second call throws.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class LiveBroadcastActivity_ViewBinding implements Unbinder {
  private LiveBroadcastActivity target;

  /**
   * One field per clickable view, kept so unbind can remove its listener.
   */
  private View view2131297050;

  private View view2131297060;

  private View view2131297056;

  private View view2131297057;

  private View view2131297059;

  @UiThread
  public LiveBroadcastActivity_ViewBinding(LiveBroadcastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBroadcastActivity_ViewBinding(final LiveBroadcastActivity target, View source) {
    this.target = target;

    View view;
    // These assignments fill the activity's non-private fields. A missing id, or a view that is
    // not a CustomFontTextView, makes the lookup throw with the quoted field name.
    target.liveName = Utils.findRequiredViewAsType(source, R.id.live_choice_channel, "field 'liveName'", CustomFontTextView.class);
    target.liveRate = Utils.findRequiredViewAsType(source, R.id.live_choice_codeCheck, "field 'liveRate'", CustomFontTextView.class);
    target.liveWH = Utils.findRequiredViewAsType(source, R.id.live_choice_resolving_power, "field 'liveWH'", CustomFontTextView.class);
    // All four option rows share itemClick and pass the clicked view, so the activity can switch
    // on its id.
    view = Utils.findRequiredView(source, R.id.live_channel, "method 'itemClick'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_ticket, "method 'itemClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_code_check, "method 'itemClick'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_resolving_power, "method 'itemClick'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The start button is routed to its own handler instead of the shared itemClick.
    view = Utils.findRequiredView(source, R.id.live_start_living, "method 'startLivingClick'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLivingClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBroadcastActivity target = this.target;
    // Guards against a double unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveName = null;
    target.liveRate = null;
    target.liveWH = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that reach the activity.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
