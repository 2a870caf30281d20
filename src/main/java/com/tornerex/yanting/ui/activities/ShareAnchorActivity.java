/*
 * publishClick refuses an empty text and sends a user who is not logged in to log in. Otherwise it
 * posts the text with the user's phone number as user id and the token, and on success closes the
 * screen with a toast. An error shows the backend's message, or a generic data error, and leaves
 * the screen open for another try.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

/**
 * 主播圈: an anchor (the logged-in user) publishes a dynamic, its text ("addAnchorDynamics"); the backend lists it
 * among the anchor's dynamics on the anchor's home page, and answers a user who is no anchor with a refusal.
 */
public class ShareAnchorActivity extends BaseActivity {
    /**
     * onCreate relabels it with the send text.
     */
    protected CustomFontTextView publish;
    protected CustomFontEditText content_ct;
    protected CustomFontTextView prompt;
    protected RecyclerView pic_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_share_anchor);
        publish.setText(R.string.share_anchor_send);
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_share_anchor);
    }

    public void publishClick(View view) {
        // The text is trimmed, so one of only spaces counts as empty and is not sent.
        String text = content_ct.getText().toString().trim();
        if (text.isEmpty()) {
            toast(R.string.rebllion_commit_empty);
            return;
        }
        // Login is checked after the text, so an empty post is refused without leaving the screen.
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("contentText", text);
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getToken());
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "addAnchorDynamics", params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                toast(R.string.rebllion_commit_done);
                // No result is set, so the screen that started this one gets RESULT_CANCELED.
                finish();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                toast(TextUtils.isEmpty(msg) ? getString(R.string.data_wrong) : msg);
            }
        });
    }
}
