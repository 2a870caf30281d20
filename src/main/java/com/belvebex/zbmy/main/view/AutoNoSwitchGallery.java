/*
 * A banner widget that shows a list of content items as full-width swipeable images with a row of
 * dot indicators, and never advances on its own. Construction inflates the layout, sizes the
 * gallery and loads the selected and unselected dot drawables. setData then either shows the
 * widget and fills it, or hides it and clears the adapter. fillGallery binds a TopGalleryAdapter,
 * builds the dots once and attaches selection and click listeners that receive this view.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.TopGalleryAdapter;
import com.belvebex.zbmy.main.activity.home.BaseSlideActivity;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.BitmapUtil;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class AutoNoSwitchGallery extends BaseFrameLayout {

    TopGallery topGallery;
    TextView topItemTitle;
    LinearLayout lytopNews;

    List<ContentStruct> topGalleryList;
    TopGalleryAdapter adapter;

    Drawable dSelected;
    Drawable dUnselected;
    int currentSelectedIndex;

    ArrayList<CategoryStruct> menuList;

    public AutoNoSwitchGallery(Context context) {
        super(context);
        init(context);
    }

    public AutoNoSwitchGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoNoSwitchGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Runs once from each constructor, after the base constructor has already stored the context.
     */
    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_auto_gallery, this);
        topGallery = (TopGallery) view.findViewById(R.id.top_gallery);
        // full screen width, height at a 640:310 ratio
        topGallery.setLayoutParams(new LinearLayout.LayoutParams(PhoneUtil.getDMWidth(context), PhoneUtil.getDMWidth(context)*310/640));
        lytopNews = (LinearLayout) view.findViewById(R.id.ly_desc_ll);
        topItemTitle = (TextView) view.findViewById(R.id.desc_titl_tv);

        // Both drawables are shared by every dot, so one instance of each is enough.
        if (dSelected==null) {
            dSelected = BitmapUtil.getDrawable(context, R.drawable.p_n_h);
        }
        if (dUnselected==null) {
            dUnselected = BitmapUtil.getDrawable(context, R.drawable.p_n);
        }

        // Only activities that extend BaseSlideActivity have a sliding menu; registering the
        // gallery makes the menu ignore its touches.
        if (context!=null && context instanceof BaseSlideActivity) {
            ((BaseSlideActivity) context).getSlidingMenu().addIgnoredView(topGallery);
        }

    }


    /**
     * 设置（多张）滚动大图(非自动)
     */
    public void setData(List<ContentStruct> topGalleryList,String mLabel,String wCat) {
        // Label and category are stored before the list check, so they are kept even when the list
        // fails ObjTool.isNotNull and the widget hides.
        this.mLabel = mLabel;
        this.wCat = wCat;
        if (ObjTool.isNotNull(topGalleryList)) {
            setVisibility(VISIBLE);
            this.topGalleryList = topGalleryList;
            fillGallery();
        } else {
            this.topGalleryList = null;
            setVisibility(GONE);
            // Clearing the adapter drops the old items, so a hidden widget no longer shows them.
            topGallery.setAdapter(null);
        }
    }





    private void fillGallery() {
        adapter = new TopGalleryAdapter(topGalleryList,context);
        topGallery.setAdapter(adapter);
        // Dots are built only while the row is empty, so a later call keeps the first count; e.g.
        // a first list of 3 items and then one of 5 still shows 3 dots.
        if (lytopNews.getChildCount() == 0) {
            for (int i = 0; i < topGalleryList.size(); i++) {
                ImageView iv = new ImageView(context);
                // Sizes and margins are raw pixels: 15x15 dots with 5 px on the left and 10 px on
                // top.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
                lp.leftMargin = 5;
                lp.topMargin = 10;
                // The first dot starts selected to match the gallery's starting position 0.
                if (i == 0) {
                    iv.setImageDrawable(dSelected);
                } else {
                    iv.setImageDrawable(dUnselected);
                }
                lytopNews.addView(iv, lp);
            }
        }
        // Both listeners receive this view rather than copies of its fields.
        topGallery.setOnItemSelectedListener(new NoSwitchGallerySelectedListener(this));

        topGallery.setOnItemClickListener(new NoSwitchGalleryClickListener(this));
    }
}
