/*
 * The same banner widget, with dot indicators and a 640:310 image area, but it advances one item
 * every 2 seconds while the list has more than one entry. setData stores the list and calls
 * fillGallery. fillGallery binds the adapter, starts the timer, attaches touch, selection and
 * click listeners and builds the dots once. goSwitchGallery posts a single delayed message to
 * galleryHandler, a GallerySwitchHandler built around this view. doSwitch moves the selection one
 * step and calls goSwitchGallery again, so the cycle continues until stopSwitchGallery removes the
 * pending message. Unlike the non-switching variant, it does not register with a sliding menu.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.TopGalleryAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.BitmapUtil;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

import java.util.ArrayList;

public class AutoSwitchGallery extends BaseFrameLayout {

    TopGallery topGallery;
    TextView topItemTitle;
    LinearLayout lytopNews;

    ArrayList<ContentStruct> topGalleryList;
    TopGalleryAdapter adapter;

    Drawable dSelected;
    Drawable dUnselected;
    int currentSelectedIndex;

    ArrayList<CategoryStruct> menuList;

    public AutoSwitchGallery(Context context) {
        super(context);
        init(context);
    }

    public AutoSwitchGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoSwitchGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Runs from each constructor after the field initializers, so galleryHandler already exists by
     * then.
     */
    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_auto_gallery, this);
        topGallery = (TopGallery) view.findViewById(R.id.top_gallery);
        // full screen width, height at a 640:310 ratio
        topGallery.setLayoutParams(new LinearLayout.LayoutParams(PhoneUtil.getDMWidth(context), PhoneUtil.getDMWidth(context)*310/640));
        lytopNews = (LinearLayout) view.findViewById(R.id.ly_desc_ll);
        topItemTitle = (TextView) view.findViewById(R.id.desc_titl_tv);

        if (dSelected==null) {
            dSelected = BitmapUtil.getDrawable(context, R.drawable.p_n_h);
        }
        if (dUnselected==null) {
            dUnselected = BitmapUtil.getDrawable(context, R.drawable.p_n);
        }
    }



    /**
     *
     * 设置（多张）滚动大图
     */
    public void setData(ArrayList<ContentStruct> topGalleryList,String mLabel,String wCat) {
        // Label and category are kept even when the list is rejected and the widget hides.
        this.mLabel = mLabel;
        this.wCat = wCat;
        if (ObjTool.isNotNull(topGalleryList)) {
            setVisibility(VISIBLE);
            this.topGalleryList = topGalleryList;
            fillGallery();
        } else {
            this.topGalleryList = null;
            setVisibility(GONE);
            // No timer is stopped here, so a message posted earlier can still reach doSwitch,
            // which checks the list before acting.
            topGallery.setAdapter(null);
        }
    }



    private void fillGallery() {
        adapter = new TopGalleryAdapter(topGalleryList,context);
        topGallery.setAdapter(adapter);
        // The timer starts before the listeners are attached; it only needs topGalleryList, which
        // setData has already assigned.
        goSwitchGallery();

        topGallery.setOnTouchListener(new GalleryTouchListener(this));


        // Dots are created only when the row is empty, so the count fixed by the first list stays
        // for later lists.
        if (lytopNews.getChildCount() == 0) {
            for (int i = 0; i < topGalleryList.size(); i++) {
                ImageView iv = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
                lp.leftMargin = 5;
                lp.topMargin = 10;
                if (i == 0) {
                    iv.setImageDrawable(dSelected);
                } else {
                    iv.setImageDrawable(dUnselected);
                }
                lytopNews.addView(iv, lp);
            }
        }
        topGallery.setOnItemSelectedListener(new SwitchGallerySelectedListener(this));

        topGallery.setOnItemClickListener(new SwitchGalleryClickListener(this));


    }



    /**
     * The message code lets removeMessages cancel only switch messages.
     */
    final int H_WHAT_SWITCH_GALLERY = 33;


    public void goSwitchGallery() {
        // A single item has nothing to rotate, so no message is posted. The list must be non-null
        // here, or size() throws.
        if (topGalleryList.size() > 1) {
            // Removing the pending message first keeps at most one switch queued, so repeated
            // calls do not speed up the rotation.
            stopSwitchGallery();
            galleryHandler.sendMessageDelayed(
                    galleryHandler.obtainMessage(H_WHAT_SWITCH_GALLERY),
                    2000);
        }
    }

    public void stopSwitchGallery() {
        galleryHandler.removeMessages(H_WHAT_SWITCH_GALLERY);
    }

    private Handler galleryHandler = new GallerySwitchHandler(this);

    // moves to the next item and schedules the following switch
    final void doSwitch() {
        if (ObjTool.isNotNull(topGalleryList)) {
            // Reads the gallery's own position instead of the stored index, so a manual swipe is
            // picked up; e.g. position 2 becomes 3 and is then selected.
            currentSelectedIndex = topGallery.getSelectedItemPosition();
            currentSelectedIndex++;
            topGallery.setSelection(currentSelectedIndex);
            // Rescheduling after each step keeps one switch every 2 seconds.
            goSwitchGallery();
        }
    }







}
