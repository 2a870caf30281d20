/*
 * Wires the views of a LivingActivity to its fields and to its click and check handlers, using
 * Butter Knife's helper methods. The constructor looks up each view by id under a source view,
 * checks its type and stores it in the activity. Where a view has a handler, the constructor also
 * installs a listener that forwards the event to a method on the activity, and keeps that view in
 * a private field. unbind reverses all of this: it clears each activity field and removes each
 * listener it installed, so the views and listeners stop pointing at the activity. The activity's
 * layout must be in place before construction, and unbind may run only once.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.tornerex.yanting.R;

public class LivingActivity_ViewBinding implements Unbinder {
  private LivingActivity target;

  /**
   * Each of these fields holds a view that got a listener in the constructor, so that unbind can
   * remove that listener again. Views that are only assigned to the activity need no such entry.
   */
  private View view2131296852;

  private View view2131296820;

  private View view2131296559;

  private View view2131296521;

  private View view2131296777;

  private View view2131296776;

  private View view2131296848;

  private View view2131296849;

  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if the
    // id is absent under source or the view has another type. The layout therefore has to contain
    // every id used here.
    target.container =
        Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'container'", CustomFrameLayout.class);
    target.layTab = Utils.findRequiredViewAsType(source, R.id.living_lay_tab, "field 'layTab'", ViewGroup.class);
    target.layIntro = Utils.findRequiredViewAsType(source, R.id.living_lay_intro, "field 'layIntro'", ViewGroup.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.title_top_layout, "field 'layTitle'", ViewGroup.class);
    target.baseLay = Utils.findRequiredViewAsType(source, R.id.living_ac_base, "field 'baseLay'", ViewGroup.class);
    target.topImg =
        Utils.findRequiredViewAsType(source, R.id.living_img_video, "field 'topImg'", CustomEXImageView.class);
    target.intro =
        Utils.findRequiredViewAsType(source, R.id.living_tx_intro, "field 'intro'", CustomFontTextView.class);
    target.date =
        Utils.findRequiredViewAsType(source, R.id.living_sec_date, "field 'date'", CustomFontTextView.class);
    target.liveSource =
        Utils.findRequiredViewAsType(source, R.id.living_sec_source, "field 'liveSource'", CustomFontTextView.class);
    target.liveClickCount =
        Utils.findRequiredViewAsType(source, R.id.living_sec_click_count, "field 'liveClickCount'", CustomFontTextView.class);
    target.subscribeLiving =
        Utils.findRequiredViewAsType(source, R.id.living_sub, "field 'subscribeLiving'", Button.class);
    // The lookup is split into findRequiredView and castView so the same view can both be assigned
    // to tabLive and get a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.living_tab_room_living, "field 'tabLive' and method 'tabClick'");
    target.tabLive =
        Utils.castView(view, R.id.living_tab_room_living, "field 'tabLive'", CustomFontTextView.class);
    view2131296852 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. It passes on
    // the clicked view, so tabClick can tell this tab from tabChat, whose listener calls the same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_tab_room_chat, "field 'tabChat' and method 'tabClick'");
    target.tabChat =
        Utils.castView(view, R.id.living_tab_room_chat, "field 'tabChat'", CustomFontTextView.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    target.livtTag =
        Utils.findRequiredViewAsType(source, R.id.living_top_mode, "field 'livtTag'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.living_sec_toggle, "field 'introToggle' and method 'toggleChange'");
    target.introToggle =
        Utils.castView(view, R.id.living_sec_toggle, "field 'introToggle'", CustomCheckBox.class);
    // The cast below assumes CustomCheckBox is a CompoundButton. toggleChange receives the button
    // and its new checked state on every change, including changes made through setChecked in
    // code.
    view2131296559 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.toggleChange(p0,p1);
      }
    });
    target.linear =
        Utils.findRequiredViewAsType(source, R.id.living_scroll_child, "field 'linear'", LinearLayoutCompat.class);
    target.videoContainer =
        Utils.findRequiredViewAsType(source, R.id.living_video_container, "field 'videoContainer'", AbsoluteLayout.class);
    view = Utils.findRequiredView(source, R.id.living_img_play, "field 'img' and method 'click'");
    target.img =
        Utils.castView(view, R.id.living_img_play, "field 'img'", ImageView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // shareClick is also reached from title_top_layout_back below, so it has to branch on the view
    // it is given.
    view = Utils.findRequiredView(source, R.id.title_top_layout_edit, "field 'share' and method 'shareClick'");
    target.share =
        Utils.castView(view, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    target.advanceLayout =
        Utils.findRequiredViewAsType(source, R.id.live_advance_layout, "field 'advanceLayout'", LinearLayout.class);
    target.countDownTime =
        Utils.findRequiredViewAsType(source, R.id.living_count_down, "field 'countDownTime'", CustomFontTextView.class);
    // commentClick is also reached from chat_room_comment below, so it has to tell the two views
    // apart by the argument.
    view = Utils.findRequiredView(source, R.id.comment_layout_doup, "field 'commentDoup' and method 'commentClick'");
    target.commentDoup =
        Utils.castView(view, R.id.comment_layout_doup, "field 'commentDoup'", CustomFontTextView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    target.commentLayout =
            Utils.findRequiredViewAsType(source, R.id.chat_room_comment_layout, "field 'commentLayout'", LinearLayout.class);
    // This view and chat_room_comment are bound to methods only, with no activity field. The
    // private view field is the only reference kept to them for unbinding.
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'shareClick'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_comment, "method 'commentClick'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is read into a local and nulled first, so a second call fails with
    // IllegalStateException instead of running the cleanup again.
    LivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the fields inside the activity sees null.
    target.container = null;
    target.layTab = null;
    target.layIntro = null;
    target.layTitle = null;
    target.baseLay = null;
    target.topImg = null;
    target.intro = null;
    target.date = null;
    target.liveSource = null;
    target.liveClickCount = null;
    target.subscribeLiving = null;
    target.tabLive = null;
    target.tabChat = null;
    target.livtTag = null;
    target.introToggle = null;
    target.linear = null;
    target.videoContainer = null;
    target.img = null;
    target.share = null;
    target.advanceLayout = null;
    target.countDownTime = null;
    target.commentDoup = null;
    target.commentLayout = null;

    // Each anonymous listener captured target, so removing the listeners keeps the views from
    // holding the activity reachable. The order of removal does not matter.
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    ((CompoundButton) view2131296559).setOnCheckedChangeListener(null);
    view2131296559 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
