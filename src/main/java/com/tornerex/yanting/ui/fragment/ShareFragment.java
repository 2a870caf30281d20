/*
 * Shows a paged list of shares fetched from the network and keeps each row's like state in step
 * with the server and with the detail screen. onCreate reads the type and the mine flag and
 * registers on the EventBus, initViews builds the adapter and the pull listeners, and the first
 * onFragmentShow calls load(0). Every fetch goes through load, which records the page in index on
 * success, so the next pull-up asks for index + 1. Likes change the FRebellion objects held by the
 * adapter in place and then redraw that single row.
 */
package com.tornerex.yanting.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.UrlUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.DoUpEvent;
import com.tornerex.yanting.beans.FRebellion;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.http.ParamsEditor;
import com.tornerex.yanting.ui.activities.LoginActivity;
import com.tornerex.yanting.ui.activities.ShareCommitActivity;
import com.tornerex.yanting.ui.activities.ShareDetailActivity;
import com.tornerex.yanting.ui.adapter.holder.BaseRebllionHolder;
import com.tornerex.yanting.ui.adapter.holder.ShareHolder;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * 互动分享: the shares (column type 4, argument "ex_type"), newest first, ten a page, pulled down to load again and
 * up for the next page; with "is_mine" only the user's own. A share opens in its detail (whose like comes back as
 * a DoUpEvent), its like is given or taken back in the row, and the add button (for a logged-in user) opens the
 * screen that sends one, after which the list loads again.
 */
