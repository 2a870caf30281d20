/*
 * Shows a news section as swipeable tabs: the LeftMenu passed in the intent under "item" supplies
 * the title and the id used to fetch its categories. The category list is trimmed and turned into
 * one XHomeViewNew page per category, and a ColumnItemView tab strip is kept in step with the
 * ViewPager. The lists categories and pageViews share the same index, so a tab position, a pager
 * position and a category position all name the same entry. Only the first page loads at build
 * time; every other page loads its content when it is selected, and each selection sends a
 * "nav_click" action log.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ItvOther;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.CategoryTagUtil;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XHomeViewNew;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.ArrayList;
import java.util.List;

public class TouTiaoActivity extends Activity {

    LeftMenu leftMenu;

    private TextView headLeftTv, headTitleTv;

    private ColumnItemView columnView;

    ProgressBar progressBar;
    LinearLayout contentLayout;

    private ViewPager viewPager;
    private List<CategoryStruct> categories = new ArrayList<>(); // 所有栏目

    private CategoryStruct currentCategory = null;

    private ViewPagerAdapter pagerAdapter = null;
    private List<View> pageViews = null;

    private String slideCatId;

    private OnClickInfo clickInfo;

    private int currentPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_tiao);
        // Must run before initViews and loadCategories, because both read leftMenu.
        leftMenu = (LeftMenu) getIntent().getSerializableExtra("item");
        initViews();
        loadCategories();
    }

    private void initViews() {
        clickInfo=new OnClickInfo();
        headTitleTv = (TextView) findViewById(R.id.headTitle);
        headLeftTv = (TextView) findViewById(R.id.headLeft);
        headTitleTv.setText(leftMenu.getName());
        headLeftTv.setBackgroundResource(R.drawable.back_btn_selector);
        headLeftTv.setOnClickListener(new TouTiaoBackListener(this));
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        columnView = (ColumnItemView) findViewById(R.id.columnItemView);
        viewPager = (ViewPager) findViewById(R.id.vpViewPager);
        viewPager.setOnPageChangeListener(new TouTiaoPageListener());


        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.headRl);
        // Only theme 2 recolours the title bar; all other themes keep the layout's colour.
        switch (CustomApplication.themeIndex) {
            case 2:
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));

                break;
            default:
                break;
        }
    }

    private void loadCategories() {
        // Starts a fresh page list; showCategories appends one view per category to it.
        pageViews = new ArrayList<>();

        CategoryCallBack callBack = new CategoryCallBack(this);
        // Uses the menu's type value as the category id and asks for a comma-separated list of
        // fields.
        new CategoryListTask(callBack).execute(leftMenu.getType_value(), "catid,catname,child,description,image,itv_setting,itv_other,full_path");
    }

    /**
     * Changes the passed list in place: it may append a tab and remove one before copying it into
     * categories.
     */
    void showCategories(List<CategoryStruct> cats) {
        // Themes 1 and 5 get an extra last tab with catid "-3", which is the guess-you-like page.
        if (CustomApplication.themeIndex == 1 || CustomApplication.themeIndex == 5) {
            CategoryStruct guessLikePage = new CategoryStruct();
            guessLikePage.setCatid("-3");
            guessLikePage.setCatname("猜你喜欢");
            cats.add(guessLikePage);
        }
        // category "145" is left out of the tabs
        List<CategoryStruct> childCat = new ArrayList<>();
        for (CategoryStruct tempC : cats) {
            if (tempC.getCatid().equals("145")) {
                childCat.add(tempC);
            }
        }
        // Only the first entry with catid "145" is removed, because remove is called once with
        // childCat.get(0).
        if (ObjTool.isNotNull(childCat)) {
            cats.remove(childCat.get(0));
        }
        this.categories.clear();
        this.categories.addAll(cats);
        // 初始化各个选项卡
        currentCategory = categories.get(0);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp30);
        // The dp30 dimension is read in pixels and converted to dp before it is passed to the tab
        // strip.
        padding = DensityUtil.px2dp(this, padding);
        columnView.initColumn(categories, padding, new TouTiaoColumnListener());
        XHomeViewNew home;
        for (int i = 0; i < categories.size(); i++) {
            home = new XHomeViewNew(this);
            // Only page 0 gets data and a log entry now; the other pages stay empty until
            // selectPage or a tab click loads them.
            if (i == 0) {
                home.loadData(categories.get(i).getCatid(), getSlideCatId(categories.get(i)), StringTool.getParentCatName(categories.get(i).getFull_path()), leftMenu.getName(), "");
                clickInfo.setLabel(categories.get(i).getCatname());
                MATool.getInstance().sendActionLog(this,"头条","nav_click",JSONArray.toJSONString(clickInfo));
            }
            pageViews.add(home);

        }
        refreshPager();
    }

    // the "guess you like" tab has catid "-3"
    private boolean isGuessPage(int pos) {
        // Reads currentPos and ignores pos, so callers must set currentPos first. It also
        // overwrites currentCategory.
        currentCategory = categories.get(currentPos);
        return "-3".equals(currentCategory.getCatid());
    }


    /**
     * Returns the value of the first itv_other entry whose type is "slide_catid". Returns "" when
     * the category, its itv_other list or a matching entry is missing.
     */
    private String getSlideCatId(CategoryStruct categoryStruct) {
        if (!ObjTool.isNotNull(categoryStruct) || !ObjTool.isNotNull(categoryStruct.getItv_other()))
            return "";
        for (ItvOther temp : categoryStruct.getItv_other()) {
            if ("slide_catid".equals(temp.getType())) {
                return temp.getValue();
            }
        }
        return "";

    }

    private void refreshPager() {
        // The first call creates and attaches the adapter; later calls only refresh it over the
        // same pageViews list.
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.refresh();
        }
    }


    public class TouTiaoPageListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Moves the tab strip first, so that swiping and the tab highlight stay aligned.
            columnView.slidingAround(position);
            selectPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    private void selectPage(int position) {
        this.currentPos = position;

        currentCategory = categories.get(position);
        // On the guess page the extra argument is the stored guess tags; on every other page it is
        // "".
        if (isGuessPage(position)) {
            slideCatId = CategoryTagUtil.getGuessTags(this);
        } else {
            slideCatId = "";
        }

        // A category named "绵广" is never reloaded here, although it is still logged below.
        if (!"绵广".equals(currentCategory.getCatname())) {
            ((XHomeViewNew) pagerAdapter.getPageView(position)).loadData(currentCategory.getCatid()
                    , getSlideCatId(currentCategory), StringTool.getParentCatName(currentCategory.getFull_path()), leftMenu.getName(), slideCatId);
        }
        clickInfo.setLabel(currentCategory.getCatname());
        MATool.getInstance().sendActionLog(this,"头条","nav_click", JSONArray.toJSONString(clickInfo));

    }

    public class TouTiaoColumnListener implements ColumnItemView.OnItemSelectedListener {

        @Override
        public void onItemSelected(View v, CategoryStruct cat, int position) {
            // If position differs from the current page, ViewPager also fires onPageSelected,
            // which runs selectPage as well. This method itself sends no log.
            viewPager.setCurrentItem(position);
            TouTiaoActivity.this.currentPos = position;

            TouTiaoActivity.this.currentCategory = categories.get(position);
            if (isGuessPage(position)) {
                slideCatId = CategoryTagUtil.getGuessTags(TouTiaoActivity.this);
            } else {
                slideCatId = "";
            }
            if (!"绵广".equals(currentCategory.getCatname())) {
                ((XHomeViewNew) pagerAdapter.getPageView(position)).loadData(currentCategory.getCatid(), getSlideCatId(currentCategory), StringTool.getParentCatName(currentCategory.getFull_path()), leftMenu.getName(), slideCatId);
            }
        }
    }

}
