/*
 * Assigns the views of a LivingRxActivity to its fields by id, using Butter Knife's lookup
 * helpers, and clears them again on unbind. Every lookup is required and type-checked. A missing
 * id or a view of another type therefore throws IllegalStateException during construction, and
 * fields assigned before that point stay set. Because no listeners are installed, this binding
 * keeps no views of its own, and unbind only nulls the activity's fields.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.tornerex.yanting.R;

public class LivingRxActivity_ViewBinding implements Unbinder {
  private LivingRxActivity target;

  @UiThread
  public LivingRxActivity_ViewBinding(LivingRxActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingRxActivity_ViewBinding(LivingRxActivity target, View source) {
    this.target = target;

    // The quoted description goes into the exception message and names the field whose view was
    // missing or had the wrong type.
    target.container =
        Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'container'", CustomFrameLayout.class);
    target.layTab = Utils.findRequiredViewAsType(source, R.id.living_lay_tab, "field 'layTab'", ViewGroup.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.title_red_base, "field 'layTitle'", ViewGroup.class);
    target.baseLay = Utils.findRequiredViewAsType(source, R.id.living_ac_base, "field 'baseLay'", ViewGroup.class);
    target.topImg =
        Utils.findRequiredViewAsType(source, R.id.living_img_video, "field 'topImg'", CustomEXImageView.class);
    target.intro =
        Utils.findRequiredViewAsType(source, R.id.living_tx_intro, "field 'intro'", CustomFontTextView.class);
    target.date =
        Utils.findRequiredViewAsType(source, R.id.living_sec_date, "field 'date'", CustomFontTextView.class);
    target.liveSource =
        Utils.findRequiredViewAsType(source, R.id.living_sec_source, "field 'liveSource'", CustomFontTextView.class);
    target.tabLive =
        Utils.findRequiredViewAsType(source, R.id.living_tab_room_living, "field 'tabLive'", CustomFontTextView.class);
    target.tabChat =
        Utils.findRequiredViewAsType(source, R.id.living_tab_room_chat, "field 'tabChat'", CustomFontTextView.class);
    target.livtTag =
        Utils.findRequiredViewAsType(source, R.id.living_top_mode, "field 'livtTag'", CustomFontTextView.class);
    target.linear =
        Utils.findRequiredViewAsType(source, R.id.living_scroll_child, "field 'linear'", LinearLayoutCompat.class);
    target.videoContainer =
        Utils.findRequiredViewAsType(source, R.id.living_video_container, "field 'videoContainer'", AbsoluteLayout.class);
    // This field has no counterpart in the LivingActivity binding, so living_lay_video_room must
    // exist in this layout as well.
    target.videoRoomContainer =
        Utils.findRequiredViewAsType(source, R.id.living_lay_video_room, "field 'videoRoomContainer'", AbsoluteLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled before the fields are cleared, any second call throws, and each
    // binding can be unbound only once.
    LivingRxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.layTab = null;
    target.layTitle = null;
    target.baseLay = null;
    target.topImg = null;
    target.intro = null;
    target.date = null;
    target.liveSource = null;
    target.tabLive = null;
    target.tabChat = null;
    target.livtTag = null;
    target.linear = null;
    target.videoContainer = null;
    target.videoRoomContainer = null;
  }
}
