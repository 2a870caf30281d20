package com.tornerex.yanting.ui.activities;

import com.tornerex.yanting.base.BaseActivity;

/**
 * The full-screen start ad (extras AD_IMGS, AD_TIME or a push's ex_type, ex_data); nothing starts it yet (SplashActivity.toAd has no caller).
 */
public class SplashAdActivity extends BaseActivity {
}
