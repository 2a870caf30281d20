/*
 * Shows the title of a Titles item in the text view found in initInject; nothing else is bound,
 * and the row has no click.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.Titles;

/**
 * A title row.
 */
public class OnlyTitleHolder extends BaseAbsHolder<Titles> {
    private TextView title;

    public OnlyTitleHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        title = itemView.findViewById(R.id.only_title);
    }

    @Override
    public void setData(Titles data) {
        title.setText(data.getTitle());
    }
}
