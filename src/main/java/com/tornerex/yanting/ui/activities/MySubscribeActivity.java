/*
 * Lists the coming appointments from the ex_url extra. onCreate fetches the first page; each
 * item's booked flag is replaced by the one stored on the device, and then past items are dropped.
 * The list lives in subscribes and a plain adapter binds it. bookClick, shared by every row's
 * holder, flips a row's flag, stores it and redraws that row. The title depends on ex_type.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.ServerTime;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.FSubscribe;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.holder.MySubscribeHolder;
import com.tornerex.yanting.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The appointments at ex_url that are still to come (ex_type 1: those of the live column, titled as its
 * appointments; else the user's); a picture opens its live room, 预约 books the live or cancels the booking, which the
 * device keeps (preference "subscribe_" and the live's id).
 */
public class MySubscribeActivity extends BaseActivity {
    /**
     * Read by the adapter; cleared and refilled on each successful load.
     */
    private final List<FSubscribe> subscribes = new ArrayList<>();
    private RecyclerView.Adapter<MySubscribeHolder> adapter;
    private final OnItemInternalClick bookClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parent, View clicked, int position) {
            FSubscribe subscribe = (FSubscribe) parent.getTag(R.id.adapter_item_data_key);
            // Flips the item in place, so the rebound row shows the new state without a reload.
            subscribe.setSubscribe(!subscribe.isSubscribe());
            // Keyed by live id, so the choice outlasts this screen and overrides the server's flag
            // at the next load; only this row is then redrawn.
            SharedPreferencesUtil.setParam(MySubscribeActivity.this, "subscribe_" + subscribe.getLiveId(), subscribe.isSubscribe());
            adapter.notifyItemChanged(position);
        }
    };

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_my_subscribe);
        // ex_type 1 gives the live column's title; any other value, or a missing extra (read as
        // 0), gives the user's own.
        new TitleUtils(this).useAndSetTxTitle(getIntent().getIntExtra("ex_type", 0) == 1 ? R.string.live_advance : R.string.mine_subscribe);
        RecyclerView list = findViewById(R.id.my_subscribe_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<MySubscribeHolder>() {
            @Override
            public MySubscribeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MySubscribeHolder(MySubscribeActivity.this,
                        LayoutInflater.from(MySubscribeActivity.this).inflate(R.layout.item_my_subscribe, parent, false))
                        .setOnItemInternalClick(bookClick);
            }

            @Override
            public void onBindViewHolder(MySubscribeHolder holder, int position) {
                holder.setData(subscribes.get(position));
            }

            @Override
            public int getItemCount() {
                return subscribes.size();
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only page 0 is requested; no further pages are fetched.
        NetUtils.getNetAdapter().getSubscribeListPage(getOwnerName(), getIntent().getStringExtra("ex_url"), 0,
                new AbsListNetCallback<FSubscribe>(null) {
                    @Override
                    public void onSuc(List<FSubscribe> data) {
                        // now is taken once, so every item is measured against the same moment.
                        long now = ServerTime.getInstance(0L).getServerRealTimeMilByEla();
                        subscribes.clear();
                        for (FSubscribe subscribe : data) {
                            Date date = DateUtils.getDataDate(subscribe);
                            // A stored choice wins; the item's own flag is only the default used
                            // when nothing is stored.
                            subscribe.setSubscribe((boolean) SharedPreferencesUtil.getParam(MySubscribeActivity.this,
                                    "subscribe_" + subscribe.getLiveId(), subscribe.isSubscribe()));
                            // Keeps items whose date is at or after now. With now at 09:30, a
                            // 10:00 live stays and a 09:00 one is dropped; an item with no date is
                            // dropped too.
                            if (date != null && date.getTime() >= now) subscribes.add(subscribe);
                        }
                        // The whole list is redrawn because it was rebuilt from scratch.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable ex, String msg) {
                        toast(R.string.data_wrong);
                    }
                });
    }
}
