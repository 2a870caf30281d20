/*
 * Builds a page with a header title and one text view. Subclasses change only the body by
 * overriding text(), and the title always comes from the activity's own label.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.PhoneUtil;

/**
 * 关于我们：应用名称与版本。关于页的其他说明页（法律声明、意见反馈、版本说明）和我的预约也是这样一页标题和文字。
 */
public class AboutDescriptionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about_page);
		context = this;
		initViews();
		initListeners();
		// getTitle() returns the activity's label, so each subclass page gets its title from its
		// manifest entry without extra code.
		headerHolder.headTitleTv.setText(getTitle());
		((TextView) findViewById(R.id.about_text)).setText(text());
	}

	/**
	 * Default body text: the app label, then " v", then the installed version. For example, label
	 * X with version 1.2 gives "X v1.2".
	 */
	protected String text() {
		return CustomApplication.appLabel + " v" + PhoneUtil.getApplicationVersion(this);
	}
}
