/*
 * Fills an appeal or report row through showContent, the override of the base hook. It sets the
 * title, the text, the comment count line and a status text picked from the access status.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FRebellion;

/**
 * An appeal or a report in its column: title, text, comments and how far it is handled.
 */
public class ReportHolder extends BaseRebllionHolder {
    protected TextViewExpandableAnimation content;
    protected CustomFontTextView item_rebllion_content;
    protected CustomFontTextView tv_comments_type;
    protected CustomFontTextView tv_status;

    public ReportHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void showContent(FRebellion data) {
        content.setText(data.getDiscloseTitle());
        item_rebllion_content.setText(data.getDiscloseText());
        // Zero comments leaves the line empty rather than showing 0.
        tv_comments_type.setText(data.getCountComment() > 0 ? data.getCountComment() + "条评论" : "");
        // Status 3 shows the done text, and 2 shows the handling branch's name before the doing
        // text. Status 1 shows the waiting text, and any other value shows nothing.
        switch (data.getAccessStatus()) {
            case 3:
                tv_status.setText(R.string.tv_done);
                break;
            case 2:
                // A missing branch leaves only the doing text.
                tv_status.setText((data.getBranch() != null ? data.getBranch().branchName : "") + context.getString(R.string.tv_doing));
                break;
            case 1:
                tv_status.setText(R.string.tv_wait);
                break;
            default:
                tv_status.setText("");
        }
    }
}
