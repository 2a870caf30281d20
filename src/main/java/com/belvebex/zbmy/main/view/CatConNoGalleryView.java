/*
 * A section that shows only the category list for one category ID, with no gallery. initCatID
 * stores the ID and label, clears the container, and then loads the list. If the ID passes
 * ObjTool.isNotNull, it shows the loading view and starts a CategoryListRequest whose callback is
 * built around this view. Otherwise it logs the missing ID and shows a fixed message through
 * AppTool.tsMsg.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvebex.zbmy.main.loader.CategoryListRequest;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;

public class CatConNoGalleryView extends BaseFrameLayout {

    ArrayList<CategoryStruct> catConList = null;
    LinearLayout mainContainer;

    String tag = "CatConNoGalleryView";

    Context mContext;

    String catID;

    public CatConNoGalleryView(Context context) {
        super(context);
        init(context);
    }

    public CatConNoGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CatConNoGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }



    /**
     * Requires the layout to contain m_container and loading_view; loadingView is the inherited
     * field used by showLoading.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_widget_catcon_no_gallery_view, this);
        mainContainer = (LinearLayout) view.findViewById(R.id.m_container);
        loadingView = view.findViewById(R.id.loading_view);
    }



    /**
     * 传递栏目ID，栏目名称
     */
    public void initCatID(String catID , String mLabel) {
        this.catID = catID;
        this.mLabel = mLabel;
        // Old category views are removed first, so they do not stay on screen while new data loads
        // or when the ID is missing.
        mainContainer.removeAllViews();
        loadCatConData();
    }


    private void loadCatConData() {
        // Without an ID no request is sent and the loading view is never shown, so nothing has to
        // be hidden afterwards.
        if (ObjTool.isNotNull(catID)) {
            LogUtils.d("loadCatConData  not null  catID="+catID);
            showLoading(loadingView);
            new CategoryListRequest(catConListCallBack).execute(catID);
        } else {
            LogUtils.d("loadCatConData is null  catID="+catID);
            AppTool.tsMsg(mContext,"\u680f\u76eeID\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u83b7\u53d6\u6570\u636e");
        }
    }





    /**
     * Built during construction, so the request always has a callback bound to this view.
     */
    NetCallBack catConListCallBack = new NoGalleryCatConListCallBack(this);

}
