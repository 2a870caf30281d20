/*
 * Switches push messages on or off. The box shows PUSH_KEY, on by default, and each change goes
 * through MineSettingActivity.setPush, which stores the flag and starts or stops the push service.
 * The result is then set to OK so the caller can tell that something changed.
 */
package com.tornerex.yanting.ui.activities;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.utils.TitleUtils;

/**
 * The message settings: whether push messages come; RESULT_OK once the setting changed.
 */
public class MessageSettingActivity extends BaseActivity {

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_message_setting);
        new TitleUtils(this).useAndSetTxTitle(R.string.message_setting);
        CheckBox push = findViewById(R.id.message_setting_push);
        push.setChecked((boolean) SharedPreferencesUtil.getParam(this, "PUSH_KEY", true));
        // The listener is added after setChecked, so showing the stored value doesn't send it back
        // through setPush.
        push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MineSettingActivity.setPush(MessageSettingActivity.this, isChecked);
                setResult(RESULT_OK);
            }
        });
    }
}
