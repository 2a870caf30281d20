/*
 * Shows a query screen whose title and prefilled input come from the "type" intent extra and from
 * the value QueryStore holds for that type. checkInput copies the edit text into the shared
 * queryValue field and returns an error message when the text is empty, or null when it is
 * acceptable. submitQuery logs a click action, shows the loading indicator and starts a
 * PeopleQueryTask that reports to callback. Because submitQuery reads queryValue rather than the
 * edit text, checkInput must run first for newly typed text to be sent.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.task.PeopleQueryTask;
import com.belvebex.zbmy.main.util.store.QueryStore;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

/**
 * 查询页<br>
 */
public class NXPeopleQueryActivity extends BaseActivity{
	Button confirmBtn;
	EditText numEdit;
//	从上游页面的intent传过来的
	String queryType = "";
	String queryValue = "";
	private OnClickInfo clickInfo11 = new OnClickInfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_people_query);
		init();
	}
	
	private void init() {
		context = this;
		
		label = getResources().getString(R.string.NXPeopleQueryActivity);

		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		confirmBtn = (Button) findViewById(R.id.confirm_btn);
		numEdit = (EditText) findViewById(R.id.num_edit);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		
		// 获取上游页面传递过来的参数
		queryType = getIntent().getStringExtra("type");
		// With no type, the title and prefill are skipped and only a toast is shown, yet the
		// button listener below is still attached.
		if(ObjTool.isNotNull(queryType)) {

			headerHolder.headTitleTv.setText(queryType + "查询");
			// 取出该查询类型已保存的值
			queryValue = QueryStore.getValue(queryType);

			if(ObjTool.isNotNull(queryValue)) {
				numEdit.setText(queryValue);
			}
		}else{
			AppTool.tsMsg(context, "查询条件不足,无法查询");
		}
		
		confirmBtn.setOnClickListener(clickListener);
	}
	
	/**
	 * 提交查询操作<br>
	 */
	final void submitQuery() {
		
		clickInfo11.setLabel(queryType + "查询");
		MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo11).toString());
		
		showLoading();
		
		// The task receives the value first and the type second, and its result goes to callback.
		new PeopleQueryTask(callback).execute(queryValue, queryType);
	}
	
	final String checkInput() {
		queryValue = numEdit.getText().toString();
		
		// A non-null return is a message for the caller to show, and null means the input passed.
		if(!ObjTool.isNotNull(queryValue)) return "账号不能为空";
		
		return null;
	}

	/**
	 * 请求接口回调<br>
	 */
	NetCallBack callback = new NXPeopleQueryCallBack(this);
	
	View.OnClickListener clickListener = new NXPeopleQueryClickListener(this);
	

}
