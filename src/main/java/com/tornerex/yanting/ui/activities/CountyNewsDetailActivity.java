package com.tornerex.yanting.ui.activities;

/**
 * A county's news: the news detail without click count, up-vote and reading aloud (its binding leaves them out).
 */
public class CountyNewsDetailActivity extends NewesDetailActivity {
}
