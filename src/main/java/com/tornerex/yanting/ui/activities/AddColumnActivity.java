package com.tornerex.yanting.ui.activities;

import com.tornerex.yanting.base.BaseActivity;

/**
 * The home column editor (extra column_data, result column and select_pos); its screen comes with the news job.
 */
public class AddColumnActivity extends BaseActivity {
}
