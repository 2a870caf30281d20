/*
 * Finds every view the home page needs by id and writes it into the HomeFragment's fields. Six
 * tappable views are wired to the fragment's single OnClick through debouncing listeners. The
 * clickable views are also kept in this object's own fields, so unbind can remove their listeners.
 * It must be built after the layout is inflated, and unbind must be called once when the views go
 * away; a second call throws.
 */
package com.tornerex.yanting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.tornerex.yanting.R;

/**
 * Binds the home page's views (title bars, column tabs and pages, no-data text) and routes the add, search, retry and look-back taps to OnClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared mark.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can reach the view; the fragment gets its own reference only for
   * add_column and no_data.
   */
  private View viewHomeAddIv;

  private View viewLzHomeSearchIv;

  private View viewHomeSearchIv;

  private View viewHomeNoDataCt;

  private View viewHomeLookBackTv;

  private View viewLzHomeLookBackTv;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing from the
    // layout or the view has another type, so a layout change shows up on the first bind.
    target.home_tablay = Utils.findRequiredViewAsType(source, R.id.home_tablay, "field 'home_tablay'", SlidingTabLayout.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.home_content_ll, "field 'content_ll'", LinearLayout.class);
    target.home_content_vp = Utils.findRequiredViewAsType(source, R.id.home_content_vp, "field 'home_content_vp'", ViewPager.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.home_top, "field 'topLay'", ViewGroup.class);
    target.tabLay = Utils.findRequiredViewAsType(source, R.id.home_top_lay_tab, "field 'tabLay'", ViewGroup.class);
    target.homeLog = Utils.findRequiredViewAsType(source, R.id.title_top_logo, "field 'homeLog'", ImageView.class);
    target.lzhomeLog = Utils.findRequiredViewAsType(source, R.id.lz_title_top_logo, "field 'lzhomeLog'", ImageView.class);
    target.lzLeftLogo = Utils.findRequiredViewAsType(source, R.id.lz_title_left_logo, "field 'lzLeftLogo'", ImageView.class);
    target.lzTitle = Utils.findRequiredViewAsType(source, R.id.lz_home_top, "field 'lzTitle'", RelativeLayout.class);
    target.normalTitle = Utils.findRequiredViewAsType(source, R.id.normal_home_top, "field 'normalTitle'", RelativeLayout.class);
    target.homeLogD = Utils.findRequiredViewAsType(source, R.id.title_top_logo_dingwei, "field 'homeLogD'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", CustomFontTextView.class);
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.home_add_iv, "field 'add_column' and method 'OnClick'");
    // castView checks the type of the view already found, so add_column is both a bound field and
    // a click target.
    target.add_column = Utils.castView(view, R.id.home_add_iv, "field 'add_column'", ImageView.class);
    viewHomeAddIv = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share OnClick, which has to tell them apart by the view's id.
        target.OnClick(p0);
      }
    });
    // Search and look-back appear in both the normal and the lz title bars, and both copies go to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.lz_home_search_iv, "method 'OnClick'");
    viewLzHomeSearchIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_iv, "method 'OnClick'");
    viewHomeSearchIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_no_data_ct, "field 'no_data' and method 'OnClick'");
    target.no_data = Utils.castView(view, R.id.home_no_data_ct, "field 'no_data'", CustomFontTextView.class);
    viewHomeNoDataCt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_look_back_tv, "method 'OnClick'");
    viewHomeLookBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lz_home_look_back_tv, "method 'OnClick'");
    viewLzHomeLookBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared right after this check, so every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment keeps no views after they are gone.
    target.home_tablay = null;
    target.add_column = null;
    target.no_data = null;
    target.content_ll = null;
    target.home_content_vp = null;
    target.topLay = null;
    target.tabLay = null;
    target.homeLog = null;
    target.lzhomeLog = null;
    target.lzLeftLogo = null;
    target.lzTitle = null;
    target.normalTitle = null;
    target.homeLogD = null;
    target.titleTxt = null;

    // Listeners are removed from the views themselves, because each listener holds the target
    // fragment.
    viewHomeAddIv.setOnClickListener(null);
    viewHomeAddIv = null;
    viewLzHomeSearchIv.setOnClickListener(null);
    viewLzHomeSearchIv = null;
    viewHomeSearchIv.setOnClickListener(null);
    viewHomeSearchIv = null;
    viewHomeNoDataCt.setOnClickListener(null);
    viewHomeNoDataCt = null;
    viewHomeLookBackTv.setOnClickListener(null);
    viewHomeLookBackTv = null;
    viewLzHomeLookBackTv.setOnClickListener(null);
    viewLzHomeLookBackTv = null;
  }
}
