package com.tornerex.yanting.ui.activities;

import com.tornerex.yanting.base.BaseActivity;

/**
 * Binds a phone number to a third-party login (extra ex_third); its screen comes with the login job.
 */
public class BindPhoneActivity extends BaseActivity {
}
