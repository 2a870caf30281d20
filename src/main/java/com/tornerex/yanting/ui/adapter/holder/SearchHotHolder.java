/*
 * Row holder for a hot search keyword: setData shows the keyword, and a tap on the row is reported
 * through the base holder's internalClick callback with the row's adapter position.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.SearchKeyWords;

public class SearchHotHolder extends BaseRecylerHolder<SearchKeyWords> implements View.OnClickListener{

    @BindView(R.id.search_item_order_name)
    protected CustomFontTextView hotWords;

    public SearchHotHolder(Context context, View itemView){
        super(context,itemView);
        // The holder itself is the row's listener, so onClick below handles taps anywhere on the
        // row.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(SearchKeyWords data)
    {
        // A null or empty keyword becomes an empty string, which also clears any text left from a
        // recycled row.
        hotWords.setText(TextUtils.isEmpty(data.getKeywords())?"":data.getKeywords());
    }

    @Override
    public void onClick(View v) {
        // Without a callback set, the tap is silently dropped.
        if (internalClick != null) {
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
