package com.tornerex.yanting.ui.activities;

import com.tornerex.yanting.base.BaseActivity;

/**
 * The replay list (extra ex_url); its screen comes with the replay job.
 */
public class LookBackActivity extends BaseActivity {
}
