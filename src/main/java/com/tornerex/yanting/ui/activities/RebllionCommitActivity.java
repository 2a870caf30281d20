/*
 * Works out a type, a text and a place, then posts them as a tip-off. The type comes from the
 * intent, from a tag tapped in the flow layout, or is fixed by a subclass. The place comes from
 * one location fix each time the place row is tapped. commit checks the text and the login, builds
 * the request map and posts it, and keeps the publish button off while the call runs. The location
 * listener is dropped after each fix and again when the screen is destroyed.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.utils.GaoDeLocationUtil;
import com.tornerex.yanting.utils.UserManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Sends a tip-off (extra "ex_type": 0 appeal, 1 report, 2 news tip; the type row shows the three as tags to choose
 * from): its text (the first line, twenty characters at most, is its title) and, once the place row is tapped,
 * where the user is (the county when the device gives no address). A logged-in user's tip-off goes to the backend
 * ("addRebllion"), which lists it; the screen then closes with RESULT_OK.
 */
public class RebllionCommitActivity extends BaseActivity implements GaoDeLocationUtil.LocationChangeListener {
    protected CustomFontTextView publish;
    protected CustomFontEditText rebllion_commit;
    protected CustomFontTextView type_cv;
    protected CustomFontTextView addree_cv;
    protected RecyclerView pic_list;
    protected CustomFontTextView prompt;
    protected TagFlowLayout flowlayout;
    /**
     * Index into R.array.rebllion_types and the value sent as "type": 0 when the intent has no
     * ex_type, the tag position after a tap, and 4 in ShareCommitActivity.
     */
    protected int type;
    /**
     * Stays empty, and is sent empty, until a location fix arrives.
     */
    private String location = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("ex_type", 0);
        findViewById(R.id.title_top_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_top_title)).setText(R.string.rebllion_commit_title);
        // names[type] needs type to fall inside the array; the tag row offers only the first three
        // names, so a tap can only set type to 0, 1 or 2.
        final String[] names = getResources().getStringArray(R.array.rebllion_types);
        type_cv.setText(names[type]);
        final List<String> tags = Arrays.asList(names).subList(0, 3);
        flowlayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tag = new TextView(RebllionCommitActivity.this);
                // Padding is in pixels: 24 left and right, 12 top and bottom.
                tag.setPadding(24, 12, 24, 12);
                tag.setText(s);
                return tag;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position becomes the type that is sent, and hiding the layout closes
                // the chooser that the type row opened.
                type = position;
                type_cv.setText(tags.get(position));
                flowlayout.setVisibility(View.GONE);
                return true;
            }
        });
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_rebllion_commit);
    }

    public void rebllionClick(View view) {
        int id = view.getId();
        if (id == R.id.title_top_edit_topic) {
            commit();
        } else if (id == R.id.rebllion_commit_type) {
            // The type row toggles the tag chooser open and shut.
            flowlayout.setVisibility(flowlayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.rebllion_commit_address_title) {
            // The listener is registered before locating starts, so the first fix reaches
            // onLocationChange.
            GaoDeLocationUtil.getInstance().registerOnLocatedListener(this);
            GaoDeLocationUtil.getInstance().startLocate(this);
        } else if (id == R.id.tv_rules) {
            startActivity(new Intent(this, UserAgreementActivity.class).putExtra("rule_type", 0));
        }
    }

    @Override
    public void onLocationChange(AMapLocation aMapLocation) {
        // Only the first fix after a tap is used, because the listener is removed and locating
        // stops; the user must tap again for a newer place.
        GaoDeLocationUtil.getInstance().unregisterOnLocatedListener(this);
        GaoDeLocationUtil.getInstance().stopLocate();
        // No fix, or a fix with no city, falls back to the county name; otherwise city and
        // district are joined, so city "X" and district "Y" give "XY".
        location = aMapLocation == null || TextUtils.isEmpty(aMapLocation.getCity()) ? "四川省盐亭县"
                : aMapLocation.getCity() + aMapLocation.getDistrict();
        addree_cv.setText(location);
    }

    private void commit() {
        String text = rebllion_commit.getText().toString().trim();
        // The text was trimmed, so a note of only spaces or new lines counts as empty and nothing
        // is sent.
        if (text.isEmpty()) {
            toast(R.string.rebllion_commit_empty);
            return;
        }
        // Login is checked after the text, so an empty note is refused without leaving the screen.
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        // The title is the first line cut to twenty characters: "Road flooded at the bridge\nMore"
        // gives "Road flooded at the ", and a text with no new line is its own first line.
        String title = text.split("\n")[0];
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", type);
        params.put("discloseTitle", title.length() > 20 ? title.substring(0, 20) : title);
        params.put("discloseText", text);
        params.put("location", location);
        // The phone number is what the backend receives as the user id.
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getToken());
        // Off while the request runs so repeated taps cannot post the same tip-off twice; onEnd
        // turns it back on.
        publish.setEnabled(false);
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "addRebllion", params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                toast(R.string.rebllion_commit_done);
                // RESULT_OK lets the screen that started this one know a tip-off was added.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // The backend's message is shown when there is one, otherwise a generic data
                // error.
                toast(TextUtils.isEmpty(msg) ? getString(R.string.data_wrong) : msg);
            }

            @Override
            public void onEnd() {
                publish.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the listener in case a fix was still pending, so the singleton does not call
        // back into a destroyed screen.
        GaoDeLocationUtil.getInstance().unregisterOnLocatedListener(this);
        super.onDestroy();
    }
}
