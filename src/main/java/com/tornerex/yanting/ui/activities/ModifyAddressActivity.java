/*
 * Shows a form with name, phone and address inputs under a title set in onCreate; tapping save
 * runs save, which checks the three inputs in that order and shows a toast for the first empty
 * one.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.utils.TitleUtils;

/**
 * 地址添加
 */

public class ModifyAddressActivity extends BaseActivity {

    @BindView(R.id.modify_addr_name)
    protected EditText etName;
    @BindView(R.id.modify_addr_phone)
    protected EditText etphone;
    @BindView(R.id.modify_addr_addr)
    protected EditText etAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleUtils tu = new TitleUtils(this);

        tu.useAndSetTxTitle(R.string.new_address);
    }

    @Override
    protected void initInject() {
        // The layout given here must contain the three modify_addr inputs and modify_addr_save, or
        // the view lookups fail.
        initButterknifeBiner(R.layout.activity_modify_address);
    }


    @OnClick(R.id.modify_addr_save)
    public void btnClick(View v){
        save();
    }

    private void save(){
        // Each check returns early, so at most one toast appears per tap; with both name and phone
        // empty, only the name prompt is shown.
        if(TextUtils.isEmpty(etName.getText().toString())){
            toast(R.string.please_input_name);
            return;
        }
        if(TextUtils.isEmpty(etphone.getText().toString())){
            toast(R.string.please_input_phone);
            return;
        }
        if(TextUtils.isEmpty(etAddr.getText().toString())){
            toast(R.string.please_input_address);
            return;
        }
    }
}
