/*
 * Wires the entry holder's five image views. For each id it finds the required view, casts it to
 * ImageView into the holder's field, keeps the raw view in a private field and attaches a
 * debouncing click listener that forwards to the holder's onClick. unbind reverses this: it clears
 * the holder's fields, removes each listener and drops the kept views, and a second call throws. A
 * missing id or wrong view type fails at construction, with a message naming the field and the
 * method.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

public class HomeEntryHolder_ViewBinding implements Unbinder {
  private HomeEntryHolder target;

  /**
   * These views are kept only so that unbind can detach the click listeners from the same views.
   */
  private View livelihoodDemandsView;
  private View reportPrizeView;
  private View importantPublicityView;
  private View signEverydayView;
  private View yantingTodayView;

  @UiThread
  public HomeEntryHolder_ViewBinding(final HomeEntryHolder target, View source) {
    this.target = target;

    // One variable is reused for each of the five lookups in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.livelihood_demands, "field 'livelihoodDemands' and method 'onClick'");
    target.livelihoodDemands = Utils.castView(view, R.id.livelihood_demands, "field 'livelihoodDemands'", ImageView.class);
    livelihoodDemandsView = view;
    // DebouncingOnClickListener passes on a click and drops repeat clicks until it re-enables
    // itself, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onClick can tell the entries apart by id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_prize, "field 'reportPrize' and method 'onClick'");
    target.reportPrize = Utils.castView(view, R.id.report_prize, "field 'reportPrize'", ImageView.class);
    reportPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.important_publicity, "field 'importantPublicity' and method 'onClick'");
    target.importantPublicity = Utils.castView(view, R.id.important_publicity, "field 'importantPublicity'", ImageView.class);
    importantPublicityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_everyday, "field 'signEveryday' and method 'onClick'");
    target.signEveryday = Utils.castView(view, R.id.sign_everyday, "field 'signEveryday'", ImageView.class);
    signEverydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanting_today, "field 'yantingToday' and method 'onClick'");
    target.yantingToday = Utils.castView(view, R.id.yanting_today, "field 'yantingToday'", ImageView.class);
    yantingTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEntryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livelihoodDemands = null;
    target.reportPrize = null;
    target.importantPublicity = null;
    target.signEveryday = null;
    target.yantingToday = null;

    // Each listener is removed before its view is dropped, so the anonymous listeners, which hold
    // the holder, are no longer attached to the views.
    livelihoodDemandsView.setOnClickListener(null);
    livelihoodDemandsView = null;
    reportPrizeView.setOnClickListener(null);
    reportPrizeView = null;
    importantPublicityView.setOnClickListener(null);
    importantPublicityView = null;
    signEverydayView.setOnClickListener(null);
    signEverydayView = null;
    yantingTodayView.setOnClickListener(null);
    yantingTodayView = null;
  }
}
