/*
 * Confirms a successful item exchange. onCreate labels the title bar and its right-hand action,
 * then logs the event through SkipUtil. The right-hand action closes the screen, and the record
 * button opens RedemptionRecordActivity.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.utils.SkipUtil;

/**
 * 商品兑换成功界面
 */

public class CommodityExchangeSuccessActivity extends BaseActivity {
    @BindView(R.id.title_top_edit)
    protected CustomFontTextView rightEdit;
    @BindView(R.id.title_top_title)
    protected CustomFontTextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rightEdit and title are read right after super.onCreate, so they depend on initInject's
        // binding having already run.
        rightEdit.setText("完成");
        title.setText(R.string.redeem_success);
        SkipUtil.skipToAddUserOperate(this,getOwnerName(),16,0,"兑换商品成功","","");//UserOperation

    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_commodity_exchange_success);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_top_edit,R.id.to_check_convert_record})
    protected void click(View v){
        // Both bound views share this handler, so the view id chooses the action.
        if(v.getId()==R.id.title_top_edit){
            finish();
        }else if(v.getId()==R.id.to_check_convert_record){
            startActivity(new Intent(this,RedemptionRecordActivity.class));
        }
    }
}
