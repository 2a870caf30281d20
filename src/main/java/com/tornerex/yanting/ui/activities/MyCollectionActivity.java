/*
 * Lists the logged-in user's collected news in a pull-to-refresh list. Every load, whether started
 * by autoRefresh at start or by a pull, goes through onRefresh, which sends the user's id and
 * token and hands the result to show. show switches between the list and the empty view and hides
 * the clear button when there is nothing. Clearing asks the server to empty the collection and, on
 * success, shows an empty list. Without a logged-in user the load goes to login instead, and a
 * successful return loads again.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.FCollect;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.holder.MyCollectionHolder;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

import java.util.List;

/**
 * The user's collection (pulled down, it loads again); a row opens its news, the title's button empties it.
 */
public class MyCollectionActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, OnItemInternalClick {
    protected CustomFontTextView mBtnClear;
    protected CanRefreshLayout refreshLayout;
    protected RecyclerView mRecyclerView;
    protected LinearLayout no_collection;
    /**
     * Created with no data; each load replaces its rows through setData.
     */
    private BaseHolderAbsAdapter<FCollect, MyCollectionHolder> adapter;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_collection);
        mBtnClear.setText(R.string.clear);
        mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        adapter = new BaseHolderAbsAdapter<FCollect, MyCollectionHolder>(this, null) {
            @Override
            public MyCollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MyCollectionHolder holder = new MyCollectionHolder(context,
                        LayoutInflater.from(context).inflate(R.layout.item_my_collection, parent, false));
                // A row's clicks go from the holder to this adapter, which is given the activity
                // as its item click below.
                holder.setInternalClick(this);
                return holder;
            }
        };
        adapter.setItemInternalClick(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // No paging is done, so loading more is turned off and only pulling down is used.
        refreshLayout.setLoadMoreEnabled(false);
        refreshLayout.setOnRefreshListener(this);
        // Starts the first load the same way a pull does.
        refreshLayout.autoRefresh();
    }

    private ArrayMap<String, Object> userParams() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The phone number serves as the user id in both the list and clear requests.
        map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        map.put("token", UserManager.getInstance().getToken());
        return map;
    }

    @Override
    public void onRefresh() {
        // Without a user the refresh is ended first, so the list isn't left refreshing while login
        // opens.
        if (!UserManager.isLoginS()) {
            refreshLayout.refreshComplete();
            toLogin();
            return;
        }
        NetUtils.getNetAdapter().getCollectionList(getOwnerName(), userParams(), new AbsListNetCallback<FCollect>(null) {
            @Override
            public void onSuc(List<FCollect> data) {
                show(data);
            }

            @Override
            public void onError(Throwable ex, String msg) {
                toast(R.string.data_wrong);
            }

            @Override
            public void onEnd() {
                // Ends the pull-down refresh once the request is over.
                refreshLayout.refreshComplete();
            }
        });
    }

    private void show(List<FCollect> list) {
        adapter.setData(list);
        // Visibility follows the adapter's count after setData rather than the list passed in,
        // which clear passes as null.
        boolean empty = adapter.getItemCount() == 0;
        no_collection.setVisibility(empty ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBtnClear.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void clear() {
        // Does nothing without a logged-in user; unlike onRefresh, no login is offered here.
        if (!UserManager.isLoginS()) return;
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "clearCollection", userParams(),
                new AbsNetCallBack<SingleResult>(SingleResult.class) {
                    @Override
                    public void onSuc(SingleResult result) {
                        // Clears the rows locally instead of loading again.
                        show(null);
                    }

                    @Override
                    public void onError(Throwable ex, String msg) {
                        toast(R.string.submit_failed);
                    }
                });
    }

    @Override
    public void onItemInternalClick(View parent, View clicked, int position) {
        // The row's FCollect is read from the tag on the row view, not looked up by position.
        SkipUtil.skipWithNewsItem(this, (FCollect) parent.getTag(R.id.adapter_item_data_key), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from login loads again; a cancelled login leaves the list as it
        // is.
        if (requestCode == CODE_REQUEST_LOGIN && resultCode == RESULT_OK) refreshLayout.autoRefresh();
    }
}
