/*
 * Shows a pull-to-refresh list of live content and plays items inline, pausing them as they scroll
 * away or the screen is hidden. A refresh clears the rows, inserts a header row of view type 6,
 * fetches the channel columns and then chains a subscription-list request and a live-list request
 * that both append to dataList, the list the adapter displays. GroupOrderHelper.addOne and
 * removeOne bracket each chained request, and refreshComplete is called from onNetFinish when
 * removeOne returns true. A click scrolls to the item and plays it, but only on Wi-Fi or after the
 * mobile-data dialog is accepted. Playback then drives play statistics: live items report every 60
 * seconds through a reposting Runnable, other videos report once at start and once at end.
 */
package com.tornerex.yanting.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.GroupOrderHelper;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.ServerTime;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.beans.FSubscribe;
import com.tornerex.yanting.beans.FocusColumn;
import com.tornerex.yanting.beans.LiveHomeAdvance;
import com.tornerex.yanting.beans.LiveItem;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.beans.Titles;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.MySubscribeActivity;
import com.tornerex.yanting.ui.activities.TVActivity;
import com.tornerex.yanting.ui.adapter.LiveHomeAdapter;
import com.tornerex.yanting.ui.adapter.holder.LiveHomeItemHolder;
import com.tornerex.yanting.ui.adapter.holder.OnlyTitleHolder;
import com.tornerex.yanting.ui.adapter.holder.TvHolder;
import com.tornerex.yanting.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.utils.LiveHomeDataAddHelper;
import com.tornerex.yanting.ui.utils.LiveListGetHelper;
import com.tornerex.yanting.ui.widget.BasePlayerView;
import com.tornerex.yanting.utils.ListTypeUtils;
import com.tornerex.yanting.utils.UserManager;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LiveFragment extends ColumnBaseFragment
        implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener,
        LiveHomeItemHolder.LiveItemClickListener,
        TvHolder.OnSelectListener {
    /**
     * Bound by ButterKnife in onCreateView; this fragment is both its refresh and load-more
     * listener.
     */
    @BindView(R.id.fm_live_refresh)
    protected CanRefreshLayout refreshLayout;

    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;

    /**
     * Built lazily by whichever runs first, getChannels or the live-list callback, and handed
     * dataList itself, so later changes to dataList are what the adapter shows after setData.
     */
    private LiveHomeAdapter adapter;

    private List<IListShowData> advanceList = new ArrayList<>();
    /**
     * Rows for the adapter in display order: the type-6 header at index 0, then the advance row if
     * any, then the live rows appended by getLiveDatas.
     */
    private List<IListShowData> dataList = new ArrayList<>();

    private GroupOrderHelper groupOrderHelper;
    private LiveHomeDataAddHelper dataAddHelper;
    private LiveListGetHelper liveListGetHelper;

    /**
     * Filled from the channel list by subChannelType: 2 for appiontColumn, 1 for livingColumn, 3
     * for reviewColumn; null when no column of that type came back.
     */
    private FocusColumn appiontColumn, livingColumn, reviewColumn;

    /**
     * Sent as "ex_type" when the subscription page is opened.
     */
    private int types = 1;

    /**
     * Adapter position of the row that was last started; -1 means no row is tracked, so
     * findViewByPosition returns null and the pause paths do nothing.
     */
    private int lastPlayIndex = -1;
    private LiveHomeItemHolder playHolder = null;
    /**
     * topPosition and bottomPosition hold the first and last visible adapter positions, the
     * inclusive range pauseAll walks.
     */
    private int topPosition;
    /**
     * Candidate row to play, worked out each time scrolling settles; reset to -1 before each pass.
     */
    private int playTemp = -1;
    private int bottomPosition;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Created here because runnable, the 500 ms click delay and holderPause all post to or
        // clear this handler.
        handler = new Handler();
        groupOrderHelper = new GroupOrderHelper();
        dataAddHelper = new LiveHomeDataAddHelper();
        dataAddHelper.setFragment(this);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // onScrolled and onScrollStateChanged cast the layout manager to LinearLayoutManager, so
        // it must stay a LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isUp = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second half of a scroll to a row below the screen: smoothMoveToPosition first
                // only brings the row into view and sets mShouldScroll, and once that scroll stops
                // this call aligns the row's top.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
                // Set for 500 ms after a click so the click's own scroll does not pick a new row
                // or pause the one just started.
                if (isNotScrollStateChanged) return;
                if (recyclerView.getLayoutManager() != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    topPosition = layoutManager.findFirstVisibleItemPosition();
                    bottomPosition = layoutManager.findLastVisibleItemPosition();
                    playTemp = -1;
                    RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                    View view = layoutManager.findViewByPosition(topPosition);
                    if (view != null) {
                        // Holds the first row's bottom edge, not its top; a value below half the
                        // row's height means more than half the row is above the list.
                        int top = view.getBottom();
                        int height = view.getHeight();
                        // When the first visible row is a section title the test moves to the row
                        // after it. If that row is more than half gone, the holder two rows down
                        // is taken, otherwise the row right after the title.
                        if (recyclerView.getChildViewHolder(view) instanceof OnlyTitleHolder) {
                            View view1 = layoutManager.findViewByPosition(topPosition + 1);
                            int bottom = view1.getBottom();

                            if (bottom < view1.getHeight() / 2) {
                                View view2 = layoutManager1.findViewByPosition(topPosition + 2);
                                if (view2 != null && recyclerView.getChildViewHolder(view2) instanceof LiveHomeItemHolder) {
                                    playHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view2);
                                    playTemp = topPosition + 1;
                                }
                            } else {
                                View view2 = layoutManager1.findViewByPosition(topPosition + 1);
                                if (view2 != null && recyclerView.getChildViewHolder(view2) instanceof LiveHomeItemHolder) {
                                    playHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view2);
                                    playTemp = topPosition + 1;
                                }
                            }
                        } else {
                            // Example: row height 400 and bottom edge 150; 150 < 200, so the next
                            // row becomes the candidate, else the first row stays the candidate.
                            if (top < height / 2) {
                                View view1 = layoutManager1.findViewByPosition(topPosition + 1);
                                if (view1 != null && recyclerView.getChildViewHolder(view1) instanceof LiveHomeItemHolder) {
                                    playHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view1);
                                    playTemp = topPosition + 1;
                                }
                            } else {
                                View view1 = layoutManager1.findViewByPosition(topPosition);
                                if (view1 != null && recyclerView.getChildViewHolder(view1) instanceof LiveHomeItemHolder) {
                                    playHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view1);
                                    playTemp = topPosition;
                                }
                            }
                        }
                    }

                    if (playTemp != lastPlayIndex) {
                        if (playHolder != null) {
                            layoutManager1.findViewByPosition(lastPlayIndex);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped while a click is scrolling, see isNotScrollStateChanged.
                if (isNotScrolled) return;


                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                // Only the row that is playing is checked; when lastPlayIndex is -1 or that row is
                // off screen no view is found and nothing happens.
                View view = linearLayoutManager.findViewByPosition(lastPlayIndex);
                if (view != null && recyclerView.getChildViewHolder(view) instanceof LiveHomeItemHolder) {
                    // Stored so the downward test below can compare the row's top against the
                    // list's bottom edge.
                    recyclerViewBottom = recyclerView.getBottom();
                    int top = view.getTop();
                    int bottom = view.getBottom();
                    int height = view.getHeight();
                    boolean flagL = false;
                    // Scrolling up: pause once the playing row's bottom is above half its height,
                    // so more than half of it has left the top.
                    if (dy > 0) {//手指向上滑动
                        if (bottom < height / 2) {
                            flagL = true;
                        }
                    } else {
                        // Scrolling down: pause when less than a third of the row is still visible
                        // at the bottom. Example: list bottom 1000, row top 920, height 300; 80 <
                        // 100, so it pauses.
                        if (recyclerViewBottom - top < height / 3) {
                            flagL = true;
                        }
                    }
                    if (flagL) {
                        LiveHomeItemHolder childViewHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view);
                        holderPause(childViewHolder);
                        // Clearing the index stops later scroll events from pausing the same row
                        // again.
                        lastPlayIndex = -1;
                    }
                }
            }
        });
    }

    /**
     * Refreshes topPosition and bottomPosition from the layout manager so pauseAll covers what is
     * on screen right now, not the range from the last idle scroll.
     */
    private void intTop() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            topPosition = linearLayoutManager.findFirstVisibleItemPosition();
            bottomPosition = linearLayoutManager.findLastVisibleItemPosition();
        }
    }

    /**
     * Pauses every visible player row and then the last started one as well, which may lie outside
     * the visible range.
     */
    @Override
    protected void onFragmentUnShowed(boolean fromCache) {
        super.onFragmentUnShowed(fromCache);
        if (recyclerView != null) {
            intTop();
            pauseAll();
            View view = recyclerView.getLayoutManager().findViewByPosition(lastPlayIndex);
            if (view != null && recyclerView.getChildViewHolder(view) instanceof LiveHomeItemHolder) {
                LiveHomeItemHolder childViewHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view);
                holderPause(childViewHolder);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hide transition is handled; showing again does not resume playback.
        if (hidden) {
            if (recyclerView != null) {
                intTop();
                pauseAll();
                View view = recyclerView.getLayoutManager().findViewByPosition(lastPlayIndex);
                if (view != null && recyclerView.getChildViewHolder(view) instanceof LiveHomeItemHolder) {
                    LiveHomeItemHolder childViewHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view);
                    holderPause(childViewHolder);
                }
            }
        }
    }

    private void pauseAll() {
        // If nothing is visible both bounds are -1, the loop runs once for -1 and
        // findViewByPosition returns null, so nothing is paused.
        for (int i = topPosition; i <= bottomPosition; i++) {
            if (recyclerView != null) {
                View view = recyclerView.getLayoutManager().findViewByPosition(i);
                if (view != null && recyclerView.getChildViewHolder(view) instanceof LiveHomeItemHolder) {
                    LiveHomeItemHolder childViewHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view);
                    holderPause(childViewHolder);
                }
            }
        }
    }


    /**
     * Called for each player view the adapter creates; a null player is ignored.
     */
    public void initPlayer(BasePlayerView player) {
        if (player != null) {
            initVideoPlayer(player);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only the row at lastPlayIndex, without recomputing the visible range.
        View view = recyclerView.getLayoutManager().findViewByPosition(lastPlayIndex);
        if (view != null && recyclerView.getChildViewHolder(view) instanceof LiveHomeItemHolder) {
            LiveHomeItemHolder childViewHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view);
            holderPause(childViewHolder);
        }
    }

    @Override
    protected boolean onFragmentShow(boolean lastIsResume, boolean isFirstSelect) {
        // lastIsResume true reloads the whole list each time this case applies.
        if (lastIsResume) {
            refreshLayout.autoRefresh();
        }
        return super.onFragmentShow(lastIsResume, isFirstSelect);
    }

    @Override
    public void onLoadMore() {
        // There is no paging: all rows come from a refresh, so load-more is ended at once.
        refreshLayout.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Both lists are emptied before the chain starts so the new responses are not appended to
        // old rows.
        advanceList.clear();
        dataList.clear();
        getChannels();
    }

    private void getChannels() {
        JLog.e("-------------直播-----getChannels------");
        //初始化直播类型条
        LiveItem liveTypeList = new LiveItem();
        // Index 0 always gets this view-type-6 row, placed ahead of the advance and live rows.
        liveTypeList.setViewType(6);
        dataList.add(0, liveTypeList);
        if (adapter == null) {
            adapter = new LiveHomeAdapter(getContext(), dataList);
            adapter.setOnItemSubscribeClick(onItemSubscribeClick);
            recyclerView.setAdapter(adapter);
            adapter.setListener(this);
            adapter.setTvListener(this);
            adapter.setCanSelector(true);
        }
        // The refresh ends in onEnd only while canComplete stays true, that is when no further
        // request was queued. If onSuc never runs, onEnd still completes the refresh.
        NetUtils.getNetAdapter().getChannelArray(getOwnerName(), channelUrl,
                new AbsListNetCallback<FocusColumn>(ListTypeUtils.FocusColums()) {
                    boolean canComplete = true;

                    @Override
                    public void onSuc(List<FocusColumn> list) {
                        // Columns are cleared first so a response with no list leaves all three
                        // null instead of keeping the previous refresh's columns.
                        appiontColumn = null;
                        livingColumn = null;
                        reviewColumn = null;
                        if (ListUtils.isListValued(list)) {
                            // Order matters little for the result, but each lookup removes the
                            // column it finds from list, so later lookups scan fewer entries.
                            appiontColumn = getChannelColumn(list, 2);
                            livingColumn = getChannelColumn(list, 1);
                            reviewColumn = getChannelColumn(list, 3);
                        }

                        if (liveListGetHelper == null) {
                            // Created once on the first successful channel load and reused
                            // afterwards; getLiveDatas depends on it existing.
                            liveListGetHelper = new LiveListGetHelper(LiveFragment.this, getString(R.string.livinging_ing), getString(R.string.live_retrospect));
                        }
                        liveListGetHelper.setLiving(livingColumn);
                        liveListGetHelper.setRetrospect(reviewColumn);

                        if (!getAdvanceData()) {
                            dataAddHelper.removeAdvance();
                            // No advance column: the live list is asked for directly, and if it
                            // could not be queued the addOne it made is undone so the counter
                            // stays balanced.
                            if (getLiveDatas(true)) {
                                canComplete = false;
                            } else {
                                groupOrderHelper.removeOne();
                                dataAddHelper.removeLiveDatas();
                            }
                        } else {
                            // The advance chain owns completion now, ending in onNetFinish.
                            canComplete = false;
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        if (canComplete) {
                            refreshLayout.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Starts the chain of requests: the advance list first, then the live list in its onEnd.
     * Returns false, with nothing queued, when the channel list had no column of subChannelType 2.
     * The caller then removes the advance row and requests the live list itself. When this returns
     * true, refreshLayout.refreshComplete is left to onNetFinish.
     */
    private boolean getAdvanceData() {
        if (appiontColumn == null) {
            return false;
        }
        groupOrderHelper.addOne();
        ColumnBaseFragment.setSubscribeUrl(appiontColumn.getChannelUrl());
        SharedPreferencesUtil.setParam(LiveFragment.this.getContext(), "subscribe_key", appiontColumn.getChannelUrl());
        NetUtils.getNetAdapter().getSubscribeListPage(getOwnerName(), appiontColumn.getChannelUrl(), 0, new AbsListNetCallback<FSubscribe>(null) {
            boolean canComplete = true;

            @Override
            public void onSuc(List<FSubscribe> list) {
                //结束预告清理流程
                JLog.e("lives==\n" + list);

                if (ListUtils.isListValued(list)) {
                    FSubscribe fSubscribe;
                    Date date;
                    for (int i = 0; i < list.size(); i++) {
                        // Server time is read again for each entry, so the cut-off moves forward
                        // slightly during a long loop.
                        long nowTime = ServerTime.getInstance(0L).getServerRealTimeMilByEla();
                        fSubscribe = list.get(i);
                        // Null entries are left in the list; only entries with a start time that
                        // has passed or no start time at all are removed.
                        if (fSubscribe != null) {
                            //判断预告时间
                            if (!TextUtils.isEmpty(fSubscribe.getLiveTime())) {
                                date = DateUtils.getDataDate(fSubscribe);
                                if (date != null && nowTime > date.getTime()) {
                                    // i is stepped back because removal shifts the next entry into
                                    // slot i. Example: [expired, future] removes the first, i
                                    // becomes -1, and the loop resumes at 0 with the future entry.
                                    list.remove(i);
                                    i--;
                                }
                            } else {
                                list.remove(i);
                                i--;
                            }
                        }
                    }
                    // The advance row is added only if an upcoming entry survives the filter, so a
                    // list of past events adds no row.
                    if (ListUtils.isListValued(list)) {
                        LiveHomeAdvance advance = new LiveHomeAdvance();
                        advance.setViewType(2);
                        advance.setList(list);
                        dataList.add(advance);
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The live list is requested here, after the advance row was appended, so the live
                // rows follow it in dataList.
                if (!getLiveDatas(true)) {
                    groupOrderHelper.removeOne();
                    dataAddHelper.removeLiveDatas();
                } else {
                    canComplete = false;
                }
                // Balances the addOne made in getAdvanceData.
                onNetFinish();
            }
        });
        return true;
    }

    /**
     * List's bottom edge as last read in onScrolled.
     */
    private int recyclerViewBottom = 0;

    /**
     * @param isEnd 是否直接refresh end；
     */
    private boolean getLiveDatas(boolean isEnd) {
        // Counted before the request so the onNetFinish in its onEnd has a matching entry; callers
        // undo it with removeOne when this returns false.
        groupOrderHelper.addOne();
        // Asks for up to 100 entries; a negative result from the helper means no request was sent.
        int result = liveListGetHelper.getLiveList(100, isEnd, new AbsListNetCallback<IListShowData>(null, isEnd, 0) {
            @Override
            public void onSuc(List<IListShowData> list) {
                // Appended after the header and any advance row already in dataList.
                dataList.addAll(list);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (adapter == null) {
                    adapter = new LiveHomeAdapter(getContext(), dataList);
                    adapter.setOnItemSubscribeClick(onItemSubscribeClick);
                    recyclerView.setAdapter(adapter);
                    adapter.setListener(LiveFragment.this);
                    adapter.setTvListener(LiveFragment.this);
                    adapter.setCanSelector(true);
                } else {
                    // The adapter already holds this list, so setData refreshes it with the rows
                    // added above.
                    adapter.setData(dataList);
                }
                onNetFinish();
            }
        });

        return result >= 0;
    }

    /**
     * Turns LiveItems into display rows, returns -1 for an empty list. A "living" title (view type
     * 3) goes first only when livingPosition < 0 and the first item is living; every item becomes
     * view type 4. A "retrospect" title goes before the first non-living item after the first one,
     * and that item's index is returned. Example: [L, L, R, R] with -1, -1 gives title, L, L,
     * title, R, R and returns 2.
     */
    private int parseListData(List<IListShowData> dataList, List<LiveItem> list, int livingPosition, int rivviewPosition) {
        IListShowData data;
        if (ListUtils.isListValued(list)) {
            data = list.get(0);
        } else {
            return -1;
        }
        LiveItem info = (LiveItem) data;
        //添加正在直播头
        if (livingPosition < 0 && info.isLiving()) {
            Titles t = new Titles();
            t.setTitle(getString(R.string.livinging));
            t.setViewType(3);
            dataList.add(t);
        }
        info.setViewType(4);
        dataList.add(info);

        for (int i = 1; i < list.size(); i++) {
            info = list.get(i);

            //添加直播回顾头
            if (rivviewPosition < 0 && !list.get(i).isLiving()) {
                Titles t = new Titles();
                t.setTitle(getString(R.string.retrospect));
                t.setViewType(3);
                dataList.add(t);
                rivviewPosition = i;
            }
            info.setViewType(4);
            dataList.add(info);
        }
        return rivviewPosition;
    }


    /**
     * Returns the first column whose subChannelType equals type and removes it from columns, so a
     * second column of the same type is not returned by this call. Nulls met on the way are
     * removed too. Example: [A type 1, null, B type 2] for type 2 removes the null, steps i back,
     * then finds and removes B.
     */
    private FocusColumn getChannelColumn(List<FocusColumn> columns, int type) {
        if (ListUtils.isListValued(columns)) {
            FocusColumn column;
            for (int i = 0; i < columns.size(); i++) {
                column = columns.get(i);
                if (column == null) {
                    columns.remove(column);
                    i--;
                } else {
                    if (column.getSubChannelType() == type) {
                        columns.remove(i);
                        return column;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reached from both the advance and the live callbacks; synchronized so their removeOne calls
     * do not interleave.
     */
    private synchronized void onNetFinish() {
        if (groupOrderHelper.removeOne()) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Builds 1 to length sample entries with titles drawn at random from the titlesss array, each
     * prefixed by its index.
     */
    private List<FSubscribe> getTestAdvanceDatq() {
        String[] strings = getResources().getStringArray(R.array.titlesss);
        int length = strings.length;
        int count = (int) (Math.random() * length + 1);


        List<FSubscribe> lsit = new ArrayList<>();
        FSubscribe fSubscribe;

        for (int i = 0; i < count; i++) {
            fSubscribe = new FSubscribe();
            fSubscribe.setLiveTitle(i + strings[(int) (Math.random() * length)]);
            lsit.add(fSubscribe);
        }
        return lsit;
    }

    /**
     * Builds sample rows: first 1 to 4 living items, then up to 10 non-living ones, with random
     * titles from titlesss. Each date is built from count, which is lowered after each item and
     * also bounds the loop.
     */
    private List<LiveItem> getTestLiveData() {
        String[] strings = getResources().getStringArray(R.array.titlesss);
        int length = strings.length;
        int count = (int) (Math.random() * 4 + 1);

        List<LiveItem> dataList = new ArrayList<>();
        LiveItem data;
        for (int i = 0; i < count; i++) {
            data = new LiveItem();
            data.setTitle(strings[(int) (Math.random() * length)]);
            data.setDataDate(new Date(count));
            count = (int) ((count - 60000 * i) - Math.random() * 600000);
            data.setChannelName(i + "资讯");
            data.setLiving(true);
            dataList.add(data);
        }

        count = (int) (Math.random() * 10 + 1);
        for (int i = 0; i < count; i++) {
            data = new LiveItem();
            data.setTitle(strings[(int) (Math.random() * length)]);
            data.setDataDate(new Date(count));
            count = (int) ((count - i * 60000) - Math.random() * 600000);
            data.setChannelName(i + "资讯");
            dataList.add(data);
        }
        return dataList;
    }


    @Override
    public void OnItemInit(BasePlayerView playerView, int position) {
        // Each player the adapter binds gets the base video setup before it can play.
        initPlayer(playerView);
    }

    /**
     * index and liveItem remember the clicked row so the mobile-data dialog can start it later and
     * the statistics code knows which item is playing.
     */
    private int index;
    private LiveItem liveItem;

    @Override
    public void OnItemClick(LiveItem info, int position) {
        // Stored before any play call because runnable and the listeners set in startVideo read
        // it.
        liveItem = info;
        // Clicking the row that is already tracked toggles it: pause if playing, else play after
        // the network check.
        if (lastPlayIndex == position) {
            View view = recyclerView.getLayoutManager().findViewByPosition(lastPlayIndex);
            if (view != null && recyclerView.getChildViewHolder(view) instanceof LiveHomeItemHolder) {
                LiveHomeItemHolder childViewHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view);
                willHolder = childViewHolder;
                index = position;
                if (childViewHolder.videoPlayer.isPlaying()) {
                    holderPause(childViewHolder);
                } else {
                    if (checkNet()) {
                        String liveID = holderStartPlay(childViewHolder);
                        lastPlayIndex = position;
                        if (!TextUtils.isEmpty(liveID)) {
                            initViewClickData(liveID);
                        }
                    }
                }
            }
        } else {
            JLog.e("OnItemClick", " position = " + position);
            // Both scroll handlers are muted so the scroll below neither picks a new row nor
            // pauses the one about to start; they are re-enabled 500 ms later.
            isNotScrolled = true;
            isNotScrollStateChanged = true;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View view = layoutManager.findViewByPosition(lastPlayIndex);
            if (view != null && recyclerView.getChildViewHolder(view) instanceof LiveHomeItemHolder) {
                LiveHomeItemHolder childViewHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(view);
                holderPause(childViewHolder);
            }
            if (position < adapter.getItemCount()) {
                // A position of -1 is moved to 0 before scrolling.
                if (position != -1) {
                    smoothMoveToPosition(recyclerView, position);
                } else {
                    smoothMoveToPosition(recyclerView, position + 1);
                }
            }

            // The clicked row is started only if it is laid out right now; it is looked up before
            // the smooth scroll finishes.
            View mview = layoutManager.findViewByPosition(position);
            if (mview != null && recyclerView.getChildViewHolder(mview) instanceof LiveHomeItemHolder) {
                LiveHomeItemHolder childViewHolder = (LiveHomeItemHolder) recyclerView.getChildViewHolder(mview);
                // Remembered even when checkNet fails, so accepting the dialog can start this
                // holder.
                willHolder = childViewHolder;
                index = position;
                if (checkNet()) {
                    String liveID = holderStartPlay(childViewHolder);
                    lastPlayIndex = position;
                    if (!TextUtils.isEmpty(liveID)) {
                        initViewClickData(liveID);
                    }
                }
            }

            //延时500ms 后恢复滚动时切换播放内容的处理；
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isNotScrolled = false;
                    isNotScrollStateChanged = false;
                }
            }, 500);
        }
    }

    /**
     * 根据id addNewOrLivingClick
     *
     * @param liveID 直播id
     */
    private void initViewClickData(String liveID) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The click is reported with type 1 and the live id returned by playVideo; the response is
        // only logged.
        params.put("id", liveID);
        params.put("type", 1);
        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                JLog.e("initViewClickData", "GreatestFragment liveID = " + liveID + result.isSuccess());
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
            }
        });
    }

    private boolean checkNet() {
        boolean isPlay;
        //当前网络检查
        if (Cache.getInstance().isCheckNet() || NetModeUtil.WIFI == NetModeUtil.GetNetype(getContext())) {
            isPlay = true;
        } else {
            isPlay = false;
            showNetDialog();
        }
        return isPlay;
    }

    @Override
    protected void showNetDialog() {
        // With mobile data already accepted the remembered holder starts at once; otherwise the
        // dialog opens, and the isAdded check keeps a second tap from showing it twice.
        if (Cache.getInstance().isCheckNet()) {
            if (willHolder != null) {
                String liveID = holderStartPlay(willHolder);
                lastPlayIndex = index;
                if (!TextUtils.isEmpty(liveID)) {
                    initViewClickData(liveID);
                }
            }
        } else {
            if (netModeDiaFragment == null) {
                netModeDiaFragment = new NetModeDiaFragment();
            }
            if (!netModeDiaFragment.isAdded()) {
                netModeDiaFragment.setCallBack(netCallBack);
                netModeDiaFragment.show(getFragmentManager(), "dia_net_mode_fragment");
            }
        }
    }


    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        JLog.e("OnItemClick---", "smoothMoveToPosition  position = " + position);
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Above the screen: smoothScrollToPosition is enough, since scrolling up brings the row in
        // at the top.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * 点击电视台或广播调转到对应页面
     *
     * @param position 点击的位置
     */
    @Override
    public void OnSelectListener(int position) {
        // Works only when the parent is HomeFragment, which supplies the URLs; otherwise the click
        // does nothing.
        if (getParentFragment() instanceof com.tornerex.yanting.ui.fragment.HomeFragment) {
            Intent intent = new Intent(getActivity(), TVActivity.class);
            // Position 0 opens the TV URL and any other position the radio URL; the position
            // itself goes along as "ex_id".
            if (position == 0)
                intent.putExtra("ex_url", ((com.tornerex.yanting.ui.fragment.HomeFragment) getParentFragment()).getTvUrl());
            else
                intent.putExtra("ex_url", ((com.tornerex.yanting.ui.fragment.HomeFragment) getParentFragment()).getRadioUrl());
            intent.putExtra("ex_id", position);
            startActivity(intent);
        }
    }

    private BasePlayerView playingPlayer;
    private Handler handler;
    /**
     * mShouldScroll and mToPosition carry the second scroll pass described in
     * smoothMoveToPosition.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    private Calendar calendar;
    /**
     * Holder waiting to play, used by showNetDialog and netCallBack when playback must start after
     * the network check.
     */
    private LiveHomeItemHolder willHolder;
    /**
     * Both are true for 500 ms after a click on a new row, see OnItemClick.
     */
    private boolean isNotScrolled = false;
    private boolean isNotScrollStateChanged = false;

    BaseDialogFragment.ICallBack netCallBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment fragment, Message msg) {
            switch (msg.what) {
                // Cancel leaves the row stopped; willHolder stays set but nothing plays.
                case NetModeDiaFragment.CANCEL:
                    break;
                case NetModeDiaFragment.CONTINUE:
                    // Storing the choice makes later checkNet calls pass without the dialog.
                    Cache.getInstance().setCheckNet(true);
                    if (willHolder != null) {
                        String liveID = holderStartPlay(willHolder);
                        lastPlayIndex = index;
                        if (!TextUtils.isEmpty(liveID)) {
                            initViewClickData(liveID);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * clickListener
     */
    OnItemInternalClick onItemSubscribeClick = new OnItemInternalClick() {

        @Override
        public void onItemInternalClick(View view, View anchor, int position) {
            Intent intent = new Intent(LiveFragment.this.getContext(), MySubscribeActivity.class);
            if (appiontColumn != null) {
                // A missing URL or one not ending in ".json" is refused with a toast; with no
                // appiontColumn the tap does nothing.
                if (TextUtils.isEmpty(appiontColumn.getChannelUrl()) || !appiontColumn.getChannelUrl().endsWith(".json")) {
                    Toast.makeText(getContext(), "url错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("ex_type", types);
                intent.putExtra("ex_url", appiontColumn.getChannelUrl());
                startActivity(intent);
            }
        }
    };
    //首次播放
    private boolean isFirst = true;
    /**
     * isStart and isComplement make the start and end reports of a non-live video fire once per
     * holderStartPlay call.
     */
    private boolean isStart = false;
    private boolean isComplement = false;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first run clears isFirst so OnPlaying does not post the runnable again; both
            // branches send the same 60-second report.
            if (liveItem != null & isFirst) {
                //统计首次播放
                isFirst = false;
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.livePlay(UserManager.getInstance().getUser().getPhoneNumber(), liveItem.getLiveId(), liveItem.getTitle(), 60);
                } else {
                    StatisticsMainInit.livePlay("", liveItem.getLiveId(), liveItem.getTitle(), 60);
                }
                // Reposts itself every 60000 ms, one report per minute, until holderPause or a
                // player stop, error or end removes it.
                handler.postDelayed(this, 60000);
            } else {
                //统计每分钟播放
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.livePlay(UserManager.getInstance().getUser().getPhoneNumber(), liveItem.getLiveId(), liveItem.getTitle(), 60);
                } else {
                    StatisticsMainInit.livePlay("", liveItem.getLiveId(), liveItem.getTitle(), 60);
                }
                handler.postDelayed(this, 60000);
            }
        }
    };

    //停止播放
    private void holderPause(LiveHomeItemHolder holder) {
        // Resetting isFirst and removing the runnable stops the per-minute reports before the
        // video pauses; a null holder only stops the reports.
        isFirst = true;
        handler.removeCallbacks(runnable);
        if (holder != null)
            holder.pauseVideo();
    }

    //开始播放
    private String holderStartPlay(LiveHomeItemHolder holder) {
        // playVideo supplies the live id returned to the caller for the click report.
        String liveID = holder.playVideo();
        // Flags are reset so the new item's start, end and first-play reports fire again.
        isStart = false;
        isComplement = false;
        isFirst = true;
        startVideo(holder);
        return liveID;
    }
    /**
     * 开始播放视频
     */
    private void startVideo(final LiveHomeItemHolder lastHolder) {
        // Nothing is hooked up when no item was clicked or the holder is null.
        if (liveItem != null && lastHolder != null)
            if (liveItem.isLiving()) {
                // Live items start reporting at once, without waiting for the first playing event.
                handler.postDelayed(runnable, 0);
                lastHolder.getVideoPlayer().setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {

                    @Override
                    public void OnPlaying() {
                        JLog.d("OnPlayerStatusListenerRunnable", "----start    isFirst =" + isFirst);
                        // Restarts reporting after a stop or error reset isFirst, so resuming
                        // playback reports again.
                        if (isFirst) {
                            handler.postDelayed(runnable, 0);
                        }
                    }

                    @Override
                    public void OnError() {
                        isFirst = true;
                        handler.removeCallbacks(runnable);
                        JLog.d("OnPlayerStatusListenerRunnable", "----stop  ");
                    }

                    @Override
                    public void OnStop() {
                        isFirst = true;
                        handler.removeCallbacks(runnable);
                        JLog.d("OnPlayerStatusListenerRunnable", "----stop  ");
                    }

                    @Override
                    public void OnEnd() {
                        isFirst = true;
                        handler.removeCallbacks(runnable);
                        JLog.d("OnPlayerStatusListenerRunnable", "----OnEnd  ");
                    }
                });
            } else {
                lastHolder.getVideoPlayer().setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {
                    @Override
                    public void OnPlaying() {
                        // The first playing event sends the start report with flag 0 and the
                        // duration in seconds; later playing events are skipped.
                        if (!isStart) {
                            if (UserManager.isLoginS()) {
                                StatisticsMainInit.newsVideoPlay(UserManager.getInstance().getUser().getPhoneNumber(),
                                        liveItem.getLiveId(), liveItem.getTitle(), lastHolder.getVideoPlayer().getDurationSecond(), 0);
                            } else {
                                StatisticsMainInit.newsVideoPlay("",
                                        liveItem.getLiveId(), liveItem.getTitle(), lastHolder.getVideoPlayer().getDurationSecond(), 0);
                            }
                        }
                        isStart = true;
                    }

                    @Override
                    public void OnError() {
                        JLog.e("OnPlayerStatusListener", "----OnError");
                    }

                    @Override
                    public void OnStop() {
                        JLog.e("OnPlayerStatusListener", "----OnStop");
                    }

                    @Override
                    public void OnEnd() {
                        JLog.e("OnPlayerStatusListener", "----OnEnd");
                        // The first end event sends the completion report with flag 1; repeats are
                        // skipped until the next holderStartPlay.
                        if (!isComplement) {
                            if (UserManager.isLoginS()) {
                                StatisticsMainInit.newsVideoPlay(UserManager.getInstance().getUser().getPhoneNumber(),
                                        liveItem.getLiveId(), liveItem.getTitle(), lastHolder.getVideoPlayer().getDurationSecond(), 1);
                            } else {
                                StatisticsMainInit.newsVideoPlay("",
                                        liveItem.getLiveId(), liveItem.getTitle(), lastHolder.getVideoPlayer().getDurationSecond(), 1);
                            }
                        }
                        isComplement = true;
                    }
                });
            }

    }

}
