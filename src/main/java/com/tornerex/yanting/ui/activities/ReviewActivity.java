/*
 * Shows LookBackActivity's list, taking the list address from the ex_id extra.
 */
package com.tornerex.yanting.ui.activities;

/**
 * A programme's episodes to watch again, as look back shows them; its list's address comes under ex_id.
 */
public class ReviewActivity extends LookBackActivity {

    @Override
    protected String getListUrl() {
        return getIntent().getStringExtra("ex_id");
    }
}
