/*
 * Turns a mixed list of feed rows into holders by each row's view type and keeps that list
 * editable in place. Every holder gets one shared tap handler, which works out which news was
 * tapped and opens it through SkipUtil, or shows a toast when it cannot. The editing methods
 * change the list, then send the matching RecyclerView notification, and most of them ignore
 * positions outside the list.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.HomeListItem;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.yanting.ui.adapter.holder.HomeActiveHolder;
import com.tornerex.yanting.ui.adapter.holder.HomeAnchorEntranceHolder;
import com.tornerex.yanting.ui.adapter.holder.HomeAnchorHolder;
import com.tornerex.yanting.ui.adapter.holder.HomeBannerHolder;
import com.tornerex.yanting.ui.adapter.holder.HomeEntryHolder;
import com.tornerex.yanting.ui.adapter.holder.HomeHotVideoContentHolder;
import com.tornerex.yanting.ui.adapter.holder.HomeLiveHolder;
import com.tornerex.yanting.ui.adapter.holder.RelateHolder;
import com.tornerex.yanting.ui.adapter.holder.SpecialFrgHolder;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rows of a news column, each by its view type (HomeListItem's show types): news rows (0, and the top news
 * 9-11), banner 1, news flash 2, live 3, popular video 4, special 12, anchor news 13, entries 14, entrances 15.
 * A tap on a news opens it; the rows of the top are placed by GreatestDataAddHelper.
 */
public class GreatestAdapter extends BaseHolderAbsAdapter<IListShowData, BaseRecylerHolder> {
    /**
     * May be null, as when a topic's sub-topic page builds this adapter; it is handed only to
     * holders that are BaseAbsHolder.
     */
    private final BaseFragment fragment;
    /**
     * Passed only to live rows, and may be null as well.
     */
    private final HomeLiveHolder.OnLivePlayingListener playingListener;

    public GreatestAdapter(Context context, List<? extends IListShowData> data, BaseFragment fragment,
                           HomeLiveHolder.OnLivePlayingListener playingListener) {
        super(context, data);
        this.fragment = fragment;
        this.playingListener = playingListener;
    }

    /**
     * A tapped news: the row's own (its tag, a row of several news with the position among them) or the list's.
     */
    private final OnItemInternalClick openNews = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parent, View clicked, int position) {
            // The tag the row set on its view decides first, so a row of several news resolves the
            // position within its own list. Example: a HomeListItem row of three news, tapped on
            // the second, gives position 1 and therefore its second news.
            Object tag = parent.getTag(R.id.adapter_item_data_key);
            NewsItem news = null;
            if (tag instanceof HomeListItem) news = ((HomeListItem) tag).getNewsItemList().get(position);
            else if (tag instanceof NewsItem) news = (NewsItem) tag;
            else if (position >= 0 && position < data.size() && data.get(position) instanceof NewsItem) {
                news = (NewsItem) data.get(position);
            }
            // When SkipUtil reports that it could not open the news, a short toast shows a data
            // error.
            if (!SkipUtil.skipWithNewsItem(context, news, new HashMap<String, String>())) {
                Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public int getItemViewType(int position) {
        // Each row reports its own type; the switch below maps that type to a holder.
        return data.get(position).getDataViewType();
    }

    @NonNull
    @Override
    public BaseRecylerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        BaseRecylerHolder holder;
        switch (viewType) {
            case 1:
                holder = new HomeBannerHolder(context, inflater.inflate(R.layout.item_home_banner, parent, false));
                break;
            case 2:
                holder = new HomeActiveHolder(context, inflater.inflate(R.layout.item_home_active, parent, false));
                break;
            case 3:
                holder = new HomeLiveHolder(context, inflater.inflate(R.layout.item_home_live, parent, false), playingListener);
                break;
            case 4:
                holder = new HomeHotVideoContentHolder(context, inflater.inflate(R.layout.item_home_hot_video, parent, false));
                break;
            case 12:
                holder = new SpecialFrgHolder(context, inflater.inflate(R.layout.item_special, parent, false));
                break;
            case 13:
                holder = new HomeAnchorHolder(context, inflater.inflate(R.layout.item_home_anchor, parent, false), null, null);
                break;
            case 14:
                holder = new HomeEntryHolder(context, inflater.inflate(R.layout.item_home_entry, parent, false), null);
                break;
            case 15:
                holder = new HomeAnchorEntranceHolder(context, inflater.inflate(R.layout.item_home_anchor_entrance, parent, false), null);
                break;
            default:
                // Any type not matched above falls to the plain news row.
                holder = new RelateHolder(context, inflater.inflate(R.layout.item_relate, parent, false));
                break;
        }
        // Only BaseAbsHolder holders take the fragment.
        if (holder instanceof BaseAbsHolder) ((BaseAbsHolder<?>) holder).setFragment(fragment);
        // Every holder reports its taps to openNews.
        return holder.setInternalClick(openNews);
    }

    /**
     * Puts the row at the position (at most the end); answers where it went.
     */
    public int addData(IListShowData item, int position) {
        // The position is clamped into 0..size. Example: with 5 rows, 9 gives 5 (appended) and -2
        // gives 0.
        position = Math.max(0, Math.min(position, data.size()));
        data.add(position, item);
        notifyItemInserted(position);
        return position;
    }

    /**
     * Replaces the row at the position (all rows redrawn when refreshAll); answers the position, or -1 when there
     * is no such row.
     */
    public int setDataInPos(IListShowData item, int position, boolean refreshAll) {
        if (position < 0 || position >= data.size()) return -1;
        data.set(position, item);
        // refreshAll rebinds every row; otherwise only this one is rebound.
        if (refreshAll) notifyDataSetChanged();
        else notifyItemChanged(position);
        return position;
    }

    public void setDatass(List<? extends IListShowData> list) {
        // Wraps a copy of the list, typed as IListShowData, for the base setData.
        setData(new ArrayList<IListShowData>(list));
    }

    public void addDatass(List<? extends IListShowData> list) {
        // The old size is where the new rows start. Example: 4 rows plus 3 new ones notify an
        // insert of 3 at position 4.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Keeps the rows up to the position (itself too when keepPosition) and puts the list after them.
     */
    public void resetDatasFroms(int position, List<? extends IListShowData> list, boolean keepPosition) {
        // Example: with 10 rows, position 3 and keepPosition true remove rows 4 to 9 and append
        // after row 3; with false, row 3 goes too.
        removeFrom(keepPosition ? position + 1 : position);
        addDatass(list);
    }

    public void removeFrom(int position) {
        // A start at or past the end removes nothing, so resetDatasFroms then simply appends.
        if (position < 0 || position >= data.size()) return;
        // Clearing the sublist cuts the backing list in place.
        data.subList(position, data.size()).clear();
        notifyDataSetChanged();
    }

    public boolean removeByPostion(int position) {
        // Returns false and changes nothing when the position is outside the list.
        if (position < 0 || position >= data.size()) return false;
        data.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    public void clean() {
        data.clear();
        notifyDataSetChanged();
    }
}
