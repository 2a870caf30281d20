/*
 * A screen section that loads a batch of gallery content for one gallery ID and a category list
 * for one category ID. It then shows the gallery in an AutoSwitchGallery and the categories in a
 * container beneath it. loadData stores the IDs and label, shows the loading view and starts a
 * ContentListTask. The two NetCallBack fields are built around this view. loadMenusData requests
 * the category list. updateConListData hides the loading view and renders from topGalleryList and
 * catConList, which must be set before it runs.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.CategoryListRequest;
import com.belvebex.zbmy.main.loader.ContentListTask;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;

import java.util.ArrayList;

public class CCatConGalleryView extends BaseFrameLayout {

    ArrayList<CategoryStruct> catConList = null;
    ArrayList<ContentStruct> topGalleryList;
    LinearLayout mainContainer;


    AutoSwitchGallery gallery;


    /**
     * Holds the same context as the inherited context field; both are set when the view is
     * constructed.
     */
    Context mContext;

    String catID;
    String galleryID;

    public CCatConGalleryView(Context context) {
        super(context);
        init(context);
    }

    public CCatConGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CCatConGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }



    /**
     * The auto-switching gallery and the loading view come from the inflated layout, so their IDs
     * must exist in it.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_widget_catcon_gallery_view, this);
        gallery = (AutoSwitchGallery) view.findViewById(R.id.auto_gallery);
        mainContainer = (LinearLayout) view.findViewById(R.id.m_container);
        loadingView = view.findViewById(R.id.loading_view);
    }


    /**
     * 传递栏目ID、大图ID、名称
     */
     public void loadData(String catID,String galleryID,String mLabel) {
         this.catID = catID;
         this.galleryID = galleryID;
         this.mLabel = mLabel;
         loadGalleryData();
    }



    private void loadGalleryData() {
        showLoading(loadingView);
        // Passes the gallery ID, the string "1", the first entry of AppConstants.contentTypes and
        // 20, in that order, to the content task.
        new ContentListTask(conListCallBack).execute(galleryID, "1", AppConstants.contentTypes[0], 20);
    }


    /**
     * Created as a field initializer, so the callback exists before init runs and before any
     * request is sent.
     */
    NetCallBack conListCallBack = new GalleryConListCallBack(this);

    final void loadMenusData() {
        new CategoryListRequest(catConListCallBack).execute(catID);
    }


    NetCallBack catConListCallBack = new GalleryCatConListCallBack(this);

    void updateConListData() {
        disLoading(loadingView);
        // The gallery's category string is the label followed by an underscore and a fixed suffix.
        gallery.setData(topGalleryList,mLabel,mLabel + "_\u5927\u56fe\u63a8\u8350");
        // Uses the inherited context; category views are added to mainContainer.
        LoginChecker.fillCategoryViews(context, mainContainer, catConList);
    }
}
