/*
 * Footer row of the search history list: it reuses the parent holder's keyword text view and click
 * handling and also binds a separate view, claean.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.SearchKeyWords;

public class SearchHistoryFootHolder extends SearchHistoryHolder {
    @BindView(R.id.item_search_history_clean)
    protected CustomFontTextView claean;

    public SearchHistoryFootHolder(Context context, View itemView)
    {
        super(context,itemView);
    }

    @Override
    public void setData(SearchKeyWords data)
    {
        // Fills the inherited text view with the keywords; claean is bound but not changed here.
        search_history.setText(data.getKeywords());
    }
}
