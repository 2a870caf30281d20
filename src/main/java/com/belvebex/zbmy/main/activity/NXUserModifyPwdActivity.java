/*
 * Lets a logged-in user change the password. submit reads the three fields and validateInput
 * checks them locally. Only input that passes is encoded with ParamEncoder and sent by
 * ModifyPwdTask with the session's op_auth. modifyCallback closes the loading dialog, maps the
 * server code to a message and finishes the screen on success.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.task.ModifyPwdTask;
import com.belvebex.zbmy.main.codec.ParamEncoder;
import com.belvebex.zbmy.main.util.AppSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

/**
 * 修改密码
 */
public class NXUserModifyPwdActivity extends BaseActivity {
	
	
	EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
	TextView submitText;
	
	/**
	 * Snapshots of the fields taken in submit; validateInput reads these rather than the
	 * EditTexts, so submit must fill them first.
	 */
	String oldPwd, newPwd, confirmPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_modifypwd);
		initActivity();
	}
	
	
	void initActivity(){
		context = this ;
		label = getResources().getString(R.string.NXUserModifyPwdActivity);
		initViews();
		initListeners();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		
		oldPwdEdit = (EditText) findViewById(R.id.old_pwd_et);
		newPwdEdit = (EditText) findViewById(R.id.new_pwd_et);
		confirmPwdEdit = (EditText) findViewById(R.id.new_repwd_et);
		
		submitText = (TextView) findViewById(R.id.submit_tv);
	}

	@Override
	public void initListeners() {
		super.initListeners();		
		headerHolder.headTitleTv.setText("修改密码");
		submitText.setOnClickListener(clickListener);
	}

	OnClickInfo clickInfo13 = new OnClickInfo();

	
	/**
	 * 监听
	 */
	View.OnClickListener clickListener = new View.OnClickListener(){

		@Override
		public void onClick(View view) {
			switch (view.getId()) {			 
			case R.id.submit_tv:
				// The click is logged after submit returns, whether or not validation passed.
				submit();
				clickInfo13.setLabel("提交修改按钮");
				MATool.getInstance().sendActionLog(NXUserModifyPwdActivity.this, label, "btn_click",JSONHelper.toJSON(clickInfo13).toString());
				break;
			}			
		}
	};


	/**
	 * 校验输入并提交修改
	 */
	final void submit() {
		
		oldPwd = oldPwdEdit.getText().toString();
		newPwd = newPwdEdit.getText().toString();
		confirmPwd = confirmPwdEdit.getText().toString();
		
		// validateInput returns null when all checks pass, otherwise the message for the first
		// failing check.
		String msg = validateInput();
		
		if(ObjTool.isNotNull(msg)){
			AppTool.tsMsg(context, msg);
		} else {
			// Old and new passwords go together in one encoded parameter; confirmPwd is used only
			// for the local match check.
			String pp = ParamEncoder.encode(new String[]{oldPwd, newPwd});
			showLoadingMessage("数据提交中...");
			ModifyPwdTask modifyTask = new ModifyPwdTask(modifyCallback);
			modifyTask.execute(AppSession.UserSession.getOpAuth(), pp);
		}
	}
	
	NetCallBack modifyCallback = new NetCallBack(){

		@Override
		public void onSuccess(Object... result) {
			dismissLoading();
			/**
			 *   result[0]
			 *   操作结果[1为成功][-1为密码错误][-2为密码不符合要求]
			 */
			String msg = "";
			// For example, a result of {"-1"} sets 旧密码错误, while code 1 shows success and finishes
			// without assigning msg.
			if(ObjTool.isNotNull(result) && result.length>0){
				String s = (String) result[0];
				if("1".equals(s)){
					// modify password success
					AppTool.tsMsg(context, "修改密码成功");
					finish();
				} else if("-1".equals(s)){
					// wrong old pwd
					msg = "旧密码错误";
				} else if("-2".equals(s)){
					// invalid new pwd
					msg = "新密码不符合要求，请重新输入";
				} else{
					// others 
					msg = "修改密码失败，请重试";
				}
			} else {
				// error
				msg = "修改密码失败，请重试";
			}
			
			if(ObjTool.isNotNull(msg)){
				// show message returned
				AppTool.tsMsg(context, msg);
			}
		}

		@Override
		public void onError(Object... params) {			
			dismissLoading();
			AppTool.tsMsg(context, "修改密码失败，请重试");
		}};
	
	private String validateInput(){
		String s = null;
		// Checks run in order and stop at the first failure; for example, old filled, new "abc"
		// and confirm "abd" gives 两次输入密码不一致. No length or content rule is checked here; the server
		// reports those with -2.
		if(!ObjTool.isNotNull(oldPwd)){
			s = "旧密码不能为空";
		} else if(!ObjTool.isNotNull(newPwd) || !ObjTool.isNotNull(confirmPwd)){
			s = "密码不能为空";
		} else if(!newPwd.equals(confirmPwd)){
			s = "两次输入密码不一致";
		}
		return s;
	}
}
