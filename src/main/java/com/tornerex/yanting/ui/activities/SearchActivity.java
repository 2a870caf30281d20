package com.tornerex.yanting.ui.activities;

import com.tornerex.yanting.base.BaseActivity;

/**
 * Search (history, hot words, results); its screen comes with the search job.
 */
public class SearchActivity extends BaseActivity {
}
