/*
 * Shows a category's children as swipeable pages under a column strip. Categories are parsed from
 * the cache file named by the intent's catId. Each one becomes a column item and an XHomeViewNew
 * page, but only the first page is loaded when bound. Tapping a column, swiping to a page, or
 * resuming loads that page, passing the device ID only for the category whose ID is "-3". While
 * columnLoaded is false the list is also requested from the network, with JrcdCategoryCallBack
 * handling the result. currentIndex and currentCategory hold the selection that these paths share.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.jalrirex.protollib.util.PhoneTool;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ItvOther;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XHomeViewNew;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.FileTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.ArrayList;
import java.util.List;

public class NXJRCDActivity extends BaseActivity {

    private ColumnItemView columnView = null;
    private ViewPager viewPager = null;
    private List<View> pageViews = null;
    private ViewPagerAdapter pagerAdapter = null;


    boolean columnLoaded = false;
    String catId = "";
    String catJson = "";
    private String title ="";
    /**
     * Index of the selected page. isSpecialCategory reads this field, not its own argument, so
     * callers set it first.
     */
    public int currentIndex=0;
    private CategoryStruct currentCategory=null;
    private List<CategoryStruct> categories = new ArrayList<CategoryStruct>();
    NetCallBack catCallBack = new JrcdCategoryCallBack(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jrcd_new);
        initIntentData();
    }

    private void initIntentData() {
        context=this;
        title = getIntent().getStringExtra("title");
        catId = getIntent().getStringExtra("catId");
        label=title;
        initViews();
        initListeners();
    }

    @Override
    public  void initViews() {
        super.initViews();
        columnView = (ColumnItemView) findViewById(R.id.columnItemView);
        viewPager = (ViewPager) findViewById(R.id.vpViewPager);
    }

    @Override
    public  void initListeners() {
        super.initListeners();
        headerHolder.headLeftTv.setVisibility(View.VISIBLE);
        headerHolder.headTitleTv.setText(title);
        // The page list must exist before the cache is parsed, because bindCategories appends to
        // it.
        pageViews = new ArrayList<View>();
        viewPager.setOnPageChangeListener(new PageSwitchListener());
        // Cached data, if present, is bound first so pages can appear before the network fetch
        // below.
        catJson = FileTool.readFile(AppConstants.CACHE_PATH + catId);
        if (ObjTool.isNotNull(catJson)) {
            parseCategories(catJson);
        }

        if (!columnLoaded) {
            // 执行网络请求拉取数据
            LogUtils.i("TabDjActivity:刷新了栏目");
            fetchData();
        }
    }

    void parseCategories(String json) {
        CategoryListTask parser = new CategoryListTask();
        List<CategoryStruct> cats = parser.parse(json);

        if (ObjTool.isNotNull(cats)) {
            bindCategories(cats);
        }
    }

    /**
     * Replaces the category list and selects the first entry; parseCategories checks the list
     * through ObjTool before calling this. One page per category is appended to pageViews, and
     * only page 0 gets data now; the others load when selected.
     */
    private void bindCategories(List<CategoryStruct> cats) {
        categories.clear();
        categories.addAll(cats);
        currentCategory = categories.get(0);

        // Converts the dp30 dimension from pixels to dip before passing it to the column view.
        int columnItemWidth = DensityUtil.px2dip(context, this.context.getResources().getDimensionPixelOffset(R.dimen.dp30));

        columnView.initColumn(categories, columnItemWidth, new ColumnSelectListener());

        for (int i = 0; i < categories.size(); i++) {

            XHomeViewNew hv = new XHomeViewNew(context);

            if (i == 0) {
                hv.loadData(categories.get(i).getCatid(),getSlideCatId(currentCategory),
                        StringTool.getParentCatName(currentCategory.getFull_path()),label,"");
            }
            pageViews.add(hv);

        }
        setupPagerAdapter();
    }
    /**
     * Returns the value of the first itv_other entry whose type is "slide_catid". Returns an empty
     * string when the category, its list or such an entry is missing.
     */
    private String getSlideCatId(CategoryStruct cs) {

        if (ObjTool.isNotNull(cs) && ObjTool.isNotNull(cs.getItv_other())) {
            for (ItvOther om : cs.getItv_other()) {
                if ("slide_catid".equals(om.getType())) {
                    return om.getValue();
                }
            }
        }
        return "";
    }

    /**
     * 拉去Category列表,以便展现Column,并加载其中的TabContents。
     */
    private void fetchData() {

        // 拉取本地缓存的数据
        String categoriesFromNetwork = FileTool.readFile(AppConstants.CACHE_PATH + catId);
        // 无缓存,则显示Loading
        if (!ObjTool.isNotNull(categoriesFromNetwork)) {
            // The loading view appears only when there is no cache; with a cache, initListeners
            // has already tried to bind pages from it.
            showLoading();
        }

        new CategoryListTask(catCallBack).execute(catId, "catid,catname,child,description,image,itv_setting,itv_other,full_path");
    }
    private String deviceId;

    @Override
    protected void onResume() {
        super.onResume();
        // currentCategory stays null until categories are bound, so nothing reloads before then.
        // After that, each resume reloads the selected page, with the device ID only for category
        // "-3".
        if(ObjTool.isNotNull(currentCategory)) {
            if (isSpecialCategory(currentIndex)) {
                deviceId = PhoneTool.getDeviceId(context);
            } else {
                deviceId="";
            }
            XHomeViewNew xcv = (XHomeViewNew) pagerAdapter.getPageView(currentIndex);
            xcv.loadData(categories.get(currentIndex).getCatid(),getSlideCatId(currentCategory),
                    StringTool.getParentCatName(currentCategory.getFull_path()),label,deviceId);
        }
    }

    /**
     * Reads currentIndex rather than index, and resets currentCategory to that entry as a side
     * effect. Example: with currentIndex 2 and that entry's catid "-3", it returns true.
     */
    private boolean isSpecialCategory(int index) {
        currentCategory = categories.get(currentIndex);
        return "-3".equals(currentCategory.getCatid());
    }

    /**
     * 设置PagerAdapter
     */
    private void setupPagerAdapter() {
        // The adapter is created once; later bindings only call refresh on it.
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.refresh();
        }
    }

    /**
     * Example: title "Today" and column "Sports" give "Today_Sports".
     */
    private String buildLabel(String columnLabel) {
    	return title + "_" + columnLabel;
    }

    /**
     * 列表点击回调
     *
     */
    public class ColumnSelectListener implements ColumnItemView.OnItemSelectedListener {

        @Override
        public void onItemSelected(View v, CategoryStruct cat, int position) {
            // When this changes the page, ViewPager fires onPageSelected, which runs
            // selectCategory for the same position.
            viewPager.setCurrentItem(position);
            // Set before isSpecialCategory runs, because that method reads it.
            currentIndex=position;
            currentCategory=categories.get(position);
            if (isSpecialCategory(position)) {
                deviceId = PhoneTool.getDeviceId(context);
            } else {
                deviceId="";
            }

            ((XHomeViewNew)pagerAdapter.getPageView(position)).loadData(categories.get(position).getCatid(),getSlideCatId(currentCategory),
                    StringTool.getParentCatName(currentCategory.getFull_path()),label,deviceId);
        }
    }

    /**
     * 页面切换监听器
     *
     */
    public class PageSwitchListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.e(title + "----" + position);
            // Keeps the column strip in step with a swipe.
            columnView.slidingAround(position);
            selectCategory(position);
        }
    }

    /**
     * 选择某个Category
     */
    private void selectCategory(int index) {
        // Order matters: currentIndex is set before isSpecialCategory reads it.
        currentIndex=index;
        currentCategory=categories.get(index);
        if (isSpecialCategory(index)) {
            deviceId = PhoneTool.getDeviceId(context);
        } else {
            deviceId="";
        }
        XHomeViewNew xcv = (XHomeViewNew) pagerAdapter.getPageView(index);
        xcv.loadData(categories.get(index).getCatid(),getSlideCatId(currentCategory),
                StringTool.getParentCatName(currentCategory.getFull_path()),label,deviceId);
        // Only this path sends the nav_click action log, labelled with the title and the category
        // name.
        clickInfo.setLabel(buildLabel(currentCategory.getCatname()));
        MATool.getInstance().sendActionLog(context, buildLabel(currentCategory.getCatname()), "nav_click", JSONHelper.toJSON(clickInfo).toString());
    }
}
