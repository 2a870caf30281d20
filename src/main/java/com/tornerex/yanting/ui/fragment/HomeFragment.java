/*
 * Runs the home screen, which shows a tab strip over a ViewPager of child column pages. It loads
 * the column list from sctv/index.json and pulls out special entries whose URLs feed the search,
 * look-back, contribution and TV/radio features. It merges the remaining columns with the user's
 * saved selection in SharedPreferences. thisColumnList mirrors the pager order, and every tab
 * change writes the chosen channel id from it to the shared Cache and sends visit statistics. Back
 * presses, player checks and hide/show events go to the current child page. The add-column screen
 * returns an edited list that rebuilds the pager adapter.
 */
package com.tornerex.yanting.ui.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnonia.tracker.AlnoniaWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.FocusColumn;
import com.tornerex.yanting.beans.UserInfoBean;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.AddColumnActivity;
import com.tornerex.yanting.ui.activities.LookBackActivity;
import com.tornerex.yanting.ui.activities.SearchActivity;
import com.tornerex.yanting.ui.adapter.HomePagerAdapter;
import com.tornerex.yanting.ui.dialog.ChooseCityFuncFragment;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements OnTabSelectListener {

    public static final String COLUMN_DATA = "column_data";
    public static final int REQUEST_CODE = 1;
    private static final String LOCATION_CITY = "LOCATION_CITY";//定位到的城市信息
    private static final String IS_EXHCNAGE = "IS_EXCHANGE";//是否已经切换了城市
    private static final String IS_START = "IS_START";

    /**
     * Set in onViewCreated, so getInstance returns null until a view has been created and the
     * column request has started.
     */
    private static HomeFragment instance;
    @BindView(R.id.home_tablay)
    protected SlidingTabLayout home_tablay;

    @BindView(R.id.home_add_iv)
    protected ImageView add_column;
    @BindView(R.id.home_no_data_ct)
    protected CustomFontTextView no_data;
    @BindView(R.id.home_content_ll)
    protected LinearLayout content_ll;
    @BindView(R.id.home_content_vp)
    protected ViewPager home_content_vp;
    /**
     * 顶部头
     */
    @BindView(R.id.home_top)
    protected ViewGroup topLay;

    /**
     * 顶部头分类
     */
    @BindView(R.id.home_top_lay_tab)
    protected ViewGroup tabLay;

    @BindView(R.id.title_top_logo)
    protected ImageView homeLog;
    @BindView(R.id.lz_title_top_logo)
    protected ImageView lzhomeLog;
    @BindView(R.id.lz_title_left_logo)
    protected ImageView lzLeftLogo;
    @BindView(R.id.lz_home_top)
    protected RelativeLayout lzTitle;
    @BindView(R.id.normal_home_top)
    protected RelativeLayout normalTitle;
    @BindView(R.id.title_top_logo_dingwei)
    protected ImageView homeLogD;
    private HomePagerAdapter homePagerAdapter;
    @BindView(R.id.title_txt)
    protected CustomFontTextView titleTxt;

    /**
     * al_column holds the full column list, both chosen and unchosen, as last written under the
     * "column_list_id" preference key.
     */
    private List<FocusColumn> al_column, ot_column;

    private FragmentManager fragmentManager;
    private ChooseCityFuncFragment arouseAppFuncFragment, toInstallFuncFragment, chooseCityFuncFragment;
    public static final String NET_TAG = "chooseCityFuncFragment";
    private String tvUrl;
    private String searchUrl, playBackUrl, contributeUrl, anouncementUrl;//搜索、首页回看、投稿、政策公告链接地址
    private String radioUrl;
    /**
     * The columns actually shown, in pager order, so index n here is page n of the ViewPager and
     * tab n of home_tablay.
     */
    private ArrayList<FocusColumn> thisColumnList;
    private final String ColumnUrl = "sctv/index.json";
    private Gson gson;

    private boolean isShowLZ = false, isShowCityFunc = false;
    /**
     * Holds the channel id from Cache while this fragment is hidden, so the same id can be put
     * back when it is shown again.
     */
    private String lastColumnId = "";//上次记录的栏目的id
    private String cityCode = "";


    public static HomeFragment getInstance() {
        return instance;
    }



    @Override
    public boolean hasShowPlayer() {
        // Delegates to the visible child page; with no adapter or no pages this reports false.
        BaseFragment fragment = getCurrentFragment();
        return fragment != null && fragment.hasShowPlayer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The child manager is stored here, but the adapters below call getChildFragmentManager()
        // again for themselves.
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts before instance is assigned; its callback runs later, after the view
        // is bound, and fills the pager.
        getColumn();
        instance = this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public String getTvUrl() {
        return tvUrl;
    }

    public void setTvUrl(String tvUrl) {
        this.tvUrl = tvUrl;
    }

    public String getRadioUrl() {
        return radioUrl;
    }

    public void setRadioUrl(String radioUrl) {
        this.radioUrl = radioUrl;
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Cache holds one global current channel id that other screens can overwrite while this
        // one is hidden. Saving it on hide and restoring it on show keeps it pointing at this
        // screen's column.
        ColumnBaseFragment f = getCurrentFragment();
        if (hidden) {//隐藏这个fragment  就存储现在的栏目的id
            lastColumnId = Cache.getInstance().getCurrentChannelId();
        } else {//显示这个fragment  就显示上次的栏目的id
            Cache.getInstance().setCurrentChannelId(lastColumnId);
        }
        // The child page is told both its parent's visibility and the hidden change itself,
        // because a hidden parent does not deliver onHiddenChanged to its children.
        if (f != null) {
            f.setParentShowing(!hidden);
            f.onHiddenChanged(hidden);

        }

    }

    private void getColumn() {
        // The callback is built with a null argument. Success hands the list to setData, and
        // failure shows the no-data view, which retries getColumn when tapped.
        NetUtils.getNetAdapter().getChannelArray(getOwnerName(), ColumnUrl, new AbsListNetCallback<FocusColumn>(null) {
            @Override
            public void onSuc(List<FocusColumn> data) {
                closeProgress();
                setData(data);


            }

            @Override
            public void onError(Throwable e, String erroMsg) {
                super.onError(e, erroMsg);
                closeProgress();
                no_data.setVisibility(View.VISIBLE);
                content_ll.setVisibility(View.GONE);
            }
        });
    }

    private void setData(List<FocusColumn> data) {
        if (ListUtils.isListValued(data)) {
            content_ll.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);

            // The full server list is cached before the special entries are removed below, so
            // Cache still sees types 8, 9, 10 and 3.
            Cache.getInstance().setfChannels(data);     //缓存所有子栏目数据
            boolean isRefre = true;
            FocusColumn column;
            for (int i = 0; i < data.size(); i++) {
                column = data.get(i);
                String channel_type = column.getChannelType();
                // Every column starts out chosen; compareSaveData later replaces this with the
                // saved choice only for ids it finds in the stored list.
                column.setChoice(true);
                if (channel_type.equals("8")) {
                    searchUrl = column.getChannelUrl();
                    // Removing while walking forward needs the i-- so the element that slides into
                    // slot i is not skipped. For example, with [search(8), news], removing at i=0
                    // leaves news at 0, and i goes to -1 and then back to 0.
                    data.remove(column);
                    i--;
                } else if (channel_type.equals("9")) {
                    playBackUrl = column.getChannelUrl();
                    data.remove(column);
                    i--;
                } else if (channel_type.equals("10")) {
                    contributeUrl = column.getChannelUrl();
                    setRebllionUrl(contributeUrl);
                    data.remove(column);
                    i--;
                }
                // This is a separate if, not an else-if, but a column has only one type, so at
                // most one branch removes it. The same type-3 URL is used as both the TV and the
                // radio address.
                if (channel_type.equals("3")) {
                    setTvUrl(column.getChannelUrl());
                    setRadioUrl(column.getChannelUrl());
                    data.remove(column);
                    i--;

                }


            }
            // Order matters: the adapter's own handling runs first, then compareSaveData applies
            // the user's saved choices and writes the merged list back to preferences.
            data = HomePagerAdapter.handleColumn(data);
            data = compareSaveData(data);
            if (ListUtils.isListValued(data)) {

                thisColumnList = new ArrayList<FocusColumn>();
                thisColumnList.addAll(data);

                // The first shown column becomes the current channel, matching pager position 0
                // right after a load.
                String channelId = getCurrentColumnId(0);

                Cache.getInstance().setCurrentChannelId(channelId);
            }
            // The adapter and page listener are built on the first load of each view. Later loads
            // reuse the adapter through setData.
            if (homePagerAdapter == null) {
                // homePagerAdapter is set to null in onDestroyView, so a recreated view always
                // takes this branch and builds a new adapter and a new page listener.
                homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), data);

                home_content_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // A page index past the end of thisColumnList sends no statistics. A
                        // logged-in user is reported by phone number and a guest by an empty
                        // string.
                        if(thisColumnList.size()>position){
                            String name = thisColumnList.get(position).getChannelName();
                            String idd = thisColumnList.get(position).getChannelId() + "";
                            if (UserManager.isLoginS()) {
                                StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), idd, name, "", "0");

                            } else {
                                StatisticsMainInit.newsInfoVisit("", idd, name, "", "0");

                            }

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


                // The top offset is measured 500 ms later, after layout, so the pages get the real
                // header height instead of zero.
                setAdapterTopHeiht(true);
                home_content_vp.setAdapter(homePagerAdapter);
                // Keeps one page on each side of the current page alive, which limits how many
                // column fragments exist at once.
                home_content_vp.setOffscreenPageLimit(1);
                home_tablay.setViewPager(home_content_vp);
                // On first load the tab padding is recalculated only if there is at least one
                // page.
                isRefre = homePagerAdapter.getCount() != 0;
            } else {
                int count = homePagerAdapter.getCount();
                setAdapterTopHeiht(true);
                homePagerAdapter.setData(data);
                // On a reload the tab padding is recalculated only if the page count changed. For
                // example, 6 pages before and 6 after gives false, so the tab layout is left as it
                // is.
                isRefre = count != homePagerAdapter.getCount();
            }
            home_tablay.setOnTabSelectListener(this);
            home_tablay.notifyDataSetChanged();

            refreshColumnTab(isRefre);

            // The first column is reported as visited after each successful load, because
            // onPageSelected does not fire for the initial page.
            if (thisColumnList != null && thisColumnList.size() > 0) {
                String name = thisColumnList.get(0).getChannelName();
                String idd = thisColumnList.get(0).getChannelId() + "";
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), idd, name, "", "0");

                } else {
                    StatisticsMainInit.newsInfoVisit("", idd, name, "", "0");

                }
            }
            closeProgress();
        } else {
            closeProgress();
            no_data.setVisibility(View.VISIBLE);
            content_ll.setVisibility(View.GONE);
        }

    }

    public ColumnBaseFragment getCurrentFragment() {
        // Returns null before the view is bound, after onDestroyView clears the adapter, or when
        // there are no pages, so every caller must check for null.
        if (home_content_vp == null || homePagerAdapter == null || homePagerAdapter.getCount() == 0) {
            return null;
        }
        ColumnBaseFragment f = homePagerAdapter.getFragmentByPos(home_content_vp.getCurrentItem());
        JLog.e("ffsf " + f);
        return f;
    }

    private void refreshData(Intent intent) {
        // Keeps only the columns the add-column screen marked as chosen. The same i-- step keeps
        // the forward removal from skipping the next element.
        ArrayList<FocusColumn> data = (ArrayList<FocusColumn>) intent.getSerializableExtra("column");

        for (int i = 0; i < data.size(); i++) {
            FocusColumn column = data.get(i);
            if (!column.isChoice()) {
                data.remove(i);
                i--;
            }
        }
        // An empty result leaves the current adapter and tabs as they were. Otherwise a new
        // adapter replaces the old one, so every page fragment is rebuilt.
        if (data.size() != 0) {

            if (ListUtils.isListValued(data)) {
                thisColumnList = new ArrayList<FocusColumn>();
                thisColumnList.addAll(data);
            }

            homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), data);
            setAdapterTopHeiht(true);
            home_content_vp.setAdapter(homePagerAdapter);
            home_content_vp.setOffscreenPageLimit(1);
            home_tablay.setViewPager(home_content_vp);
            refreshColumnTab(true);
        }
    }

    private void refreshColumnTab(boolean refresh) {
        int size = homePagerAdapter.getCount();
        // Skips the work when there are no tabs or when the caller found that the tab count did
        // not change.
        if (size == 0 || !refresh)
            return;
        home_tablay.setTabSpaceEqual(true);
        float left = getResources().getDimension(R.dimen.tab_home_padding_m);
        // Fewer tabs get wider padding: up to 6 tabs use tab_home_padding_l, exactly 7 use
        // tab_home_padding, and 8 or more use tab_home_padding_m.
        if (size <= 6)
            left = getResources().getDimension(R.dimen.tab_home_padding_l);
        else if (size == 7)
            left = getResources().getDimension(R.dimen.tab_home_padding);

        home_tablay.setTabPaddingPx(left);
        home_tablay.notifyDataSetChanged();

        // Restores the last selected tab if it still exists. If it no longer exists, the selection
        // moves to the last tab; for example, position 8 with 5 tabs becomes 4.
        if (homePagerAdapter.getCount() > currentTabPosition) {
            home_tablay.setCurrentTab(currentTabPosition);

        } else {
            if (currentTabPosition > 0) {
                currentTabPosition = homePagerAdapter.getCount() - 1;
                home_tablay.setCurrentTab(currentTabPosition);

            } else {
                home_tablay.setCurrentTab(0);

            }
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

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        }
    }





    /**
     * 顶部按钮点击
     *
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.home_add_iv, R.id.lz_home_search_iv, R.id.home_search_iv, R.id.home_no_data_ct, R.id.home_look_back_tv, R.id.lz_home_look_back_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.home_no_data_ct:
                // Tapping the no-data view retries the column request with a progress indicator,
                // and setData or onError closes it.
                showProgress("数据正在加载中...");
                getColumn();
                break;

            case R.id.home_add_iv:
                Intent intent = new Intent(getActivity(), AddColumnActivity.class);
                // A stored "column_list_id" string wins over the in-memory al_column. It is
                // decoded as the full column list with each column's choice flag, which is the
                // format compareSaveData and noSaveColumn write.
                String data = (String) SharedPreferencesUtil.getParam(getActivity(), "column_list_id", "");
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = initGson();
                    ArrayList<FocusColumn> selectList = gson.fromJson(data, new TypeToken<ArrayList<FocusColumn>>() {
                    }.getType());
                    intent.putExtra(COLUMN_DATA, selectList);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    if (ListUtils.isListValued(al_column)) {
                        intent.putExtra(COLUMN_DATA, (Serializable) al_column);
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        toast("没有更多栏目");
                    }
                }
                break;
            case R.id.home_search_iv:
            case R.id.lz_home_search_iv:

                ColumnBaseFragment f = getCurrentFragment();
                // The radio or TV page is notified before search opens. Other page types get no
                // call.
                if (f instanceof RadioNewFragment) {
                    ((RadioNewFragment) f).parentTitleClick();
                } else if (f instanceof TVNewFragment) {
                    ((TVNewFragment) f).parentTitleClick();
                }

                // The scene transition needs API 21, hence the RequiresApi on this handler. The
                // tapped view is shared with SearchActivity under the voice_id transition name.
                ActivityOptions optionsCompat = ActivityOptions
                        .makeSceneTransitionAnimation(getActivity(), view, getString(R.string.voice_id));

                startActivity(new Intent(getActivity(), SearchActivity.class), optionsCompat.toBundle());
                break;

            case R.id.home_look_back_tv:
            case R.id.lz_home_look_back_tv:
                //直播回看
                Intent lookBackIntent = new Intent(getActivity(), LookBackActivity.class);

                // LookBackActivity is started only when the type-9 column supplied a URL ending in
                // ".json". Otherwise, including before the column list has loaded, a toast is
                // shown.
                if (!TextUtils.isEmpty(playBackUrl) && playBackUrl.endsWith(".json")) {
                    lookBackIntent.putExtra("ex_url", playBackUrl);
                    startActivity(lookBackIntent);
                } else {
                    toast("数据错误");
                }

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked here, not requestCode or resultCode. Any result
        // that carries an Intent rebuilds the pager.
        if (data == null)
            return;
        final int pos = data.getIntExtra("select_pos", 0);
        if (pos > 0) {
            refreshData(data);
            final int currentPos = home_content_vp.getCurrentItem();
            // The 200 ms delay lets the new adapter attach before the page is changed. Both
            // branches end on pos, since currentPos equals pos in the else case.
            home_content_vp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentPos != pos)
                        home_content_vp.setCurrentItem(pos);
                    else
                        home_content_vp.setCurrentItem(currentPos);
                }
            }, 200);

        } else {
            refreshData(data);
        }

    }

    @Override
    public boolean onBackPressed() {
        ColumnBaseFragment f = getCurrentFragment();
        // The current child page gets the back press first; the base class handles it only if the
        // child does not consume it.
        return f != null && f.onBackPressed() || super.onBackPressed();
    }

    /**
     * Lazily creates one Gson that all the preference reads and writes in this fragment share.
     */
    private Gson initGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    private void setAdapterTopHeiht(boolean de) {
        if (de) {
            // Posting after 500 ms lets topLay and tabLay finish layout first. The page content
            // offset is the header height plus the tab row height.
            topLay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    homePagerAdapter.setTopHeight(topLay.getHeight() + tabLay.getHeight());
                }
            }, 500);
        } else {
            homePagerAdapter.setTopHeight(topLay.getHeight() + tabLay.getHeight());
        }


    }

    public int getCurrentSelectedIndex() {
        return home_content_vp.getCurrentItem();
    }

    public void setCurrentSelectIndex() {
       // Looks up the first page of channel type "2". A result of 0 or less leaves the pager where
       // it is, so a match at position 0 causes no jump.
       int pos=homePagerAdapter.getPosCurrentPage(String.valueOf(2));
       if(pos>0){
           home_content_vp.setCurrentItem(pos);

       }
    }
    public void setCurrentTvAudioIndex() {
       // Jumps to the first page of channel type "3", the type whose URL setData also stores as
       // the TV and radio address.
       int pos=homePagerAdapter.getPosCurrentPage(String.valueOf(3));
       if(pos>0){
           home_content_vp.setCurrentItem(pos);

       }
    }
    public void setCurrentSpecialIndex() {
        // Jumps to the first page of channel type "12", one of the types compareSaveData always
        // keeps chosen.
        int pos=homePagerAdapter.getPosCurrentPage(String.valueOf(12));
        if(pos>0){
            home_content_vp.setCurrentItem(pos);

        }
    }


    private List<FocusColumn> compareSaveData2(List<FocusColumn> data) {
        this.al_column = data;
        int size = data.size();
        if (size <= 6) {
            add_column.setVisibility(View.GONE);
            return data;
        } else {

            String arrayListJson = (String) SharedPreferencesUtil.getParam(getActivity(), "column_list_id", "[]");
            Gson gson = initGson();
            ArrayList<String> selectids = gson.fromJson(arrayListJson, new TypeToken<ArrayList<String>>() {
            }.getType());
            JLog.e("qwer   selectids=" + selectids);
            if (ot_column == null) {
                ot_column = new ArrayList<>();
            } else {
                ot_column.clear();
            }
            List<String> the_data = new ArrayList<>(selectids);
            List<FocusColumn> new_data = new ArrayList<>();
            //保存的标识位
            String deafuleId = null;
            //只有一个时作为默认标识
            if (the_data.size() == 1) {
                deafuleId = the_data.get(0);
            }

            for (int i = 0; i < data.size(); i++) {
                if (i < 6) {
                    new_data.add(data.get(i));
                } else {
                    FocusColumn myset_data = data.get(i);
                    ot_column.add(myset_data);


                    if (TextUtils.isEmpty(deafuleId) && the_data.size() > 0) {
                        for (int s = 0; s < the_data.size(); s++) {
                        }
                    }


                }

            }
            for (int j = 0; j < selectids.size(); j++) {
            }
            return new_data;
        }

    }

    //用于第一次进入的到的初始数据和从我的栏目到数据进行比较，得到一个最终到数据
    private List<FocusColumn> compareSaveData(List<FocusColumn> DataResource) {
        List<FocusColumn> finallystr = new ArrayList<>();
        // An empty string means nothing has been saved yet. In that case noSaveColumn picks a
        // default selection instead.
        String jsonResult = (String) SharedPreferencesUtil.getParam(getActivity(), "column_list_id", "");
        if (!TextUtils.isEmpty(jsonResult)) {
            Gson gson = initGson();
            ArrayList<FocusColumn> saveList = gson.fromJson(jsonResult, new TypeToken<ArrayList<FocusColumn>>() {
            }.getType());
            // Each server column takes the saved choice of the stored column with the same id.
            // Columns not found in the saved list keep the choice set in setData.
            for (FocusColumn column : DataResource) {


                int Did = column.getChannelId();
                for (int j = 0; j < saveList.size(); j++) {
                    if (Did == saveList.get(j).getChannelId()) {
                        column.setChoice(saveList.get(j).isChoice());
                    }
                    // Types "12" and "0" are forced to chosen, so the user cannot remove them.
                    // This override runs inside the loop over saved entries, so it applies only
                    // when the saved list is not empty.
                    if ("12".equals(column.getChannelType())) {
                        column.setChoice(true);
                    } else if ("0".equals(column.getChannelType())) {
                        column.setChoice(true);
                    }
                }
                if (column.isChoice()) {
                    finallystr.add(column);
                }

            }
            // The stored list is rewritten from the current server list. Columns the server no
            // longer sends drop out of preferences, and new ones are stored with their current
            // choice.
            this.al_column = DataResource;
            String finalAuto_column = initGson().toJson(this.al_column);
            SharedPreferencesUtil.setParam(getActivity(), "column_list_id", finalAuto_column);
            // If the user ends up with no chosen column, the default first-five selection is used
            // instead of an empty pager.
            if (ListUtils.isListValued(finallystr)) {
                return finallystr;
            } else {
                return noSaveColumn(DataResource);
            }

        } else {
            return noSaveColumn(DataResource);
        }

    }

    /**
     * Builds the default selection. With more than 5 columns, the first 5 are chosen and shown and
     * the rest are stored as unchosen, with the add button visible. For example, 8 columns give 5
     * shown and 3 unchosen. With 5 or fewer, all are shown and the add button is hidden.
     */
    private ArrayList<FocusColumn> noSaveColumn(List<FocusColumn> data) {
        this.al_column = data;
        ArrayList<FocusColumn> newData = new ArrayList<>();
        if (data.size() > 5) {
            add_column.setVisibility(View.VISIBLE);
            for (int j = 0; j < data.size(); j++) {
                if (j < 5) {
                    newData.add(data.get(j));
                    this.al_column.get(j).setChoice(true);
                } else {
                    this.al_column.get(j).setChoice(false);
                }
            }
        } else {
            add_column.setVisibility(View.GONE);
            newData.addAll(data);
            for (FocusColumn f : this.al_column) {
                f.setChoice(true);
            }
        }
        // The full list with its choice flags is saved, so the add-column screen and the next load
        // see the same selection.
        String auto_column = initGson().toJson(this.al_column);
        SharedPreferencesUtil.setParam(getActivity(), "column_list_id", auto_column);

        return newData;
    }

    public boolean isShowLZ() {
        return isShowLZ;
    }



    private void initUserData() {
        if (UserManager.getInstance().getUser() != null) {
            ArrayMap<String, Object> paramsMap = new ArrayMap<>();
            paramsMap.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            paramsMap.put("token", UserManager.getInstance().getUser().getToken());
            NetUtils.getNetAdapter().postGetUserData(getOwnerName(), paramsMap,new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {

                @Override
                public void onSuc(UserInfoBean data) {
                    Cache.getInstance().setUserInfo(data);
                }

                @Override
                public void onEnd() {
                    super.onEnd();

                }

                @Override
                public void onError(Throwable e, String erroMsg) {
                    super.onError(e, erroMsg);

                }
            });
        }
    }

    private int currentTabPosition = 0;

    @Override
    public void onTabSelect(int position) {
        // Stores the selected position so refreshColumnTab can restore it after the tabs are
        // rebuilt.
        currentTabPosition = position;

        String id = getCurrentColumnId(position);
        Cache.getInstance().setCurrentChannelId(id);
        JLog.e("home_tablay onTabSelect", "id = " + id);

        JLog.e("onTabSelect ", "position=" + position);
        if (home_content_vp != null) {
            // Looks up the tab's title through the pager adapter and sends it, with page and
            // action-type labels, as a tracked click event.
            String title = home_content_vp.getAdapter().getPageTitle(position).toString();
            JLog.e("home_tablay onTabSelect", "title = " + title);
            ArrayList<Pair<String, String>> extraInfo = new ArrayList<>();
            extraInfo.add(new Pair<>("页面", "首页"));
            extraInfo.add(new Pair<>("行为类型", "点击"));
            AlnoniaWebDissector.getInstance().trackEvent(this, "", title, "", 200, extraInfo);

        }
        // The alternate header, with the chosen city's icon and title, appears only on the first
        // tab while isShowLZ is true. Every other case shows the normal header.
        if (position == 0 && isShowLZ) {
            lzTitle.setVisibility(View.VISIBLE);
            normalTitle.setVisibility(View.GONE);
            titleTxt.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(Cache.getInstance().getChoosedCityIcon()))
                GlideUtil.loadImgWith11DefTopImg(getContext(), Cache.getInstance().getChoosedCityIcon(), lzhomeLog);
            titleTxt.setText(Cache.getInstance().getChoosedCityTitle());
            titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            lzTitle.setVisibility(View.GONE);
            normalTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabReselect(int position) {
        currentTabPosition = position;
        String id = getCurrentColumnId(position);
        Cache.getInstance().setCurrentChannelId(id);
        JLog.e("home_tablay onTabReselect", "id = " + id);
    }

    @Override
    public void onTabScrollTo(int position) {
        // Scrolling to a tab updates the cached channel id but not currentTabPosition, so
        // refreshColumnTab still restores the last tapped tab.
        String id = getCurrentColumnId(position);
        Cache.getInstance().setCurrentChannelId(id);

    }

    public String getCurrentColumnId(int position) {
        // Returns an empty id while no columns are loaded. Otherwise the id comes from the same
        // list that defines page order, so position must be a valid pager index.
        if (!ListUtils.isListValued(thisColumnList)) {
            return "";
        }
        return thisColumnList.get(position).getChannelId() + "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes the next setData build a fresh one for the new view and lets
        // getCurrentFragment return null in the meantime.
        homePagerAdapter = null;
    }

    public String getAnouncementUrl() {
        return anouncementUrl;
    }

    public void setAnouncementUrl(String anouncementUrl) {
        this.anouncementUrl = anouncementUrl;
    }
}
