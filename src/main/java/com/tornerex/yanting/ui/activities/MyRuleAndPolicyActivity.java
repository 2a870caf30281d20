/*
 * Menu screen with two entries that both open UserAgreementActivity. It passes rule_type 0 for the
 * user agreement and 1 for the privacy policy. The layout and binding happen in initInject, and
 * onCreate sets the title text from resources.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.utils.TitleUtils;

public class MyRuleAndPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(getResources().getString(R.string.user_agreement_and_policy));
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_my_rule_policy);
        ButterKnife.bind(this);
    }

    /**
     * Both ids share one handler, and the clicked view's id picks which rule_type is sent.
     */
    @OnClick({R.id.mine_user_agreement, R.id.mine_privacy_policy})
    protected void OnClick(View view) {
        if (view.getId() == R.id.mine_user_agreement) {
            Intent UserAgreementIntent = new Intent(this, UserAgreementActivity.class);
            UserAgreementIntent.putExtra("rule_type", 0);
            startActivity(UserAgreementIntent);
        } else if (view.getId() == R.id.mine_privacy_policy) {
            Intent PrivacyPolicyIntent = new Intent(this, UserAgreementActivity.class);
            PrivacyPolicyIntent.putExtra("rule_type", 1);
            startActivity(PrivacyPolicyIntent);
        }
    }
}
