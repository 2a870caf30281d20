/*
 * Plain platform activity that only sets view_vp_detail_db as its content; unlike the other
 * screens here, it does not extend BaseActivity.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;

public class OtherActivity extends Activity {

	Context context;

	Button firstButton;

	Button secondButton;

	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_vp_detail_db);
	}
}
