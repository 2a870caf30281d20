/*
 * Wires a LiveRoomDynamicHolder to the views of one list item. The constructor looks up each view
 * by id inside the item's root, stores it in a field of the holder, and attaches click listeners
 * that forward to the holder's handler methods. The nine image views share three handlers in
 * groups of three: img1–img3 call imgClick1, img4–img6 call imgClick2, and img7–img9 call
 * imgClick3. The play button, the single image and one view bound only for its click each have
 * their own wiring. Every view that gets a listener is also kept in a field here so unbind can
 * detach it later, and unbind may run only once.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class LiveRoomDynamicHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    private LiveRoomDynamicHolder target;

    /**
     * Each view field below keeps a reference to a clickable view so unbind can clear its
     * listener. The view bound only for its click has no holder field and is reachable only
     * through view2131296994.
     */
    private View view2131296995;

    private View view2131296823;

    private View view2131296824;

    private View view2131296825;

    private View view2131296826;

    private View view2131296827;

    private View view2131296828;

    private View view2131296829;

    private View view2131296830;

    private View view2131296831;

    private View view2131296836;

    private View view2131296994;

    /**
     * Every lookup throws IllegalStateException when its id is missing from source, and the
     * message names the field or method from the description string. A layout lacking any of these
     * ids therefore fails at bind time rather than at first use.
     */
    @UiThread
    public LiveRoomDynamicHolder_ViewBinding(final LiveRoomDynamicHolder target, View source) {
        this.target = target;

        // view is reused for each clickable lookup: the view is found once, cast for the holder
        // field, remembered for unbind, then given its listener.
        View view;
        target.time = Utils.findRequiredViewAsType(source, R.id.item_live_room_time, "field 'time'", CustomFontTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.item_live_room_content, "field 'content'", CustomFontTextView.class);
        // up, top and bottom stay plain View, so any widget type at these ids is accepted. The
        // typed lookups around them throw if the view cannot be cast.
        target.up = Utils.findRequiredView(source, R.id.item_live_room_dv_top, "field 'up'");
        target.top = Utils.findRequiredView(source, R.id.item_live_room_divider, "field 'top'");
        target.bottom = Utils.findRequiredView(source, R.id.item_live_room_dv_bottom, "field 'bottom'");
        target.imgListLay = Utils.findRequiredViewAsType(source, R.id.item_live_room_imgs_list, "field 'imgListLay'", ViewGroup.class);
        target.imgLay = Utils.findRequiredViewAsType(source, R.id.item_live_room_imgs, "field 'imgLay'", ViewGroup.class);
        target.imgLay1 = Utils.findRequiredViewAsType(source, R.id.item_live_room_imgs1, "field 'imgLay1'", ViewGroup.class);
        target.imgLay2 = Utils.findRequiredViewAsType(source, R.id.item_live_room_imgs2, "field 'imgLay2'", ViewGroup.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both uses of the id.
        view = Utils.findRequiredView(source, R.id.item_live_room_play, "field 'playBtn' and method 'playCLick'");
        // castView checks the type separately from the lookup, so a wrong type is reported against
        // the field even though the same view also serves the click method.
        target.playBtn = Utils.castView(view, R.id.item_live_room_play, "field 'playBtn'", ImageView.class);
        view2131296836 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread, so a quick double tap reaches playCLick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_live_room_img1, "field 'img1' and method 'imgClick1'");
        target.img1 = Utils.castView(view, R.id.item_live_room_img1, "field 'img1'", ImageView.class);
        view2131296823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so the shared handler imgClick1 can tell img1, img2 and
                // img3 apart by id.
                target.imgClick1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_live_room_img2, "field 'img2' and method 'imgClick1'");
        target.img2 = Utils.castView(view, R.id.item_live_room_img2, "field 'img2'", ImageView.class);
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_live_room_img3, "field 'img3' and method 'imgClick1'");
        target.img3 = Utils.castView(view, R.id.item_live_room_img3, "field 'img3'", ImageView.class);
        view2131296825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick1(p0);
            }
        });
        // From img4 onward the handler switches to imgClick2. The grouping in these calls decides
        // which image reaches which handler.
        view = Utils.findRequiredView(source, R.id.item_live_room_img4, "field 'img4' and method 'imgClick2'");
        target.img4 = Utils.castView(view, R.id.item_live_room_img4, "field 'img4'", ImageView.class);
        view2131296826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_live_room_img5, "field 'img5' and method 'imgClick2'");
        target.img5 = Utils.castView(view, R.id.item_live_room_img5, "field 'img5'", ImageView.class);
        view2131296827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_live_room_img6, "field 'img6' and method 'imgClick2'");
        target.img6 = Utils.castView(view, R.id.item_live_room_img6, "field 'img6'", ImageView.class);
        view2131296828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick2(p0);
            }
        });
        // img7 to img9 go to imgClick3, the same handler given later to the view at
        // iv_item_live_room_only.
        view = Utils.findRequiredView(source, R.id.item_live_room_img7, "field 'img7' and method 'imgClick3'");
        target.img7 = Utils.castView(view, R.id.item_live_room_img7, "field 'img7'", ImageView.class);
        view2131296829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick3(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_live_room_img8, "field 'img8' and method 'imgClick3'");
        target.img8 = Utils.castView(view, R.id.item_live_room_img8, "field 'img8'", ImageView.class);
        view2131296830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick3(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_live_room_img9, "field 'img9' and method 'imgClick3'");
        target.img9 = Utils.castView(view, R.id.item_live_room_img9, "field 'img9'", ImageView.class);
        view2131296831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick3(p0);
            }
        });
        // ivSingle is the only view wired to singleClick.
        view = Utils.findRequiredView(source, R.id.iv_item_live_room_single, "field 'ivSingle' and method 'singleClick'");
        target.ivSingle = Utils.castView(view, R.id.iv_item_live_room_single, "field 'ivSingle'", ImageView.class);
        view2131296995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.singleClick(p0);
            }
        });
        // This view is bound for its click only and the holder gets no field for it. The listener
        // and this reference are all that tie it to the holder.
        view = Utils.findRequiredView(source, R.id.iv_item_live_room_only, "method 'imgClick3'");
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClick3(p0);
            }
        });
    }

    /**
     * Clears the holder's fields first and then the listeners. Detaching the listeners matters
     * because each anonymous listener captures target and would otherwise keep the holder
     * reachable from its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveRoomDynamicHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.content = null;
        target.up = null;
        target.top = null;
        target.bottom = null;
        target.imgListLay = null;
        target.imgLay = null;
        target.imgLay1 = null;
        target.imgLay2 = null;
        target.playBtn = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.img5 = null;
        target.img6 = null;
        target.img7 = null;
        target.img8 = null;
        target.img9 = null;
        target.ivSingle = null;

        // Listeners are removed through the stored views rather than the holder fields, because
        // those fields are already null here and one view never had a holder field.
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131296827.setOnClickListener(null);
        view2131296827 = null;
        view2131296828.setOnClickListener(null);
        view2131296828 = null;
        view2131296829.setOnClickListener(null);
        view2131296829 = null;
        view2131296830.setOnClickListener(null);
        view2131296830 = null;
        view2131296831.setOnClickListener(null);
        view2131296831 = null;
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
    }
}
