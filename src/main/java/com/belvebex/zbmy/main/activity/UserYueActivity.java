/*
 * Supplies the user_yue string resource as the text that AboutDescriptionActivity shows.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.yanting.R;

/**
 * 见 AboutDescriptionActivity
 */
public class UserYueActivity extends AboutDescriptionActivity {

	@Override
	protected String text() {
		return getString(R.string.user_yue);
	}
}
