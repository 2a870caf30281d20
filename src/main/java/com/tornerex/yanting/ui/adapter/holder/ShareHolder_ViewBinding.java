/*
 * Connects a ShareHolder to the views of its item layout and routes their clicks to the holder's
 * handler methods. The constructor looks up each view by resource id and stores most of them in
 * the holder's fields. Ten views, two of which have no holder field, are also kept in private
 * fields here and given a debouncing click listener that calls onlyImgClick, itemClick or imgClick
 * on the holder. unbind reverses this by clearing the holder fields and then detaching each
 * listener, and it may run only once per binding.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class ShareHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; set to null by unbind, so a second unbind call finds it
     * null and throws.
     */
    private ShareHolder target;

    /**
     * Views that carry click listeners, kept so unbind can detach them; li_doup and the
     * single-image view are held only here, because the holder has no field for them.
     */
    private View videoImgClickView;
    private View videoPlayClickView;
    private View img1ClickView;
    private View img2ClickView;
    private View img4ClickView;
    private View img5ClickView;
    private View tvAnchorCommentClickView;
    private View tvReportClickView;
    private View liDoupClickView;
    private View singleImgClickView;

    /**
     * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong
     * class makes ButterKnife throw, and the quoted string names the field or method in that error
     * message.
     */
    @UiThread
    public ShareHolder_ViewBinding(final ShareHolder target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it holds the raw lookup
        // until it is cast into the field and saved as a click view.
        View view;
        target.avatar = Utils.findRequiredViewAsType(source, R.id.item_rebllion_avatar, "field 'avatar'", CustomEXImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.item_rebllion_username, "field 'userName'", CustomFontTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.item_rebllion_time, "field 'time'", CustomFontTextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.item_rebllion_type, "field 'type'", CustomFontTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_title, "field 'content'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_address, "field 'address'", CustomFontTextView.class);
        target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_list, "field 'pic_list'", RecyclerView.class);
        // Found once and then cast, so the same View object receives both the field assignment and
        // the listener.
        view = Utils.findRequiredView(source, R.id.item_rebllion_video_img, "field 'video_img' and method 'onlyImgClick'");
        target.video_img = Utils.castView(view, R.id.item_rebllion_video_img, "field 'video_img'", ImageView.class);
        videoImgClickView = view;
        // The debouncing listener drops a click that arrives before the main thread runs its
        // posted re-enable, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlyImgClick(p0);
            }
        });
        // The play button sends its click to itemClick, while the video image above goes to
        // onlyImgClick.
        view = Utils.findRequiredView(source, R.id.item_rebllion_video_play, "field 'play' and method 'itemClick'");
        target.play = Utils.castView(view, R.id.item_rebllion_video_play, "field 'play'", ImageView.class);
        videoPlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // singleTemp and div_view are bound as plain View, so any view class at these ids is
        // accepted.
        target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
        // The video container and the four-image group are typed only as ViewGroup, so the layout
        // may use any layout class there.
        target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_fl, "field 'video_rl'", ViewGroup.class);
        target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_ll_four, "field 'four_ll'", ViewGroup.class);
        // Of the six picture views only img1, img2, img4 and img5 get a listener, and all four
        // share imgClick, which receives the tapped view; img3 and img6 are bound without one.
        view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img1, "field 'img1' and method 'imgClick'");
        target.img1 = Utils.castView(view, R.id.item_rebllion_pic_img1, "field 'img1'", CustomEXImageView.class);
        img1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img2, "field 'img2' and method 'imgClick'");
        target.img2 = Utils.castView(view, R.id.item_rebllion_pic_img2, "field 'img2'", CustomEXImageView.class);
        img2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick(p0);
            }
        });
        target.img3 = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_img3, "field 'img3'", CustomEXImageView.class);
        view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img4, "field 'img4' and method 'imgClick'");
        target.img4 = Utils.castView(view, R.id.item_rebllion_pic_img4, "field 'img4'", CustomEXImageView.class);
        img4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img5, "field 'img5' and method 'imgClick'");
        target.img5 = Utils.castView(view, R.id.item_rebllion_pic_img5, "field 'img5'", CustomEXImageView.class);
        img5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick(p0);
            }
        });
        target.img6 = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_img6, "field 'img6'", CustomEXImageView.class);
        // The comment, report and li_doup views all route to itemClick, the same handler as the
        // play button.
        view = Utils.findRequiredView(source, R.id.tv_anchor_comment, "field 'tv_anchor_comment' and method 'itemClick'");
        target.tv_anchor_comment = Utils.castView(view, R.id.tv_anchor_comment, "field 'tv_anchor_comment'", CustomFontTextView.class);
        tvAnchorCommentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.tv_anchor_up = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up_share, "field 'tv_anchor_up'", CustomFontTextView.class);
        target.tv_comments_type_new = Utils.findRequiredViewAsType(source, R.id.tv_comments_type_new, "field 'tv_comments_type_new'", CustomFontTextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_comment, "field 'llComment'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'itemClick'");
        target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", CustomFontTextView.class);
        tvReportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.re_tougao = Utils.findRequiredViewAsType(source, R.id.re_tougao, "field 're_tougao'", RelativeLayout.class);
        target.div_view = Utils.findRequiredView(source, R.id.div_view, "field 'div_view'");
        target.iv_reward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'iv_reward'", ImageView.class);
        // Wired for clicks only: the holder has no field for this view, so the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.li_doup, "method 'itemClick'");
        liDoupClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // The single image routes to onlyImgClick, like video_img.
        view = Utils.findRequiredView(source, R.id.item_rebllion_img_single, "method 'onlyImgClick'");
        singleImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlyImgClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field nulled before any clearing, so a repeated unbind
        // fails at the check instead of clearing twice.
        ShareHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every view field set in the constructor is cleared here; a field added to the
        // constructor needs a matching line in this list.
        target.avatar = null;
        target.userName = null;
        target.time = null;
        target.type = null;
        target.content = null;
        target.address = null;
        target.pic_list = null;
        target.video_img = null;
        target.play = null;
        target.singleTemp = null;
        target.video_rl = null;
        target.four_ll = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.img5 = null;
        target.img6 = null;
        target.tv_anchor_comment = null;
        target.tv_anchor_up = null;
        target.tv_comments_type_new = null;
        target.llComment = null;
        target.tv_report = null;
        target.re_tougao = null;
        target.div_view = null;
        target.iv_reward = null;

        // Each listener is removed before its view reference is dropped, so the views stop calling
        // into the holder after unbinding.
        videoImgClickView.setOnClickListener(null);
        videoImgClickView = null;
        videoPlayClickView.setOnClickListener(null);
        videoPlayClickView = null;
        img1ClickView.setOnClickListener(null);
        img1ClickView = null;
        img2ClickView.setOnClickListener(null);
        img2ClickView = null;
        img4ClickView.setOnClickListener(null);
        img4ClickView = null;
        img5ClickView.setOnClickListener(null);
        img5ClickView = null;
        tvAnchorCommentClickView.setOnClickListener(null);
        tvAnchorCommentClickView = null;
        tvReportClickView.setOnClickListener(null);
        tvReportClickView = null;
        liDoupClickView.setOnClickListener(null);
        liDoupClickView = null;
        singleImgClickView.setOnClickListener(null);
        singleImgClickView = null;
    }
}
