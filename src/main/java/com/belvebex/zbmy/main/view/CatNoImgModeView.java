/*
 * Renders one category as a title row, with a "more" link and a horizontal strip of program
 * thumbnails. setCatData sets the title and derives mLabel and wCat from the full path. For each
 * content item in the category's list, it inflates a program_item view with its own click listener
 * and appends it to the container. If there is no list, it hides the scroll strip instead.
 * setListener then wires the "more" title.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.ArrayList;

public class CatNoImgModeView extends BaseFrameLayout {

    TextView titleInfo;
    TextView titleMore;
    LinearLayout container;
    CustomHoriScrollView scrollView;

    public CatNoImgModeView(Context context) {
        super(context);
        init(context);
    }

    public CatNoImgModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CatNoImgModeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_cat_noimg_mode, this,true);
        titleInfo = (TextView) view.findViewById(R.id.item_title_info);
        titleMore = (TextView) view.findViewById(R.id.item_title_more);
        container = (LinearLayout) view.findViewById(R.id.container);
        scrollView = (CustomHoriScrollView) view.findViewById(R.id.hscrollView);
    }


    /**
     * cStruct must be non-null. The container is not cleared here, so a second call appends after
     * the items already present.
     */
    public void setCatData(CategoryStruct cStruct) {
        this.cStruct = cStruct;
        mLabel = StringTool.getParentPath(cStruct.getFull_path());
        wCat = StringTool.getParentCatName(cStruct.getFull_path());
        titleInfo.setText(cStruct.getCatname());
        vList = cStruct.getLists();
        if (ObjTool.isNotNull(vList)) {
            // One LayoutParams instance is shared by every item: wrap width, full height and 10 px
            // margins on each side.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            p.leftMargin = 10;
            p.topMargin = 10;
            p.bottomMargin = 10;
            p.rightMargin = 10;
            for (ContentStruct v : vList) {
                // Inflated without a parent, so the item's layout comes only from the params given
                // to addView.
                View item = LayoutInflater.from(context).inflate(R.layout.program_item, null);
                ImageView piv = (ImageView) item.findViewById(R.id.piv);
                TextView tv = (TextView) item.findViewById(R.id.pdesc);
                tv.setText(v.title);
                CustomApplication.instance.getImageLoader().displayImage(v.thumb, piv, CustomApplication.newsImageOptions,CustomApplication.appState);
                // Each listener is bound to its own content item, so a tap opens that item rather
                // than the last one in the loop.
                item.setOnClickListener(new ProgramItemClickListener(this,v));
                container.addView(item, p);
            }
        } else {
            // Hides the whole strip when there are no items; the other branch never sets it back
            // to visible.
            scrollView.setVisibility(GONE);
        }
        setListener();
    }

    /**
     * Set on every setCatData call, replacing the previous listener.
     */
    void setListener() {
        titleMore.setOnClickListener(new CatMoreClickListener(this));
    }

    CategoryStruct cStruct;
    /**
     * The items last read from the category, kept alongside cStruct.
     */
    ArrayList<ContentStruct> vList;


}
