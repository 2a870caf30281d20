/*
 * Renders one category as a card with an image, name, description, optional live-time text and an
 * optional Weibo link. setCatData fills the views from a CategoryStruct and derives mLabel and
 * wCat from the category's full path. It then attaches one click listener to the whole card and
 * one to the Weibo text, both receiving this view.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

public class CatImgModeView extends BaseFrameLayout {

    View view;
    TextView catNameTv;
    TextView timeTv;
    TextView timeStrTv;
    TextView descTv;
    TextView weiboTv;
    ImageView imgTv;

    public CatImgModeView(Context context) {
        super(context);
        init(context);
    }

    public CatImgModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CatImgModeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Inflates with attachToRoot true, so the returned view is this layout, and the card click
     * listener covers the whole widget.
     */
    private void init(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.widget_cat_img_mode, this,true);
        catNameTv = (TextView) view.findViewById(R.id.cat_name_tv);
        timeTv = (TextView) view.findViewById(R.id.time_tv);
        timeStrTv = (TextView) view.findViewById(R.id.time_str_tv);
        descTv = (TextView) view.findViewById(R.id.cat_desc_tv);
        weiboTv = (TextView) view.findViewById(R.id.webo_tv);
        imgTv = (ImageView) view.findViewById(R.id.cat_img_iv);
    }


    /**
     * cStruct must be non-null, since its fields are read right away.
     */
    public void setCatData(CategoryStruct cStruct) {
        this.cStruct = cStruct;
        // Both values come from the full path through StringTool: the parent path becomes the
        // label and the parent name becomes the category.
        mLabel = StringTool.getParentPath(cStruct.getFull_path());
        wCat = StringTool.getParentCatName(cStruct.getFull_path());
        // The image is loaded through the application-wide image loader, with the shared news
        // options and app state.
        CustomApplication.instance.getImageLoader().displayImage(cStruct.getImage(), imgTv, CustomApplication.newsImageOptions,CustomApplication.appState);
        catNameTv.setText(cStruct.getCatname());
        descTv.setText(cStruct.getDescription());
        // The first entry goes to the label text and the second, if present, to the time text;
        // with one entry timeTv keeps its previous text. This branch does not set either view back
        // to VISIBLE.
        if (ObjTool.isNotNull(cStruct.liveTimeStr)) {
            timeStrTv.setText(cStruct.liveTimeStr[0]);
            if (cStruct.liveTimeStr.length > 1) {
                timeTv.setText(cStruct.liveTimeStr[1]);
            }
        } else {
            timeTv.setVisibility(GONE);
            timeStrTv.setVisibility(GONE);
        }
        // The Weibo link is shown only when a URL is present.
        if (ObjTool.isNotNull(cStruct.weiboUrl)) {
            weiboTv.setVisibility(VISIBLE);
        } else {
            weiboTv.setVisibility(GONE);
        }
        setListener();
    }


    /**
     * Called on every setCatData, replacing any earlier listeners.
     */
    void setListener() {
        view.setOnClickListener(new CatImgClickListener(this));
        weiboTv.setOnClickListener(new CatImgWeiboClickListener(this));
    }

    /**
     * Holds the category bound by the last setCatData call.
     */
    CategoryStruct cStruct;

}
