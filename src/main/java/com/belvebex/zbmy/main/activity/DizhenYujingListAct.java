/*
 * Lists earthquake warnings in a pull-to-refresh list, 20 per page, loaded through DizhenListTask.
 * The page counter increases before each request, so the first load asks for page 1. Pulling down
 * resets the counter and clears the adapter so the reload starts from page 1 again, while pulling
 * up fetches the next page. Results go to ListCallBack, and tapping a row opens DizhenDetailAct
 * with that row's ContentStruct.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.main.adapter.DizhenListAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.DizhenListTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.view.NoScrollListView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.LogUtils;

import java.util.List;

public class DizhenYujingListAct extends BaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    // 地震数据
    private NoScrollListView noScrollList;

    PullToRefreshListView listView;

    DizhenListAdapter adapter;

    private TextView leftButton;
    private TextView titleView;
    private TextView rightButton;

    private List<ContentStruct> dataList;

    /**
     * Holds the number of the last page requested: 0 before any load, 1 after the first load.
     */
    private int page = 0;

    TextView topHintTv;
    View bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dizhenyujing_list);

        dataList = (List<ContentStruct>) getIntent().getSerializableExtra("list");
        initViews3();

    }

    private void initViews3() {
        leftButton = (TextView) findViewById(R.id.headLeft);
        titleView = (TextView) findViewById(R.id.headTitle);
        rightButton = (TextView) findViewById(R.id.headRight);

        titleView.setText("地震预警");
        leftButton.setBackgroundResource(R.drawable.back_btn_selector);
        rightButton.setBackgroundResource(R.drawable.dizhen_map);

        leftButton.setOnClickListener(new ListBackListener(this));
        rightButton.setOnClickListener(new ListMapListener(this));

        topHintTv = (TextView) findViewById(R.id.tv_top_hint);
        bottomView = (View) findViewById(R.id.view_bottom);
        // 下拉加载更多
        listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        // Mode BOTH enables both gestures: pull-down to refresh and pull-up to load more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        // The adapter is created once and then reused, and it is cleared on refresh.
        if (adapter == null)
            adapter = new DizhenListAdapter(this);

        listView.setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.getRefreshableView().setOnScrollListener(new ListScrollListener(this));
        showLoading();
        loadNextPage();

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Set to 0 so that the increment in loadNextPage makes the refresh request page 1.
        page = 0;
        if (adapter != null)
            adapter.clear();
        loadNextPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadNextPage();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        LogUtils.e("arg2===" + position);
        // The position is shifted down by one, because the code treats the list's first row as a
        // header. Tapping position 1 therefore opens item 0.
        ContentStruct con = (ContentStruct) adapter.getItem(position - 1);
        Intent intent = new Intent(DizhenYujingListAct.this, DizhenDetailAct.class);
        intent.putExtra("bean", con);
        startActivity(intent);
    }

    /***
     * 加载下一页
     */
    public void loadNextPage() {
        page++;
        // The arguments are the earthquake category, the page number, "n" and a page size of 20.
        // The counter increases even if the request later fails, so the next pull-up asks for the
        // following page.
        new DizhenListTask(callback).execute(AppConstants.DIZHEN_CATID, page, "n", 20);
    }

    NetCallBack callback = new ListCallBack(this);

}
