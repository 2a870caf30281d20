/*
 * Setup screen for starting a live stream. The user picks a channel, a bit rate and a resolution,
 * and the start button passes those choices and a license key to CameraActivity. onCreate sends
 * two requests: one for the license key and, only when logged in, one for the channel list. Each
 * picker reuses ChannelDiaFragment. itemClick builds the option list, and the selection callback
 * writes the name into a text view and a temp field and copies the values into the shared
 * advanceInfo. startLivingClick checks advanceInfo before launching, so each picker must be used
 * first.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.LicenseKeyItem;
import com.tornerex.yanting.beans.LiveAdvance;
import com.tornerex.yanting.beans.LiveAdvanceInfo;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.http.ParamsEditor;
import com.tornerex.yanting.ui.activities.wowza.CameraActivity;
import com.tornerex.yanting.ui.dialog.ChannelDiaFragment;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveBroadcastActivity extends BaseActivity {

    /**
     * One fragment tag shared by all three pickers.
     */
    public static final String CHANNEL_TAG = "dia_channel_fragment";
    @BindView(R.id.live_choice_channel)
    protected CustomFontTextView liveName;
    @BindView(R.id.live_choice_codeCheck)
    protected CustomFontTextView liveRate;
    @BindView(R.id.live_choice_resolving_power)
    protected CustomFontTextView liveWH;

    /**
     * Last-picked display names, passed back through setSelectedData when a picker reopens. Each
     * stays empty until its first pick.
     */
    private String tempName = "";
    private String tempRate = "";
    private String tempWh = "";
    /**
     * Empty until the license request succeeds. If start is pressed earlier, the empty string is
     * sent as the key extra.
     */
    private String licenseKey = "";

    /**
     * Holds the most recently created picker. Each click replaces it, and every selection callback
     * dismisses through this field, so it acts on whichever picker was created last.
     */
    private ChannelDiaFragment channelDiaFragment;
    /**
     * Null until getLiveConfig gets a non-null response. The channel picker will not open, and
     * shows a toast instead, unless ListUtils.isListValued accepts this list.
     */
    private ArrayList<LiveAdvanceInfo> liveAdvanceInfos;
    /**
     * Collects the choices from all three pickers and is the object sent to CameraActivity.
     */
    private LiveAdvanceInfo advanceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this);

        // Created before any request or click, so the picker callbacks and startLivingClick always
        // have an object to read and write.
        advanceInfo = new  LiveAdvanceInfo();
        getLicenseKey();
        getLiveConfig();
    }

    private void getLicenseKey() {
        Map<String, Object> map = new HashMap<>();
        map.put("licenseType", "1");
        NetUtils.getNetAdapter().getLicensekey(getOwnerName(), map, new AbsNetCallBack<LicenseKeyItem>(LicenseKeyItem.class) {
            @Override
            public void onSuc(LicenseKeyItem s) {
                licenseKey = s.getLicenseKey();
            }
        });
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_live_broadcast);
        ButterKnife.bind(this);
    }

    private void getLiveConfig() {
        // Without a login, no request is made and liveAdvanceInfos stays null, so the channel
        // picker shows its error toast.
        if (!UserManager.isLoginS()) {
            return;
        }
        // Only the user id goes into the params, which are encrypted with the current user's token
        // before being sent.
        ParamsEditor paramsEditor = new ParamsEditor(

        );
        paramsEditor.put("userId", UserManager.getInstance().getUser().getUserId());
        NetUtils.getNetAdapter().getLiveConfig(getOwnerName(), paramsEditor.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<LiveAdvance>(LiveAdvance.class) {
            @Override
            public void onSuc(LiveAdvance s) {
                if (s != null) {
                    JLog.e(s.toString());
                    liveAdvanceInfos = s.getList();
                }
            }
        });
    }


    @OnClick({R.id.live_channel, R.id.live_ticket, R.id.live_code_check, R.id.live_resolving_power})
    public void itemClick(View v) {
        switch (v.getId()) {
            case R.id.live_channel:
                if (!ListUtils.isListValued(liveAdvanceInfos)) {
                    Toast.makeText(this, "直播配置数据错误，请联系管理员！", Toast.LENGTH_SHORT).show();
                    return;
                }
                channelDiaFragment = new ChannelDiaFragment();
                channelDiaFragment.setOnSelectedListener(new ChannelDiaFragment.OnSelectedListener() {
                    @Override
                    public void onSelected(LiveAdvanceInfo s) {
                        JLog.e("Click:" + s);
                        if (s != null) {
                            liveName.setText(s.getName());
                            tempName = s.getName();
                            // Only the address is copied into advanceInfo; the name goes to the
                            // text view and tempName.
                            advanceInfo.setAddress(s.getAddress());
                        }
                        channelDiaFragment.dismissAllowingStateLoss();
                    }
                });
                channelDiaFragment.setDatas(liveAdvanceInfos);
                channelDiaFragment.setSelectedData(tempName);
                safeShowDialog(channelDiaFragment, CHANNEL_TAG);
                break;
            case R.id.live_code_check:
                Resources resources = getResources();
                // Names and kbps values are paired by index from two resource arrays, and the
                // click is ignored if their lengths differ. For example, names {"A","B"} with
                // {500,1000} give two options, the second carrying rate 1000.
                String[] rate_s = resources.getStringArray(R.array.video_bit_rate);
                int[] rate_i = resources.getIntArray(R.array.video_kbps);
                if (rate_s.length != rate_i.length) return;
                ArrayList<LiveAdvanceInfo> rates = new ArrayList<>();
                for (int i = 0; i < rate_s.length; i++) {
                    LiveAdvanceInfo info = new LiveAdvanceInfo();
                    String name = rate_s[i];
                    int rate = rate_i[i];
                    info.setName(name);
                    info.setRate(rate);
                    rates.add(info);
                }

                channelDiaFragment = new ChannelDiaFragment();
                channelDiaFragment.setOnSelectedListener(new ChannelDiaFragment.OnSelectedListener() {
                    @Override
                    public void onSelected(LiveAdvanceInfo s) {
                        JLog.e("Click:" + s);
                        if (s != null) {
                            liveRate.setText(s.getName());
                            tempRate = s.getName();
                            advanceInfo.setRate(s.getRate());
                        }
                        channelDiaFragment.dismissAllowingStateLoss();
                    }
                });
                channelDiaFragment.setDatas(rates);
                channelDiaFragment.setSelectedData(tempRate);
                channelDiaFragment.show(getSupportFragmentManager(), CHANNEL_TAG);

                break;
            case R.id.live_resolving_power:
                resources = getResources();
                String[] sizeNames = resources.getStringArray(R.array.video_width_height);
                int[] widths = resources.getIntArray(R.array.video_width);
                int[] heights = resources.getIntArray(R.array.video_height);
                // All three arrays must have equal length. Index i gives one option with name i,
                // width i and height i.
                if (sizeNames.length != widths.length || sizeNames.length != heights.length) return;
                ArrayList<LiveAdvanceInfo> wh = new ArrayList<>();
                for (int i = 0; i < sizeNames.length; i++) {
                    LiveAdvanceInfo info = new LiveAdvanceInfo();
                    info.setName(sizeNames[i]);
                    info.setHeight(heights[i]);
                    info.setWidth(widths[i]);
                    wh.add(info);
                }

                channelDiaFragment = new ChannelDiaFragment();
                channelDiaFragment.setOnSelectedListener(new ChannelDiaFragment.OnSelectedListener() {
                    @Override
                    public void onSelected(LiveAdvanceInfo s) {
                        JLog.e("Click:" + s);
                        if (s != null) {
                            liveWH.setText(s.getName());
                            tempWh = s.getName();
                            // Height and width are copied together, so one pick satisfies both -1
                            // checks in startLivingClick.
                            advanceInfo.setHeight(s.getHeight());
                            advanceInfo.setWidth(s.getWidth());
                        }
                        channelDiaFragment.dismissAllowingStateLoss();
                    }
                });
                channelDiaFragment.setDatas(wh);
                channelDiaFragment.setSelectedData(tempWh);
                channelDiaFragment.show(getSupportFragmentManager(), CHANNEL_TAG);

                break;
        }
    }

    @OnClick(R.id.live_start_living)
    public void startLivingClick(View v) {
        // Checks run in picker order (channel, rate, resolution), and the first missing choice
        // stops the launch with its own toast.
        if (TextUtils.isEmpty(advanceInfo.getAddress())) {
            Toast.makeText(this, R.string.choice_live_channel, Toast.LENGTH_SHORT).show();
            return;
        }
        // A value of -1 is taken to mean no bit rate has been chosen.
        if (advanceInfo.getRate() == -1) {
            Toast.makeText(this, "请选择推流码率", Toast.LENGTH_SHORT).show();
            return;
        }
        if (advanceInfo.getHeight() == -1 || advanceInfo.getWidth() == -1) {
            Toast.makeText(this, "请选择推流分辨率", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // Passing advanceInfo as an extra compiles only because LiveAdvanceInfo is Serializable or
        // Parcelable, so CameraActivity receives a copy, not this object.
        intent.putExtra("data",advanceInfo);
        intent.putExtra("key",licenseKey);
        startActivity(intent);
    }


}
