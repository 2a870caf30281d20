/*
 * Shows the outcome of a query that arrives as a serialized BmResultStruct under the "data" intent
 * extra. initListeners sets the title, puts the result message in the text view, and shows and
 * wires the confirm button only when result.num is nonzero. When no result arrives, the screen
 * shows a failure toast and closes.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

/**
 * 查询结果页<br>
 */
public class NXPeopleResultActivity extends BaseActivity{
	Button confirmBtn;
	BmResultStruct result;
	TextView messageView;
	View.OnClickListener clickListener = new NXPeopleResultClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_people_result);
		init();
	}
	
	private void init() {
		context = this;
		
		label = getResources().getString(R.string.NXPeopleResultActivity);

		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		confirmBtn = (Button) findViewById(R.id.confirm_btn);
		messageView = (TextView) findViewById(R.id.msg_tv);
	}

	@Override
	public void initListeners() {
		super.initListeners();

		headerHolder.headTitleTv.setText("查询结果");
		// 获取上游页面传递过来的参数
		result = (BmResultStruct) getIntent().getSerializableExtra("data");
		
		if(ObjTool.isNotNull(result)) {
			// Concatenating with an empty string turns a null message into the text "null" instead
			// of passing null.
			messageView.setText(""+result.message); 

			// 数量不为0时才显示确认按钮
			if(result.num != 0) {
				confirmBtn.setVisibility(View.VISIBLE);
				confirmBtn.setOnClickListener(clickListener);
			}
		}else{
			AppTool.tsMsg(context, "查询失败");
			// Closing right after the toast keeps the screen from staying open with no result to
			// show.
			finish();
		}
	}

}
