package com.tornerex.yanting.ui.activities;

/**
 * A news page (extra ex_url) in a web view; the full news screen (player, votes, comments, related news, share)
 * comes with the news job.
 */
public class NewesDetailActivity extends H5NormalActivity {

    @Override
    protected String pageUrl() {
        getIntent().putExtra("ex_html", getIntent().getStringExtra("ex_url"));
        return super.pageUrl();
    }
}
