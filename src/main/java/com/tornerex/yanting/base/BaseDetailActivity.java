/*
 * Adds commenting and operation reporting for one shown item. showCommentDialog checks login,
 * reads the text and passes it to postComment. postComment sends it with the user's phone number
 * and token under this screen's owner name. On success it shows a toast and then runs
 * onCommentPosted.
 */
package com.tornerex.yanting.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.LoginActivity;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.utils.UserManager;

/**
 * A detail screen that takes comments: showCommentDialog asks for one and posts it ("addComment"), the backend
 * stores it, and onCommentPosted lets the screen list it. Only a logged-in user comments; others go to the login.
 * What the user does with the item (a like: 9) is reported as an operation on the kind of item (setTypeName).
 */
public class BaseDetailActivity extends BaseActivity {
    /**
     * Kind of item shown, set by the subclass; it is 0 until setTypeName runs, and addInvitation
     * sends it as text.
     */
    private int typeName;

    public void setTypeName(int typeName) {
        this.typeName = typeName;
    }

    /**
     * Reports an operation of the user's (its type; flag: done from a list) on the kind of item shown.
     */
    public void addInvitation(int type, boolean flag) {
        // flag becomes 1 or 0, and the two trailing values are always empty here; the report is
        // tagged with this screen's owner name.
        SkipUtil.skipToAddUserOperate(this, getOwnerName(), type, flag ? 1 : 0, String.valueOf(typeName), "", "");
    }

    /**
     * Asks for a comment on the item (id, title; type: what the item is), or, with a commentId, an answer to
     * that comment.
     */
    public void showCommentDialog(final String id, final String title, final String commentId, final int type) {
        // A logged-out user goes to login without a request code, so this screen gets no result
        // and the dialog must be opened again.
        if (!UserManager.isLoginS()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_comment, null);
        final EditText input = view.findViewById(R.id.comment_edit);
        // An empty commentId means a new comment and picks the write title; any non-empty one
        // picks the reply title.
        new AlertDialog.Builder(this)
                .setTitle(TextUtils.isEmpty(commentId) ? R.string.comment_write : R.string.comment_reply)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.comment_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first, so input of only spaces counts as empty; the positive
                        // button closes the dialog in either case, so after an empty entry it must
                        // be reopened.
                        String comment = input.getText().toString().trim();
                        if (comment.isEmpty()) {
                            toast(R.string.comment_empty);
                        } else {
                            postComment(id, title, commentId, type, comment);
                        }
                    }
                })
                .show();
    }

    private void postComment(String id, String title, String commentId, int type, String comment) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("newsId", id);
        params.put("title", title);
        // Sent as given, null or empty for a top-level comment.
        params.put("commentId", commentId);
        params.put("type", type);
        params.put("comment", comment);
        // The user is identified by phone number, together with the session token.
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getToken());
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "addComment", params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                toast(R.string.comment_posted);
                // Runs only after the backend accepted the comment.
                onCommentPosted();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // Shows the backend's message when there is one, otherwise a generic data error
                // text.
                toast(TextUtils.isEmpty(msg) ? getString(R.string.data_wrong) : msg);
            }
        });
    }

    /**
     * A comment of the user's has been stored.
     */
    protected void onCommentPosted() {
    }
}
