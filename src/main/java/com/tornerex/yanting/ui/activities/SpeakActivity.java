/*
 * Closes in initInject with RESULT_CANCELED and no data, so SearchActivity's onActivityResult
 * finds no search_key and starts no search.
 */
package com.tornerex.yanting.ui.activities;

import com.tornerex.yanting.base.BaseActivity;

/**
 * Stand-in for the voice search's speech recognition (a device and its recogniser, which cannot be had here): it
 * hears nothing, so it says so and closes without a result. A recognised text would come back as extra
 * search_key.
 */
public class SpeakActivity extends BaseActivity {

    @Override
    protected void initInject() {
        toast("语音识别不可用");
        setResult(RESULT_CANCELED);
        finish();
    }
}
