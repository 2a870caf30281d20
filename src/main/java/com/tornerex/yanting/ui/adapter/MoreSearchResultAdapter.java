package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.LiveItem;
import com.tornerex.yanting.ui.adapter.holder.BaseSearchReultHolder;
import com.tornerex.yanting.ui.adapter.holder.SearchMoreResultLiveHolder;
import com.tornerex.yanting.ui.adapter.holder.SearchMoreResultTopicHolder;
import com.tornerex.yanting.ui.util.IListShowData;

import java.util.List;

/**
 * The rows of a search's results, each by its kind: a topic (opens its topic page) or a live (opens its live
 * room).
 */
public class MoreSearchResultAdapter extends BaseHolderAbsAdapter<IListShowData, BaseSearchReultHolder> {
    private static final int TYPE_TOPIC = 0, TYPE_LIVE = 1;

    public MoreSearchResultAdapter(Context context, List<IListShowData> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof LiveItem ? TYPE_LIVE : TYPE_TOPIC;
    }

    @Override
    public BaseSearchReultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LIVE) {
            return new SearchMoreResultLiveHolder(context, inflater.inflate(R.layout.item_search_live, parent, false));
        }
        return new SearchMoreResultTopicHolder(context, inflater.inflate(R.layout.item_search_topic, parent, false));
    }
}