public class ShareFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener, OnItemInternalClick {
    /**
     * COUNT is both the page size sent to the server and the size that decides whether more pages
     * may follow. CODE_COMMIT is the request code matched in onActivityResult.
     */
    private static final int COUNT = 10, CODE_COMMIT = 310;
    protected CanRefreshLayout refreshLayout;
    protected CustomLinearLayout detail;
    protected RecyclerView rebllion_list;
    protected AbsoluteLayout videoContainer;
    protected ImageView iv_add;
    protected LinearLayout contentnoLayout;
    /**
     * Column type sent as the only entry of types(). It stays 4 unless the ex_type argument
     * overrides it.
     */
    protected int type = 4;
    protected boolean mine;
    /**
     * Page number of the last successful load. onLoadMore asks for the page after it.
     */
    private int index;
    /**
     * Set by load and reset by initViews, so the first show after the views are built loads page 0
     * once.
     */
    private boolean loaded;
    /**
     * Info id of the share whose detail was opened last. onDoUp applies an event only to the row
     * holding this id.
     */
    private String openedId;
    private BaseHolderAbsAdapter<FRebellion, BaseRebllionHolder> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Integer.parseInt throws NumberFormatException unless ex_type is a whole number; for
            // example "4" gives 4.
            if (args.getString("ex_type") != null) type = Integer.parseInt(args.getString("ex_type"));
            mine = args.getBoolean("is_mine");
        }
        // Paired with the unregister in onDestroy, so onDoUp can run any time between the two.
        // That is why it checks adapter for null before initViews has run.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isCoverStatusColor = false;
        View view = inflater.inflate(R.layout.fragment_rebllion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        rebllion_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data (a null list), and load fills it. Each row's view type is the item's
        // own type, which is passed on to createHolder.
        adapter = new BaseHolderAbsAdapter<FRebellion, BaseRebllionHolder>(getContext(), null) {
            @Override
            public int getItemViewType(int position) {
                return getItem(position).getType();
            }

            @Override
            public BaseRebllionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseRebllionHolder holder = createHolder(parent, viewType);
                // Every holder reports taps inside its row to onItemInternalClick, together with
                // the row's position.
                holder.setInternalClick(ShareFragment.this);
                return holder;
            }
        };
        rebllion_list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Answers the detail layout's scroll questions from the list itself: -1 asks about
        // scrolling toward the top, and 1 toward the bottom.
        detail.setiScrollView(new CanRefreshLayout.IScrollView() {
            @Override
            public boolean canScrollUp(MotionEvent event) {
                return rebllion_list.canScrollVertically(-1);
            }

            @Override
            public boolean canScrollDown(MotionEvent event) {
                return rebllion_list.canScrollVertically(1);
            }
        });
        loaded = false;
    }

    /**
     * The row of a tip-off of the type.
     */
    protected BaseRebllionHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates the same share row layout whatever viewType is.
        return new ShareHolder(getContext(), LayoutInflater.from(getContext()).inflate(R.layout.item_rebllion_share, parent, false));
    }

    /**
     * The types listed.
     */
    protected List<Integer> types() {
        // A one-element list, for example [4] for the default type.
        return Arrays.asList(type);
    }

    protected Class<?> commitActivity() {
        return ShareCommitActivity.class;
    }

    protected Class<?> detailActivity() {
        return ShareDetailActivity.class;
    }

    @Override
    protected boolean onFragmentShow(boolean fromUser, boolean fromColumn) {
        // Only the first show loads. Later shows keep the list until the user pulls.
        if (!loaded) load(0);
        return super.onFragmentShow(fromUser, fromColumn);
    }

    @Override
    public void onRefresh() {
        load(0);
    }

    @Override
    public void onLoadMore() {
        load(index + 1);
    }

    private void load(final int page) {
        // Set before the request, so a show during a running request does not start a second
        // page-0 load. A failed request still counts as loaded.
        loaded = true;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("types", types());
        params.put("index", page);
        params.put("count", COUNT);
        params.put("mine", mine);
        // Logged-out users get the list without userId and token.
        if (UserManager.isLoginS()) {
            params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            params.put("token", UserManager.getInstance().getToken());
        }
        NetUtils.getNetAdapter().getRebllionList(getOwnerName(), params,
                new AbsListNetCallback<FRebellion>(null) {
                    @Override
                    public void onSuc(List<FRebellion> data) {
                        // index moves only on success, so a failed onLoadMore asks for the same
                        // next page again.
                        index = page;
                        // Page 0 replaces the rows, as a refresh does. Any later page appends to
                        // them.
                        if (page == 0) adapter.setData(data);
                        else adapter.addDatas(data);
                        // A short page marks the end. With COUNT 10, a page of 7 turns load-more
                        // off, while a page of 10 leaves it on even if the next page turns out
                        // empty.
                        refreshLayout.setLoadMoreEnabled(data.size() >= COUNT);
                        // The empty view follows the whole adapter, not just this page, so an
                        // empty later page keeps the earlier rows showing.
                        contentnoLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable ex, String msg) {
                        toast(R.string.loading_no_data);
                    }

                    @Override
                    public void onEnd() {
                        // Stops whichever of the two pull indicators is still running.
                        if (refreshLayout.isRefreshing()) refreshLayout.refreshComplete();
                        if (refreshLayout.isLoading()) refreshLayout.loadMoreComplete();
                    }
                });
    }

    /**
     * The add button: a logged-in user sends a tip-off of the type.
     */
    public void onClick(View view) {
        // When logged out, the login screen opens instead and nothing is sent.
        if (!UserManager.isLoginS()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // The type goes along as ex_type, and the result comes back to onActivityResult under
        // CODE_COMMIT.
        startActivityForResult(new Intent(getContext(), commitActivity()).putExtra("ex_type", type), CODE_COMMIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful send reloads from page 0; a cancel leaves the list as it is.
        if (requestCode == CODE_COMMIT && resultCode == Activity.RESULT_OK) load(0);
    }

    @Override
    public void onItemInternalClick(View parent, View clicked, int position) {
        // Negative positions are dropped before getItem is called.
        if (position < 0) return;
        FRebellion item = adapter.getItem(position);
        int id = clicked.getId();
        // The like button and its area both toggle the like, and the play button plays the video.
        // Any other view in the row opens the detail.
        if (id == R.id.tv_anchor_up_apply || id == R.id.li_doup) {
            doUp(position);
        } else if (id == R.id.item_rebllion_video_play) {
            // The video path is joined to a fixed file host, and playback starts from the item's
            // saved position.
            SkipUtil.skipToVideoPlay(getActivity(), UrlUtils.linkUrls("http://file.media-center.example/", item.getDiscloseVideo()),
                    item.getPlayedPos(), position);
        } else {
            // Remembered so that a DoUpEvent from this detail can be matched to the row.
            openedId = item.getInfoId();
            // onDoUp later finds the row by event.position and checks it against openedId.
            Intent intent = new Intent(getContext(), detailActivity()).putExtra("ex_data", item).putExtra("do_up_pos", position)
                    .putExtra("ex_type_news", item.getType());
            // The my extra is set only when the list shows the user's own shares.
            if (mine) intent.putExtra("my", "my");
            startActivity(intent);
        }
    }

    /**
     * Likes the tip-off of the row for the logged-in user, or takes the like back.
     */
    private void doUp(final int position) {
        if (!UserManager.isLoginS()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        final FRebellion item = adapter.getItem(position);
        ParamsEditor editor = new ParamsEditor();
        editor.put("dynamicId", item.getInfoId());
        editor.put("userId", UserManager.getInstance().getUser().getUserId());
        editor.put("fType", 101);
        // The parameters are encrypted with the user's token before the request is sent.
        NetUtils.getNetAdapter().doUpForDynamics(getOwnerName(), editor.getEncryptedParams(UserManager.getInstance().getToken()),
                new AbsNetCallBack<SingleResult>(SingleResult.class) {
                    @Override
                    public void onSuc(SingleResult data) {
                        // A failed answer leaves the row unchanged.
                        if (!data.isSuccess()) return;
                        // Toggles from the old state: liked with 12 becomes not liked with 11, and
                        // not liked with 12 becomes liked with 13. The count must change before
                        // the flag, because it reads getIsDigg.
                        item.setCountDigg(item.getCountDigg() + (item.getIsDigg() ? -1 : 1));
                        item.setIsDigg(!item.getIsDigg());
                        // Redraws only this row.
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * A like given or taken back in the detail opened from this list.
     */
    @Subscribe
    public void onDoUp(DoUpEvent event) {
        // Ignores events that arrive before the adapter exists, or whose position lies outside the
        // current rows.
        if (adapter == null || event.position < 0 || event.position >= adapter.getItemCount()) return;
        FRebellion item = adapter.getItem(event.position);
        // Position alone is not enough: the row must still hold the share whose detail was opened,
        // for example after a refresh has moved rows.
        if (!item.getInfoId().equals(openedId)) return;
        // Takes the like state and count from the detail as they are, instead of toggling them.
        item.setIsDigg(event.isDigg);
        item.setCountDigg(event.countDigg);
        adapter.notifyItemChanged(event.position);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
