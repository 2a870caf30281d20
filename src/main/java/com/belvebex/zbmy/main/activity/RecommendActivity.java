/*
 * Shows the categories under one category id as swipeable pages under a tab indicator. onCreate
 * reads catId and title from the launching intent, then asks CategoryLoadTask for the categories
 * under catId with a fixed field list; onCategoriesLoaded builds one XHomeViewNew page per entry
 * in categories and loads only the first. Swiping to a page or tapping its tab loads that page's
 * category, passing the slide category id found in its itv_other settings and its parent category
 * name from full_path.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.CategoryLoadTask;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ItvOther;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XHomeViewNew;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity {
    private String catId;
    private String title;

    private TextView leftButton;
    private TextView titleView;
    private ViewPager viewPager;

    private ColumnItemView indicator;
    int currentIndex;
    List<View> pages = new ArrayList<View>();//视图集合
    ArrayList<CategoryStruct> categories;//分类集合
    CategoryStruct currentCategory;//当前分类
    ViewPagerAdapter pagerAdapter;//视图页面适配器
    String pageParam = "";//页面参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is null when the intent carries no extras, so this page has to be started
        // with a Bundle holding catId and title.
        catId = bundle.getString("catId");
        title = bundle.getString("title");
        initViews5();
        loadCategories();
    }

    private void initViews5(){
        leftButton = (TextView) findViewById(R.id.headLeft);
        titleView = (TextView) findViewById(R.id.headTitle);
        indicator = (ColumnItemView) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.vp);
        //返回
        leftButton.setOnClickListener(new BackClickListener5(this));
        viewPager.setOnPageChangeListener(new PageChangeListener());
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.headRl);
        // Only theme index 2 changes the header colour; others keep the layout default.
        switch (CustomApplication.themeIndex) {
            case 2:
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
                break;
            default:
                break;
        }
    }

    private void loadCategories() {
        CategoryLoadCallback loadCallback = new CategoryLoadCallback(this);
        CategoryLoadTask task = new CategoryLoadTask(loadCallback);
        // The second argument lists the category fields to fetch.
        task.execute(catId, "catid,catname,child,description,image,itv_setting,itv_other,full_path");
    }

    /**
     * Expects categories to hold at least one entry, since index 0 becomes the starting category;
     * the back icon and title are only set here.
     */
    final void onCategoriesLoaded() {
        leftButton.setBackgroundResource(R.drawable.back_btn_selector);
        titleView.setText(title);
        currentCategory = categories.get(0);
        // dp30 is read in pixels and converted back to dp before the indicator gets it.
        indicator.initColumn(categories, DensityUtil.pxToDp(context, context.getResources().getDimensionPixelOffset(R.dimen.dp30)), new ColumnSelectListener());
        for (int i = 0; i < categories.size(); i++) {
            XHomeViewNew xHomeViewNew = new XHomeViewNew(context);
            // Only the first page loads now, with an empty page parameter; the rest stay empty
            // until selected.
            if (i == 0) {
                xHomeViewNew.loadData(categories.get(i).getCatid(), findSlideCatId(currentCategory), StringTool.getParentCatName(currentCategory.getFull_path()), label, "");
            }
            pages.add(xHomeViewNew);
            // Runs on each pass: the first call creates and attaches the adapter, later calls tell
            // it the page list grew.
            setupPagerAdapter();
        }
    }

    private void setupPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(pages);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the value of the first itv_other entry typed slide_catid, or an empty string when
     * the category or its list is null or nothing matches.
     */
    private String findSlideCatId(CategoryStruct category) {
        if (ObjTool.isNotNull(category) && ObjTool.isNotNull(category.getItv_other())) {
            for (ItvOther io : category.getItv_other()) {
                if (("slide_catid").equals(io.getType())) {
                    return io.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Loads the page each time it is selected, with no check for an earlier load.
     */
    private void switchToPage(int index) {
        currentIndex = index;
        currentCategory = categories.get(index);
        XHomeViewNew xHomeViewNew = (XHomeViewNew) pagerAdapter.getPageView(index);
        xHomeViewNew.loadData(categories.get(index).getCatid(), findSlideCatId(currentCategory), StringTool.getParentCatName(currentCategory.getFull_path()), label, pageParam);
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {//页面选择
            indicator.slidingAround(position);//指标滑动设定
            switchToPage(position);//页面切换设置
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    //-选中栏目的监听
    public class ColumnSelectListener implements ColumnItemView.OnItemSelectedListener {
        @Override
        public void onItemSelected(View view, CategoryStruct category, int index) {
            // When the index differs from the shown page, ViewPager also calls onPageSelected,
            // which moves the indicator and runs switchToPage for the same index.
            viewPager.setCurrentItem(index);//显示下标对应的页面视图
            currentIndex = index;
            currentCategory = categories.get(index);//获取当前分类
            XHomeViewNew xHomeViewNew = (XHomeViewNew) pagerAdapter.getPageView(index);
            xHomeViewNew.loadData(categories.get(index).getCatid(), findSlideCatId(currentCategory), StringTool.getParentCatName(currentCategory.getFull_path()), label, pageParam);
        }
    }

}
