/*
 * Binds an activity's views and click handlers with ButterKnife, and releases them again. The
 * two-argument constructor looks up each required view under the given root and stores it in a
 * field of the target. It also attaches debounced click listeners that forward the clicked view to
 * one of the activity's handler methods. The one-argument form uses the window's decor view as
 * that root, so the activity's content must already be set. unbind() must come after construction
 * and only once; it nulls the target's fields and removes every listener attached here.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.widget.BasePlayerView;

public class NewesDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null from construction until unbind(), and null is how
   * unbind() detects that bindings were already cleared.
   */
  private NewesDetailActivity target;

  /**
   * This and the other eleven View fields each keep a view that received a click listener in the
   * constructor, so unbind() can detach that listener later; several of them have no matching
   * field on the activity.
   */
  private View view2131296474;

  private View view2131296472;

  private View view2131296471;

  private View view2131297252;

  private View view2131297254;

  private View view2131296469;

  private View view2131296473;

  private View view2131297240;

  private View view2131297289;

  private View view2131297268;

  private View view2131297269;

  private View view2131297244;

  /**
   * Searches the whole window, from its decor view, for every id, so each must be present in the
   * inflated layout or the lookup throws.
   */
  @UiThread
  public NewesDetailActivity_ViewBinding(NewesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view; each required lookup throws IllegalStateException naming the quoted
   * field or method when an id is missing or the view has the wrong type.
   */
  @UiThread
  public NewesDetailActivity_ViewBinding(final NewesDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener, since such views are looked up
    // untyped first and cast separately.
    View view;
    // Plain field bindings use a single typed lookup; the quoted text only feeds the error
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.newes_detail_content, "field 'contentLay'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_base_lay, "field 'titleLay'", ViewGroup.class);
    target.commentLay = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_lay, "field 'commentLay'", ViewGroup.class);
    target.topttLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_ttlay, "field 'topttLay'", ViewGroup.class);
    target.audioLay = Utils.findRequiredViewAsType(source, R.id.news_detail_top_audio_lay, "field 'audioLay'", ViewGroup.class);
    target.videoLay = Utils.findRequiredViewAsType(source, R.id.news_detail_video_container, "field 'videoLay'", AbsoluteLayout.class);
    target.audioPlayLay = Utils.findRequiredViewAsType(source, R.id.news_detail_audio_player_lay, "field 'audioPlayLay'", AbsoluteLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.news_detail_top_img, "field 'topImg'", CustomEXImageView.class);
    target.newes_title = Utils.findRequiredViewAsType(source, R.id.newes_detail_title, "field 'newes_title'", CustomFontTextView.class);
    target.newes_time = Utils.findRequiredViewAsType(source, R.id.newes_detail_time, "field 'newes_time'", CustomFontTextView.class);
    target.newes_clickCount = Utils.findRequiredViewAsType(source, R.id.newes_detail_click_count, "field 'newes_clickCount'", CustomFontTextView.class);
    target.newes_source = Utils.findRequiredViewAsType(source, R.id.newes_detail_source, "field 'newes_source'", CustomFontTextView.class);
    target.voteTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_vote_title, "field 'voteTitle'", CustomFontTextView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.news_detail_web_container, "field 'webContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.news_detail_top_toolbar, "field 'toolbar'", Toolbar.class);
    // The write-comment view is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.comment_layout_write_comment, "field 'comment_et' and method 'newesClick'");
    target.comment_et = Utils.castView(view, R.id.comment_layout_write_comment, "field 'comment_et'", CustomFontTextView.class);
    // Kept so unbind() can remove this listener.
    view2131296474 = view;
    // The debouncing listener drops a click that arrives while any debounced listener is still
    // disabled from an earlier click. The re-enable is posted to the main thread, so a double tap
    // within one frame runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final constructor parameter, not this.target, so it
        // keeps calling the activity until unbind() removes it.
        target.newesClick(p0);
      }
    });
    target.opinion_ll = Utils.findRequiredViewAsType(source, R.id.newes_detail_opinion_ll, "field 'opinion_ll'", LinearLayout.class);
    target.commentShowedLay = Utils.findRequiredViewAsType(source, R.id.ll, "field 'commentShowedLay'", ViewGroup.class);
    target.editorLay = Utils.findRequiredViewAsType(source, R.id.news_detail_lay_editor, "field 'editorLay'", ViewGroup.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.news_detail_editor, "field 'editor'", CustomFontTextView.class);
    // The comment count, the doup view and the vote button also route to newesClick, which
    // receives the clicked view and must tell these four sources apart from it.
    view = Utils.findRequiredView(source, R.id.comment_layout_number, "field 'comment_number' and method 'newesClick'");
    target.comment_number = Utils.castView(view, R.id.comment_layout_number, "field 'comment_number'", CustomFontTextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_doup, "field 'comment_doup' and method 'newesClick'");
    target.comment_doup = Utils.castView(view, R.id.comment_layout_doup, "field 'comment_doup'", CustomFontTextView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    // The vote button gets both a field and the same newesClick handler as the comment-bar views
    // above.
    view = Utils.findRequiredView(source, R.id.newes_detail_vote, "field 'voteBtn' and method 'newesClick'");
    target.voteBtn = Utils.castView(view, R.id.newes_detail_vote, "field 'voteBtn'", CustomFontTextView.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newesClick(p0);
      }
    });
    // The audio play image is the only view wired to audioPlayClick.
    view = Utils.findRequiredView(source, R.id.news_detail_audio_play, "field 'audioPlayImg' and method 'audioPlayClick'");
    target.audioPlayImg = Utils.castView(view, R.id.news_detail_audio_play, "field 'audioPlayImg'", ImageView.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioPlayClick(p0);
      }
    });
    // The collect button is bound as a plain TextView, and its topClick handler is shared with the
    // back, share and font-size views bound further down.
    view = Utils.findRequiredView(source, R.id.comment_layout_collection, "field 'mBtnCollect' and method 'topClick'");
    target.mBtnCollect = Utils.castView(view, R.id.comment_layout_collection, "field 'mBtnCollect'", TextView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    target.vote_list = Utils.findRequiredViewAsType(source, R.id.news_detail_vote_list, "field 'vote_list'", RecyclerView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.newes_detail_comment_list, "field 'comment_list'", RecyclerView.class);
    target.newes_list = Utils.findRequiredViewAsType(source, R.id.newes_detail_relate_list, "field 'newes_list'", RecyclerView.class);
    target.relate_title = Utils.findRequiredViewAsType(source, R.id.news_detail_news_title, "field 'relate_title'", CustomFontTextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.news_detail_audio_time_played, "field 'audioTime'", CustomFontTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.can_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.news_detail_player, "field 'videoPlayer'", BasePlayerView.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.news_detail_bottom_space, "field 'bottomSpace'", Space.class);
    // The voice-play layout is the only view routed to OnClick; its icon and text below are bound
    // as fields without listeners.
    view = Utils.findRequiredView(source, R.id.news_voice_play_layout, "field 'voicePlayLayout' and method 'OnClick'");
    target.voicePlayLayout = Utils.castView(view, R.id.news_voice_play_layout, "field 'voicePlayLayout'", LinearLayout.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.voicePlayIcon = Utils.findRequiredViewAsType(source, R.id.news_voice_play_icon, "field 'voicePlayIcon'", ImageView.class);
    target.voicePlayText = Utils.findRequiredViewAsType(source, R.id.news_voice_play, "field 'voicePlayText'", CustomFontTextView.class);
    // Views bound only for a click have no activity field, so the stored View field is the only
    // reference kept to them.
    view = Utils.findRequiredView(source, R.id.news_detail_top_shrink_play, "method 'topttClick'");
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topttClick(p0);
      }
    });
    // Both shrink views call topttClick, so that handler sees either view as its argument.
    view = Utils.findRequiredView(source, R.id.news_detail_top_shrink_tx, "method 'topttClick'");
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topttClick(p0);
      }
    });
    // The back view is one of four sources for topClick.
    view = Utils.findRequiredView(source, R.id.newes_detail_back, "method 'topClick'");
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    // The share view is a further topClick source.
    view = Utils.findRequiredView(source, R.id.comment_layout_share, "method 'topClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    // The font-size view is the last view bound; it too calls topClick.
    view = Utils.findRequiredView(source, R.id.newes_detail_font_size, "method 'topClick'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so it can be cleared before the individual fields are
    // released.
    NewesDetailActivity target = this.target;
    // A second unbind() fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind() call fail fast.
    this.target = null;

    // Drops the activity's references to its views so they are no longer reachable through it
    // after unbind.
    target.refreshLayout = null;
    target.contentLay = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.titleLay = null;
    target.commentLay = null;
    target.topttLay = null;
    target.audioLay = null;
    target.videoLay = null;
    target.audioPlayLay = null;
    target.topImg = null;
    target.newes_title = null;
    target.newes_time = null;
    target.newes_clickCount = null;
    target.newes_source = null;
    target.voteTitle = null;
    target.webContainer = null;
    target.toolbar = null;
    target.comment_et = null;
    target.opinion_ll = null;
    target.commentShowedLay = null;
    target.editorLay = null;
    target.editor = null;
    target.comment_number = null;
    target.comment_doup = null;
    target.voteBtn = null;
    target.audioPlayImg = null;
    target.mBtnCollect = null;
    target.vote_list = null;
    target.comment_list = null;
    target.newes_list = null;
    target.relate_title = null;
    target.audioTime = null;
    target.scrollView = null;
    target.videoPlayer = null;
    target.bottomSpace = null;
    target.voicePlayLayout = null;
    target.voicePlayIcon = null;
    target.voicePlayText = null;

    // Removing each listener breaks the link from a view back to the activity, because every
    // listener holds the captured target.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
  }
}
