/*
 * Chooses one of three holders for each search result by the row's class rather than by the row's
 * own view type.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.AFileItem;
import com.tornerex.yanting.beans.LiveItem;
import com.tornerex.yanting.ui.adapter.holder.AnchorFilesHolder;
import com.tornerex.yanting.ui.adapter.holder.SearchMoreResultLiveHolder;
import com.tornerex.yanting.ui.adapter.holder.SearchMoreResultTopicHolder;
import com.tornerex.yanting.ui.util.IListShowData;

import java.util.List;

/**
 * The rows of a search's results, each by its kind: a topic (opens its topic page), a live (opens its live
 * room) or an author (opens the anchor's home page).
 */
public class MoreSearchResultAdapter extends BaseHolderAbsAdapter<IListShowData, BaseRecylerHolder> {
    /**
     * Types local to this adapter: getItemViewType returns one of these, never the rows' own
     * types.
     */
    private static final int TYPE_TOPIC = 0, TYPE_LIVE = 1, TYPE_AUTHOR = 2;

    public MoreSearchResultAdapter(Context context, List<IListShowData> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // AFileItem is tested first, and anything that is neither an AFileItem nor a LiveItem is
        // shown as a topic.
        if (getItem(position) instanceof AFileItem) return TYPE_AUTHOR;
        return getItem(position) instanceof LiveItem ? TYPE_LIVE : TYPE_TOPIC;
    }

    @Override
    public BaseRecylerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_AUTHOR) {
            return new AnchorFilesHolder(context, inflater.inflate(R.layout.item_anchor_file, parent, false));
        }
        if (viewType == TYPE_LIVE) {
            return new SearchMoreResultLiveHolder(context, inflater.inflate(R.layout.item_search_live, parent, false));
        }
        // The topic holder is the fallback for every other type.
        return new SearchMoreResultTopicHolder(context, inflater.inflate(R.layout.item_search_topic, parent, false));
    }
}
