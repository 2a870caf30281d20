/*
 * Shows the addresses from ex_data as text rows, one per address in the same order, so a tapped
 * position indexes straight back into the list; the chosen AddrInfo is returned as the result.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.AddrInfo;
import com.tornerex.yanting.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses a delivery address of the user's (extra ex_data, the list): a tap hands the address back under ex_data.
 */
public class AddressSelectActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        new TitleUtils(this).useAndSetTxTitle(R.string.choose_address);
        // A missing extra gives an empty list, which leaves only the empty view with address_none
        // showing.
        final List<AddrInfo> addrs = getIntent().getSerializableExtra("ex_data") == null
                ? new ArrayList<AddrInfo>() : (List<AddrInfo>) getIntent().getSerializableExtra("ex_data");
        List<String> rows = new ArrayList<>();
        for (AddrInfo addr : addrs) {
            // Status 1 picks the address_row_default format and any other status address_row; both
            // take name, phone and address as format arguments.
            rows.add(getString(addr.getStatus() == 1 ? R.string.address_row_default : R.string.address_row,
                    addr.getName(), addr.getPhone(), addr.getAddress()));
        }
        ListView list = findViewById(R.id.list_view);
        list.setEmptyView(findViewById(R.id.list_empty));
        ((TextView) findViewById(R.id.list_empty)).setText(R.string.address_none);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaving without a tap sets no result, so the caller sees RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("ex_data", addrs.get(position)));
                finish();
            }
        });
    }
}
