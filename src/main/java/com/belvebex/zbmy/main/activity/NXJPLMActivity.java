/*
 * Shows one category's content. The category ID comes from the intent, or from a serialized TvInfo
 * when no ID string was passed. If that ID's cache file parses to at least one category, its name
 * and ID fill the header and CatConNoGalleryView, and a detail request goes to JplmListCallBack. A
 * category-list request is then sent whether or not the cache was found, and its result goes to
 * JplmDetailCallBack. The drop-down popup exists only after createPopup has run.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.view.CatConNoGalleryView;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowJPLMTvFm;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

import java.util.List;

public class NXJPLMActivity extends BaseActivity {

    CatConNoGalleryView catView;
    protected String catCode;

    private TextView headTitleView;
    private CategoryListTask catListParser = null;

    protected CategoryStruct category;
    CharSequence categoryName;
    String catId;
    String catIdArg;
    private String titleArg;
    private View headBar;
    private View leftButton;
    ImageView rightImageView;

    PopupWindowJPLMTvFm tvFmPopup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.x_act_jplm_main);
        initFromIntent();
    }

    private void initFromIntent() {
        context=this;
        // An explicit catId extra wins; the TvInfo ID is used only when this is null.
        catIdArg = getIntent().getStringExtra("catId");
        TvInfo tvInfo = (TvInfo) getIntent().getSerializableExtra("tvInfo");
        if (catIdArg == null && tvInfo != null) {
            catIdArg = tvInfo.getFc_cmsid();
        }
        titleArg = getIntent().getStringExtra("title");
        label=titleArg;

        // Views, listeners and the detail request are set up only when cached data exists. Without
        // a cache, the header and content are left alone here.
        category = findCategory(catIdArg);
        if (ObjTool.isNotNull(category)) {
            categoryName = category.getCatname();
            catId = category.getCatid();
            initViews4();
            initListeners();
            loadDetail();
        }

        loadCategoryData();
    }
    private void loadCategoryData() {
        // Reads the same cache file that findCategory parsed, but only to decide whether to show
        // the loading view.
        String catList = FileTool.readFile(AppConstants.CACHE_PATH + catIdArg);
        // 无缓存,则显示Loading
        if (!ObjTool.isNotNull(catList)) {
            showLoading();
        }
        // 执行网络请求拉取数据
        new CategoryListTask(catDetailCallBack).execute(catIdArg, "catid,catname,child,description,image,itv_setting,itv_other,full_path");
    }

    /**
     * Parses the cache file for catid and returns its first category, or null when parsing yields
     * nothing. The parser is created on first use and reused after that.
     */
    final CategoryStruct findCategory(String catid) {
        CategoryStruct catStruct = null;
        if (!ObjTool.isNotNull(catListParser))
            catListParser = new CategoryListTask();
        String catList = FileTool.readFile(AppConstants.CACHE_PATH + catid);
        List<CategoryStruct> catStructs = catListParser.parse(catList);
        if (ObjTool.isNotNull(catStructs)) {
            catStruct = catStructs.get(0);
        }
        return catStruct;
    }
    /**
     * Looks up the header views and attaches click handlers that receive this activity. It must
     * run before initListeners, which writes headTitleView.
     */
    final void initViews4() {
        catView = (CatConNoGalleryView) findViewById(R.id.catcon_view);

        headBar = findViewById(R.id.headRl);
        leftButton = findViewById(R.id.headLeft);
        headTitleView = (TextView) findViewById(R.id.headTitle);

        leftButton.setOnClickListener(new HeadLeftClickListener(NXJPLMActivity.this));
        rightImageView = (ImageView) findViewById(R.id.headRightImg);
        rightImageView.setOnClickListener(new HeadRightClickListener(NXJPLMActivity.this));
        headTitleView.setOnClickListener(new HeadTitleClickListener(NXJPLMActivity.this));
    }

    @Override
    public void initListeners() {
        // Both failure branches show a message and finish. This is reached only after a cached
        // category was found, so the name and ID come from that cache entry.
        if (ObjTool.isNotNull(categoryName)) {
            headTitleView.setText(categoryName);

            // load detail
            if (ObjTool.isNotNull(catId)) {
                initCatView();
            } else {
                AppTool.tsMsg(context, "栏目ID为空,无法获取数据");
                finish();
            }

        } else {
            AppTool.tsMsg(context, "未选择频道");
            finish();
        }
    }

    private void initCatView() {
        // The label joins the activity label and the category name with an underscore. Example:
        // "Shows" and "News" give "Shows_News".
        catView.initCatID(catId, label + "_" + categoryName);
    }

    /**
     * 向下展开PopupWindow
     */
    public void showDropDown() {
        // Does nothing until createPopup has built the popup. When the popup opens, the header
        // arrow switches to the up image.
        if (tvFmPopup != null) {
            tvFmPopup.showAsDropDown(headBar);
            rightImageView.setImageResource(R.drawable.array_jplm_up);
        }
    }

    /**
     * 初始化PopupWindow
     */
    final void createPopup() {
        // Uses catIdArg from the intent, not the catId read from the cache.
        tvFmPopup = new PopupWindowJPLMTvFm(this, new TvFmPopupListener(this),catIdArg);

        // Lets the popup take keyboard input; the window is resized rather than covered when the
        // soft keyboard opens.
        tvFmPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        tvFmPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvFmPopup.setOnDismissListener(new PopupDismissListener(NXJPLMActivity.this));

    }


    /**
     * 拉取Category详细信息
     */
    public void loadDetail() {
        // Asks for fewer fields than loadCategoryData does for the same ID.
        new CategoryListTask(catListCallBack).execute(catIdArg, "catid,catname,child,full_path");
    }

    NetCallBack catDetailCallBack = new JplmDetailCallBack(this);

    /**
     * category回调
     */
    NetCallBack catListCallBack = new JplmListCallBack(this);


}
