/*
 * Loads in two steps. onRefresh fetches the anchor detail from the url and replaces the list with
 * the intro row and the column and recommended programmes; only on success does loadDynamics(0)
 * append the first page of dynamics, using the anchorId the detail gave. A pull-up calls
 * loadDynamics(index + 1), and index moves only when a page arrives. The spinners stop in the
 * dynamics call's onEnd, or in the detail call's onError when the detail fails.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.ADynamicsItem;
import com.tornerex.yanting.beans.AFileItem;
import com.tornerex.yanting.beans.FAnchorDetail;
import com.tornerex.yanting.beans.FProgramme;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.AnchorHomeAdapter;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An anchor's home page (extras "ex_url", a .json address, and "ex_title", the anchor's name): the anchor's
 * introduction, columns and recommended programmes from the address, then the anchor's dynamics from the backend,
 * ten a page (pulled up for the next, down to load it all again). Another address, or none, shows "数据错误".
 */
public class AnchorHomePageActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener {
    /**
     * Page size and threshold for more: a full page keeps load-more on.
     */
    private static final int COUNT = 10;
    private CanRefreshLayout refreshLayout;
    private View noData;
    private AnchorHomeAdapter adapter;
    private String url;
    /**
     * Set from the detail's anchor; if the detail has no anchor it keeps its earlier value, null
     * on the first load, and is sent as it is.
     */
    private String anchorId;
    /**
     * The last dynamics page shown, starting at 0.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_home_page);
        new TitleUtils(this).useAndSetTxTitle(getIntent().getStringExtra("ex_title"));
        refreshLayout = findViewById(R.id.anchor_refresh);
        noData = findViewById(R.id.anchor_no_data);
        RecyclerView list = findViewById(R.id.can_content_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorHomeAdapter(this);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        url = getIntent().getStringExtra("ex_url");
        // Only a non-empty url ending in .json is loaded; otherwise the no-data view shows and no
        // request is made.
        if (TextUtils.isEmpty(url) || !url.endsWith(".json")) {
            toast(R.string.data_wrong);
            noData.setVisibility(View.VISIBLE);
            return;
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        NetUtils.getNetAdapter().getAnchorDetail(getOwnerName(), url, new AbsNetCallBack<FAnchorDetail>(FAnchorDetail.class) {
            @Override
            public void onSuc(FAnchorDetail detail) {
                List<IListShowData> rows = new ArrayList<>();
                AFileItem anchor = detail.getAnchor();
                if (anchor != null) {
                    // The view type tells the adapter which row layout to use: INTRO here, COLUMN
                    // or RECOMMEND for the programmes.
                    anchor.setViewType(AFileItem.INTRO);
                    rows.add(anchor);
                    anchorId = anchor.getAnchorId();
                }
                addProgrammes(rows, detail.getColumnList(), FProgramme.COLUMN);
                addProgrammes(rows, detail.getRecommendList(), FProgramme.RECOMMEND);
                // setData replaces all earlier rows, dynamics included, so a pull-down starts over
                // from page 0.
                adapter.setData(rows);
                noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                loadDynamics(0);
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // A failed detail skips the dynamics, so this is the only place the refresh
                // spinner stops; onEnd is not overridden for this call.
                toast(R.string.data_wrong);
                if (refreshLayout.isRefreshing()) refreshLayout.refreshComplete();
            }
        });
    }

    private static void addProgrammes(List<IListShowData> rows, List<FProgramme> programmes, int viewType) {
        // A missing list adds no rows.
        if (programmes == null) return;
        for (FProgramme programme : programmes) {
            programme.setViewType(viewType);
            rows.add(programme);
        }
    }

    @Override
    public void onLoadMore() {
        loadDynamics(index + 1);
    }

    private void loadDynamics(final int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorId", anchorId);
        params.put("index", page);
        params.put("count", COUNT);
        // A null list type: the element type comes from this anonymous subclass, giving
        // List<ADynamicsItem>.
        NetUtils.getNetAdapter().getAnchorDynamics(getOwnerName(), params, new AbsListNetCallback<ADynamicsItem>(null) {
            @Override
            public void onSuc(List<ADynamicsItem> data) {
                // Set only once the page has arrived, so if page 2 fails, index stays 1 and the
                // next pull-up asks for page 2 again.
                index = page;
                // Appends after the rows already shown.
                adapter.addDatas(data);
                // A short page ends paging: 10 items keep load-more on, while 7, or an empty page,
                // turn it off.
                refreshLayout.setLoadMoreEnabled(data.size() >= COUNT);
            }

            @Override
            public void onEnd() {
                // Runs after success or failure, so whichever gesture started this load is stopped
                // either way.
                if (refreshLayout.isRefreshing()) refreshLayout.refreshComplete();
                if (refreshLayout.isLoading()) refreshLayout.loadMoreComplete();
            }
        });
    }
}
