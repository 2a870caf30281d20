/*
 * The day list is fetched once from getListUrl and shown in an expandable list with every day
 * open. The list days is shared with the adapter, so it is changed in place and then notified.
 * Tapping a day's date asks for that day's programmes again and swaps them into the same day. A
 * tapped programme becomes the only selected one across all days and is played as a recording.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.FProgram;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.LookBackAdapter;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.ui.widget.BasePlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Look back: the days of the list at ex_url (without one: "数据错误"), each with its programmes; a tapped programme
 * plays in the player above, a day's date loads that day's programmes again.
 */
public class LookBackActivity extends BaseActivity implements LookBackAdapter.ChoiceDateCallBack {
    /**
     * Shared with the adapter, never replaced, only cleared and refilled.
     */
    private final List<FProgram> days = new ArrayList<>();
    private LookBackAdapter adapter;
    private ExpandableListView list;
    private BasePlayerView player;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_look_back);
        new TitleUtils(this).useAndSetTxTitle(R.string.look_back);
        player = findViewById(R.id.look_back_player);
        list = findViewById(R.id.look_back_list);
        adapter = new LookBackAdapter(days, this).setChoiceDateCallBack(this);
        list.setAdapter(adapter);
        list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                getItemClick(groupPosition, childPosition);
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getListUrl();
        if (TextUtils.isEmpty(url)) {
            toast(R.string.data_wrong);
            return;
        }
        NetUtils.getNetAdapter().getLookBackList(getOwnerName(), url, new AbsListNetCallback<FProgram>(null) {
            @Override
            public void onSuc(List<FProgram> data) {
                // When isListValued is false, the days already shown stay.
                if (!ListUtils.isListValued(data)) return;
                days.clear();
                days.addAll(data);
                adapter.notifyDataSetChanged();
                // Expanded after the adapter knows the new groups, so each index exists.
                for (int i = 0; i < days.size(); i++) list.expandGroup(i);
            }

            @Override
            public void onError(Throwable ex, String msg) {
                toast(R.string.data_wrong);
            }
        });
    }

    /**
     * The address of the list.
     */
    protected String getListUrl() {
        // Subclasses may override this to take the address from elsewhere.
        return getIntent().getStringExtra("ex_url");
    }

    @Override
    public void getDateCallBack(final int groupPosition, String url) {
        if (TextUtils.isEmpty(url)) return;
        NetUtils.getNetAdapter().getLookBackList(getOwnerName(), url, new AbsListNetCallback<FProgram>(null) {
            @Override
            public void onSuc(List<FProgram> data) {
                // The days may have been replaced while waiting, so a position past the end is
                // ignored.
                if (groupPosition >= days.size()) return;
                // The answer replaces that day's programmes wholesale, whatever it holds.
                days.get(groupPosition).setProgrammeList(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getItemClick(int groupPosition, int childPosition) {
        // The positions come from the expandable list, so they index the same days and programme
        // lists the adapter shows.
        FProgram programme = days.get(groupPosition).getProgrammeList().get(childPosition);
        if (TextUtils.isEmpty(programme.getProgrammeUrl())) {
            toast(R.string.data_wrong);
            return;
        }
        for (FProgram day : days) {
            if (day.getProgrammeList() == null) continue;
            // Compares by identity, so exactly the tapped programme is selected and every other
            // one cleared; days without programmes are skipped.
            for (FProgram p : day.getProgrammeList()) p.setSelect(p == programme);
        }
        adapter.notifyDataSetChanged();
        // Look-back programmes are recordings, so the player is told they are not live.
        player.setLiving(false);
        player.setUp(UrlUtils.linkUrls(NetUtils.getBaseUrl(), programme.getProgrammeUrl()), false, programme.getProgrammeTitle());
        player.startPlay();
    }

    @Override
    protected void onPause() {
        // Pauses playback when the screen leaves the foreground.
        player.onVideoPause();
        super.onPause();
    }
}
