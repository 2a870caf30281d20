/*
 * Lets the user choose a username once. submit trims the entry and checks it locally, and a
 * confirm dialog then starts UpdateUserNameTask. NameSetCallback turns the server code into a
 * message and, on success, saves the name to the session and closes the screen. Tapping the
 * header's right text submits, and tapping the background hides the keyboard.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.task.UpdateUserNameTask;
import com.belvebex.zbmy.main.util.AppSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.security.MD5Tool;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

public class NXUsernameModifyActivity extends BaseActivity {
    private EditText nameEdit;
    private TextView saveText;
    private RelativeLayout rootLayout;
    /**
     * Created with the activity and shared by every UpdateUserNameTask started from the dialog.
     */
    NetCallBack nameSetCallback = new NameSetCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_username_modify);
        this.initActivity();
    }

    private void initActivity() {
        this.context = this;
        this.label = "修改用户名";
        this.initViews();
        this.initListeners();
    }
    @Override
    protected void initViews(){
        super.initViews();
        nameEdit = (EditText)findViewById(R.id.et_mdusername);
        // The header's right-hand view doubles as the save button; initListeners sets its text to
        // 保存.
        saveText = (TextView)findViewById(R.id.headRight);
        rootLayout = (RelativeLayout)findViewById(R.id.act_mdusername);
        RelativeLayout head=(RelativeLayout)findViewById(R.id.head);
        // Only theme 2 recolours the head bar; other themes keep the layout's colour.
        switch (CustomApplication.themeIndex) {
            case 2:head.setBackgroundColor(this.getResources().getColor(
                R.color.zizhou_titlebar_background));break;
        }
    }

    @Override
    protected void initListeners(){
        super.initListeners();
        this.headerHolder.headTitleTv.setText("修改用户名");
        saveText.setText("保存");
        saveText.setOnClickListener(this.clickListener);
        rootLayout.setOnClickListener(this.clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId())
            {
                case R.id.headRight:
                    submit();
                    break;
                case R.id.act_mdusername:
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only when the input method reports itself active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    break;
            }
        }
    };
    final void submit() {
        final String username = this.nameEdit.getText().toString().trim();
        if(!ObjTool.isNotNull(username)) {
            Toast.makeText(this,"用户名不能为空",Toast.LENGTH_SHORT).show();
        } else if(username.length() >= 4 && username.length() <= 20) {
            if(username.matches("^\\d+$")) {
                AppTool.tsMsg(this.context, "用户名不能由纯数字组成");
            } else if(!username.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$")) {
                AppTool.tsMsg(this.context, "用户名为4-20个字符，可由中英文、\"_\"、数字组成!");
            } else {
                // Nothing is sent until the user confirms; the dialog title shows the chosen name,
                // and cancel just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(username);
                builder.setMessage("您确定要使用这个用户名？用户名只能设置一次");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the op_auth, the MD5 of the name and the name itself, in that
                        // order.
                        new UpdateUserNameTask(nameSetCallback).execute(new String[]{AppSession.UserSession.getOpAuth(), MD5Tool.md5(username), username});
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        } else {
            AppTool.tsMsg(this.context, "用户名为4-20个字符，可由中英文、\"_\"、数字组成!");
        }

    }

    class NameSetCallback implements NetCallBack {
        NameSetCallback() {
        }

        public void onSuccess(Object... params) {
            if(params != null && params.length > 0 && params[0] != null) {
                String result = (String)params[0];
                // Codes: 2 is success, 1 means the name is taken, -1 means a name is already set,
                // 0 means the check failed; anything else is a generic failure.
                if("0".equals(result)) {
                    AppTool.tsMsg(NXUsernameModifyActivity.this.context, "校验失败，请检查网络是否正常");
                } else if("2".equals(result)) {
                    // The saved name is read again from the edit box when the callback runs, not
                    // taken from the value that was submitted.
                    String md_username = NXUsernameModifyActivity.this.nameEdit.getText().toString().trim();

                    AppSession.UserSession.saveUserName(md_username);
                    AppTool.tsMsg(NXUsernameModifyActivity.this.context, "设置成功");
                    NXUsernameModifyActivity.this.finish();
                } else if("1".equals(result)) {
                    AppTool.tsMsg(NXUsernameModifyActivity.this.context, "用户名重复，请重新填写!");
                } else if("-1".equals(result)) {
                    AppTool.tsMsg(NXUsernameModifyActivity.this.context, "你已经设置过用户名，不能再修改!");
                } else {
                    AppTool.tsMsg(NXUsernameModifyActivity.this.context, "设置失败，请重试");
                }
            } else {
                AppTool.tsMsg(NXUsernameModifyActivity.this.context, "网址请求失败，请重试");
            }

        }

        public void onError(Object... arg0) {
            AppTool.tsMsg(NXUsernameModifyActivity.this.context, "设置失败，请重试");
        }
    }
}
