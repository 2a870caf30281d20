/*
 * Row holder for a search history keyword: it shows the keyword text and reports taps on the whole
 * row. The tap goes through the base holder's internalClick callback together with the row's
 * adapter position.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.SearchKeyWords;

public class   SearchHistoryHolder extends BaseRecylerHolder<SearchKeyWords> {

    @BindView(R.id.item_search_history)
    protected CustomFontTextView search_history;

    public SearchHistoryHolder(Context context, View itemView) {
        super(context, itemView);
        // The listener is on the whole row, so a tap anywhere in it ends up in clidk.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clidk(v);
            }
        });
    }

    @Override
    protected void initInject() {
        // ButterKnife.bind picks the binding class for the runtime type. A SearchHistoryFootHolder
        // therefore also gets its claean field bound.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(SearchKeyWords data)
    {
        search_history.setText(data.getKeywords());
    }

    @Override
    public void setData(SearchKeyWords data, int position, boolean isSelected)
    {
        // Only delegates to the base holder; the three-argument form adds no behaviour of its own
        // here.
        super.setData(data, position,isSelected);
    }

    @Override
    public SearchHistoryHolder setInternalClick(OnItemInternalClick internalClick) {
        super.setInternalClick(internalClick);
        return this;
    }

    private void clidk(View v){
        // Taps are ignored until a callback is set. getAdapterPosition can be
        // RecyclerView.NO_POSITION while the row is not attached to the adapter's data.
        if (internalClick != null) {
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
