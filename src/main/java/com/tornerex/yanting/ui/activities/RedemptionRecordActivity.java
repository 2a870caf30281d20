/*
 * Sets up the list and its empty note first. Then, only for a logged-in user, it asks the backend
 * for the records with the user id and token, and appends one formatted line per record to a plain
 * string adapter.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.RedemptionRecord;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's redemptions in the points mall, newest first: the goods, how many, the points, the address, the time.
 */
public class RedemptionRecordActivity extends BaseActivity {
    /**
     * Holds the finished row strings; it starts empty, so the empty note shows until rows arrive.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        new TitleUtils(this).useAndSetTxTitle(R.string.redemption_record);
        ListView list = findViewById(R.id.list_view);
        list.setEmptyView(findViewById(R.id.list_empty));
        ((TextView) findViewById(R.id.list_empty)).setText(R.string.redemption_none);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // The list and its note are set up before the login check, so a user sent to log in comes
        // back to the empty note; the records are not fetched again here.
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        map.put("token", UserManager.getInstance().getToken());
        NetUtils.getNetAdapter().getRedemptionRecord(getOwnerName(), map, new AbsListNetCallback<RedemptionRecord>(null) {
            @Override
            public void onSuc(List<RedemptionRecord> data) {
                // Each record becomes one line from R.string.redemption_row, filled with name,
                // count, points, address and time, in the order the backend sends them;
                // adapter.add refreshes the list.
                for (RedemptionRecord r : data) {
                    adapter.add(getString(R.string.redemption_row, r.getGoodsName(), r.getCount(), r.getIntegral(),
                            r.getAddress(), r.getOrderTime()));
                }
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // The backend's message is ignored; every failure shows the same data error.
                toast(R.string.data_wrong);
            }
        });
    }
}
