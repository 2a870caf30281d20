/*
 * Hosts a tab strip over a ViewPager of column pages for four fixed categories built in initData.
 * Once the view exists, initData fills the shared list and setData creates the pager adapter,
 * links the SlidingTabLayout to the pager and switches between the content area and a no-data
 * label. Later calls to setData reuse the adapter and replace its data. Visibility changes, back
 * presses and player queries are forwarded to the page on screen, found through
 * getCurrentFragment. Activity results jump to the first tab after a login, or narrow the pages to
 * the columns chosen in a returned "column" list.
 */
package com.tornerex.yanting.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.FocusColumn;
import com.tornerex.yanting.ui.activities.LoginActivity;
import com.tornerex.yanting.ui.adapter.PlateFormPagerAdapter;
import com.tornerex.yanting.ui.dialog.ChooseCityFuncFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPlatFormFragment extends BaseFragment {
    /**
     * 登录请求码
     */
    protected static final int CODE_REQUEST_LOGIN = 303;
    @BindView(R.id.home_tablay)
    protected SlidingTabLayout home_tablay;
    @BindView(R.id.home_content_vp)
    protected ViewPager home_content_vp;
    @BindView(R.id.home_no_data_ct)
    protected CustomFontTextView no_data;
    @BindView(R.id.home_content_ll)
    protected LinearLayout content_ll;
    public static final int REQUEST_CODE  = 0x001;
    private static final String IS_EXHCNAGE = "IS_EXCHANGE";
    private static final String IS_START = "IS_START";
    private static final String LOCATION_CITY = "LOCATION_CITY";
    private PlateFormPagerAdapter homePagerAdapter;
    private List<FocusColumn> al_column;
    private List<FocusColumn> ot_column;
    private ChooseCityFuncFragment arouseAppFuncFragment;
    private ChooseCityFuncFragment chooseCityFuncFragment;
    private ChooseCityFuncFragment toInstallFuncFragment;
    private FragmentManager fragmentManager;
    /**
     * Points at whichever fragment last finished onViewCreated.
     */
    private static  MyPlatFormFragment instance;
    @BindView(R.id.home_top_lay_tab)
    protected ViewGroup tabLay;
    public static final String COLUMN_DATA = "column_data";
    public static final String NET_TAG = "chooseCityFuncFragment";
    private  final String ColumnUrl = "sctv/index.json";
    private String contributeUrl;
    private String playBackUrl;
    private String searchUrl;
    private boolean isShowLZ = false;
    private boolean isShowCityFunc = false;
    private String lastColumnId = "";
    private String cityCode = "";

    /**
     * Returns null until some instance has reached onViewCreated.
     */
    public static MyPlatFormFragment getInstance(){
        return instance;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myhome, container, false);
        ButterKnife.bind(this, view);
        fragmentManager = getChildFragmentManager();

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // Assigned after initData, so getInstance never exposes this fragment before its pages
        // exist.
        instance = this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }




    /**
     * When the fragment is shown again, the cache's current channel id is set from the column id
     * looked up for the two given names. The page on screen is not hidden itself, so it is told
     * about the parent's state first and then gets the same hidden change.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ColumnBaseFragment fragment = getCurrentFragment();
        if (!hidden) {
            Cache.getInstance().setCurrentChannelId(Cache.getInstance()
                    .getCurrentColumnId("报料","爆料"));
        }
        if (fragment != null) {
            fragment.setParentShowing(!hidden);
            fragment.onHiddenChanged(hidden);
        }

    }



    /**
     * 注册登录
     */
    protected void toLogin() {
      // The result comes back through onActivityResult with CODE_REQUEST_LOGIN.
      startActivityForResult(new Intent(getContext(), LoginActivity.class),CODE_REQUEST_LOGIN);
    }
    /**
     * The tab columns shown by the pager; initData refills it and setData hands it to the adapter.
     */
    private ArrayList<FocusColumn> list = new ArrayList<>();
    /**
     * Builds the four columns with channel types 0, 1, 2 and 4, in that tab order. The list is
     * cleared first, so a recreated view gets four tabs again instead of eight.
     */
    private void initData() {
        FocusColumn column = new FocusColumn();
        column.setChannelName("民生诉求");
        column.setChannelType(String.valueOf(0));
        FocusColumn complaintColumn = new FocusColumn();
        complaintColumn.setChannelName("举报有奖");
        complaintColumn.setChannelType(String.valueOf(1));
        FocusColumn newsColumn = new FocusColumn();
        newsColumn.setChannelName("新闻报料");
        newsColumn.setChannelType(String.valueOf(2));
        FocusColumn interactiveColumn = new FocusColumn();
        interactiveColumn.setChannelName("互动分享");
        interactiveColumn.setChannelType(String.valueOf(4));
        list.clear();
        list.add(column);
        list.add(complaintColumn);
        list.add(newsColumn);
        list.add(interactiveColumn);
        setData(list);
    }




    /**
     * Only the emptiness of columns is checked; the adapter is always given this.list, which is
     * what initData passes in.
     */
    private void setData(List<FocusColumn> columns) {
        boolean isList = ListUtils.isListValued(columns);
        if (isList) {
            content_ll.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            boolean isSetLz = false;
            int lastId = 0;
            // homePagerAdapter is null on the first call and again after onDestroyView, so a
            // recreated view gets a fresh adapter attached to its new ViewPager.
            if (homePagerAdapter == null) {
                homePagerAdapter = new PlateFormPagerAdapter(getChildFragmentManager(), this.list);
                // is_mine comes from the fragment arguments and is false when there are no
                // arguments.
                homePagerAdapter.setIs_mine(getArguments() != null && getArguments().getBoolean("is_mine"));
                setAdapterTopHeiht(true);
                home_content_vp.setAdapter(homePagerAdapter);
                // The pager keeps pages within one position of the current item; on the second tab
                // (index 1), pages 0 to 2 exist.
                home_content_vp.setOffscreenPageLimit(1);
                home_content_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // Linked after setAdapter, since setViewPager reads the pager's adapter to build
                // the tab titles.
                home_tablay.setViewPager(home_content_vp);
                lastId = homePagerAdapter.getCount();
                isSetLz = true;
            } else {

                // On reuse, isSetLz is true only if setData changed the page count; 4 before and 4
                // after gives false.
                lastId = homePagerAdapter.getCount();
                setAdapterTopHeiht(true);
                homePagerAdapter.setData(this.list);
                if (lastId != homePagerAdapter.getCount()) {
                    isSetLz = true;
                } else {
                    isSetLz = false;
                }

            }

            refreshColumnTab(isSetLz);
        } else {
            // For a null or empty list, the content area is hidden and the no-data label shown;
            // tapping the label runs OnClick.
            no_data.setVisibility(View.VISIBLE);
            content_ll.setVisibility(View.GONE);

        }
        // Runs on both branches so the strip re-reads titles from the pager and lays out its tabs
        // with no padding and equal widths.
        home_tablay.notifyDataSetChanged();
        home_tablay.setTabPadding(0);
        home_tablay.setTabSpaceEqual(true);


    }


    /**
     * Returns null before setData creates the adapter, after onDestroyView, or when the adapter
     * has no pages. Otherwise it asks the adapter for the page at the pager's current item.
     */
    public ColumnBaseFragment getCurrentFragment() {
        if (home_content_vp != null && homePagerAdapter != null && homePagerAdapter.getCount() != 0) {
            ColumnBaseFragment fragment = homePagerAdapter.getFragmentByPos(home_content_vp.getCurrentItem());
            JLog.e("ffsf " + fragment);
            return fragment;
        }

        return null;
    }

    /**
     * Copy of the columns last chosen through refreshData.
     */
    private ArrayList<FocusColumn> thisColumnList = new ArrayList<>();


    /**
     * Reads a list of FocusColumn from the "column" extra and removes unchosen entries in place. i
     * steps back after each removal because the next element shifts into slot i; [A chosen, B not,
     * C not, D chosen] becomes [A, D].
     */
    private void refreshData(Intent data) {

        List<FocusColumn> columns;

        columns = (List<FocusColumn>) data.getSerializableExtra("column");

        //移除未选中的栏目
        for (int i = 0; i < columns.size(); i++) {
            if (!columns.get(i).isChoice()) {
                columns.remove(i);
                i--;
            }
        }

        // Stops when nothing was chosen or when the view, and with it the adapter, is gone.
        if (columns.size() == 0 || homePagerAdapter == null) {
            return;
        }
        if (ListUtils.isListValued(columns)) {
            thisColumnList = new ArrayList<>();
            thisColumnList.addAll(columns);
        }
        // Page count before the update, compared afterwards to tell refreshColumnTab whether the
        // number of tabs changed.
        int lastId = homePagerAdapter.getCount();

        homePagerAdapter.setData(columns);

        home_tablay.notifyDataSetChanged();


        refreshColumnTab(lastId != homePagerAdapter.getCount());

    }

    private void refreshColumnTab(boolean isSetLz) {
        if (homePagerAdapter.getCount() == 0 ? false : isSetLz) {
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    @Override
    public boolean hasShowPlayer() {
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null && fragment.hasShowPlayer()) {
            return true;
        }
        return false;
    }

    /**
     * Only the no-data label is bound to this handler; tapping it shows a loading progress
     * message.
     */
    @OnClick(R.id.home_no_data_ct)
     public void OnClick(View v) {
        int i = v.getId();
        if (i == R.id.home_no_data_ct) {
            //显示加载进度
            showProgress("数据正在加载中...");
        }
    }


    /**
     * A successful result for CODE_REQUEST_LOGIN from toLogin moves the pager to the first tab; a
     * result without data stops after that step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == CODE_REQUEST_LOGIN){
                home_content_vp.setCurrentItem(0);

            }
        }

        if (data == null)
            return;

        // A missing select_pos counts as 0. A positive position refreshes the columns and selects
        // that page after a 200 ms delay; 0 or less only refreshes.
        int pos=  data.getIntExtra("select_pos",0);

        if (pos>0){
            refreshData(data);
            int currentPos = home_content_vp.getCurrentItem();
            home_content_vp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentPos!=pos){
                        home_content_vp.setCurrentItem(pos);
                    }else {
                        home_content_vp.setCurrentItem(currentPos);
                    }
                }
            },200);

        }else {
            refreshData(data);
        }


    }

    /**
     * The page on screen gets the first chance to consume back; otherwise BaseFragment's handling
     * decides.
     */
    @Override
    public boolean onBackPressed() {
        ColumnBaseFragment baseFragment = getCurrentFragment();
        if (baseFragment != null && baseFragment.onBackPressed()) {
            return true;
        }

        return super.onBackPressed();
    }

    private Gson gson;

    /**
     * Creates one Gson lazily on the first call and returns the same instance afterwards.
     */
    private Gson initGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }




    /**
     * Passes tabLay's current height to the adapter; Android reports 0 before the view's first
     * layout pass.
     */
    private void setAdapterTopHeiht(boolean isLz) {
        if (isLz) {
            homePagerAdapter.setTopHeight(tabLay.getHeight());
        }

    }


    /**
     * Dropping the adapter makes the next setData build a new one for the recreated ViewPager, and
     * getCurrentFragment returns null in between.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        homePagerAdapter = null;

    }
}
