/*
 * Shows and changes the app settings. At start it binds the views, then shows the stored text size
 * name, the size of the cache folder, the app version and the push flag, and shows log-out only to
 * a logged-in user. Row clicks come through mineClick, which cycles the text size, empties the
 * cache and shows its new size, opens the rules page or logs out. setPush is shared with the
 * message settings screen, so both keep PUSH_KEY and the push service in step.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.ui.utils.UIUtils;
import com.tornerex.yanting.utils.UserManager;

import java.io.File;

/**
 * Settings: the news text size (kept under FONT_SIZE_KEY, read by the news detail), the cache with its size, the push
 * box (PUSH_KEY, as the main screen reads it at start), the version, the rules and policy, and log-out.
 */
public class MineSettingActivity extends BaseActivity {
    /**
     * The news detail also reads this key and maps the stored index onto its own text zooms.
     */
    public static final String FONT_SIZE_KEY = "font_size";
    protected CustomFontTextView font_tv;
    protected CustomFontTextView cache_tv;
    protected CustomCheckBox push_cb;
    protected CustomFontTextView tv_version;
    protected CustomFontTextView loginOut;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_mine_setting);
        ButterKnife.bind(this);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_setting);
        // The stored index, 0 by default, picks the name out of the font_sizes array.
        font_tv.setText(getResources().getStringArray(R.array.font_sizes)[fontSize()]);
        cache_tv.setText(Formatter.formatFileSize(this, size(getCacheDir())));
        tv_version.setText(UIUtils.getAppVersionName(this));
        // The box is set before its listener is added, so showing the stored value doesn't call
        // setPush again.
        push_cb.setChecked((boolean) SharedPreferencesUtil.getParam(this, "PUSH_KEY", true));
        push_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPush(MineSettingActivity.this, isChecked);
            }
        });
        loginOut.setVisibility(UserManager.isLoginS() ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns push messages on or off, now and at the next start.
     */
    public static void setPush(Context context, boolean on) {
        // The flag is stored first, so the next start sees it whichever branch runs. Turning on
        // resumes the push service and sets a fixed alias; turning off stops it.
        SharedPreferencesUtil.setParam(context, "PUSH_KEY", on);
        if (on) {
            JPushInterface.resumePush(context);
            JPushInterface.setAlias(context, 0, "scgc2_0");
        } else {
            JPushInterface.stopPush(context);
        }
    }

    private int fontSize() {
        return (int) SharedPreferencesUtil.getParam(this, FONT_SIZE_KEY, 0);
    }

    public void mineClick(View v) {
        switch (v.getId()) {
            case R.id.login_out:
                // Clears both the stored user and the in-memory user before closing the screen.
                UserManager.getInstance().delUserCache(this);
                Cache.getInstance().setUserInfo(null);
                finish();
                break;
            case R.id.mine_font_size:
                String[] sizes = getResources().getStringArray(R.array.font_sizes);
                // Steps to the next size and wraps round: with three names, index 2 becomes (2 +
                // 1) % 3 = 0.
                int size = (fontSize() + 1) % sizes.length;
                SharedPreferencesUtil.setParam(this, FONT_SIZE_KEY, size);
                font_tv.setText(sizes[size]);
                break;
            case R.id.mine_clean_cache:
                delete(getCacheDir());
                // The folder is measured again after deleting, so the label shows what is actually
                // left rather than assuming zero.
                cache_tv.setText(Formatter.formatFileSize(this, size(getCacheDir())));
                toast(R.string.cache_cleaned);
                break;
            case R.id.mine_rule:
                startActivity(new Intent(this, MyRuleAndPolicyActivity.class));
                break;
        }
    }

    /**
     * Sums file lengths recursively. listFiles gives null for a plain file, so that file counts
     * its own length.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }

    /**
     * Deletes what the folder holds, keeping the folder.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        // Each child is emptied before its own delete, because a folder is only removed once it is
        // empty; the top folder itself is never deleted.
        for (File child : children) {
            delete(child);
            child.delete();
        }
    }
}
