/*
 * Shows a row of category columns above a ViewPager with one list page per category, and fetches
 * the categories from the network each time the fragment resumes. onCreateView runs init, which
 * sets up the header, finds the views and creates the empty page list. onResume then starts
 * CategoryListTask. Its callback builds one XConPCLHListView per returned category, gives the
 * categories to the column view, and creates or refreshes the pager adapter. Column taps and page
 * swipes both end by telling the page at that index to load its category, so categories and
 * pageViews must keep the same length and order.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UHFragment extends BaseFragment {

    /**
     * Filled with menus only after the category request succeeds; until then it has no item
     * listener.
     */
    ColumnItemView columnView = null;  //栏目
    private ViewPager pager = null;
    
    /**
     * Created in loadData2 and rebuilt by the callback, one page per entry of categories at the
     * same index.
     */
    List<View> pageViews = null;
    private ViewPagerAdapter pagerAdapter = null;

    boolean loaded = false;
    private View rootView = null;  //布局
    
    /**
     * Replaced as a whole on each successful load; both listeners index into it with the selected
     * position.
     */
    List<CategoryStruct> categories = new ArrayList<CategoryStruct>();
    
    NetCallBack callback = new NetCallBack(){

        @Override
        public void loadFinished(Object obj, boolean success, String message) {
            LogUtils.e("栏目回调:" + success);
            // On failure or a null result the previous pages and categories stay as they were and
            // only the loading indicator is dismissed.
            if(success && obj!= null){
                categories = (List<CategoryStruct>) obj;
                    // onResume reloads on every resume, so the old pages are cleared first;
                    // otherwise each return to the fragment would append another full set.
                    pageViews.clear();
                    for (int i = 0; i < categories.size(); i++) pageViews.add(new XConPCLHListView(context));
                    columnView.setMenus(categories);
                    columnView.setOnItemSelectedListener(new ColumnSelectListener());
                    // The first load creates the adapter over pageViews; later loads only call
                    // refresh on the existing adapter.
                    updateAdapter();
            }
            dismissLoading();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.act_jrcd_new, null);
        
        // Runs before the view is returned, so headerHolder, columnView and pager are ready before
        // onResume triggers the first load.
        init();
        
        return rootView;
    }
    
    @Override
    void initViews(View rootView) {
        columnView = (ColumnItemView) rootView.findViewById(R.id.columnItemView);
        pager = (ViewPager) rootView.findViewById(R.id.vpViewPager);
    }

    @Override
    void loadData2() {
        headerHolder.headLeftTv.setVisibility(View.VISIBLE);
        headerHolder.headTitleTv.setText("");
        pageViews = new ArrayList<View>();

        // Set before any adapter exists; it only fires once the callback has installed pages.
        pager.setOnPageChangeListener(new PageChangeListener());
    }
    
    private void init(){
        mainActivity = (MainActivity) getActivity();
        context = getActivity();
        
        initHeader(rootView);
        initViews(rootView);
        loadData2();
    }
    
    private void loadCategories(){
        showLoading();
        new CategoryListTask(callback).execute("1086", "catid,catname,child,full_path");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreateView, so the categories are
        // always fetched fresh.
        loadCategories();
    }
    
    /**
     * 栏目选择
     *
     */
    public class ColumnSelectListener implements ColumnItemView.OnItemSelectedListener{
        
        @Override
        public void onItemSelected(View view, CategoryStruct data, int num) {
            LogUtils.e("jrcd+:" + num);
            pager.setCurrentItem(num);
            // num indexes both categories and the adapter's pages, which the callback built in the
            // same order.
            CategoryStruct structTemp=categories.get(num);
            ((XConPCLHListView)pagerAdapter.getPageView(num)).initCatID(
                    structTemp.getCatid(), 
                    withPrefix(structTemp.getCatname()),"列表查看");
        }
    }
    
    /**
     * 页面切换
     *
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener{
        
        @Override
        public void onPageScrollStateChanged(int state) {
            
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
        }
        
        @Override
        public void onPageSelected(int pos) {
            LogUtils.e("jrcd:" + pos);

            // Keeps the highlighted column in step when the user swipes instead of tapping.
            columnView.slidingAround(pos);
            
            
            CategoryStruct structTemp=categories.get(pos);
            ((XConPCLHListView)pagerAdapter.getPageView(pos)).initCatID(
                    structTemp.getCatid(), 
                    withPrefix(structTemp.getCatname()),"列表查看");
        }
    }
    
    /**
     * 添加前缀
     */
    private String withPrefix(String str){
        // Example: a category name "Sports" becomes "优汇_Sports".
        return "优汇_"+str;
    }
    
    /**
     * 发布页面列表
     */
    final void updateAdapter() {
        // The adapter is built once and reused, so the pager keeps a single adapter across
        // reloads.
        if (null == pagerAdapter) {
            pagerAdapter = new ViewPagerAdapter(pageViews);
            pager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.refresh();
        }
    }
    
    
}
