/*
 * Builds a RecyclerView that mixes six row kinds, with each row's view type taken from the item's
 * own getDataViewType. The activity, fragment, pairs and listeners are stored by setters and
 * copied into holders only when onCreateViewHolder makes them, so they must be set before rows are
 * first laid out. Binding goes through the base adapter, which then marks the final row with its
 * own item mode. Lifecycle calls are forwarded to a LittleLifeManager that holds the objects
 * passed to addLife.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.util.LittleLifeManager;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.yanting.ui.adapter.holder.LiveBannerHolder;
import com.tornerex.yanting.ui.adapter.holder.LiveHomeAdvanceHolder;
import com.tornerex.yanting.ui.adapter.holder.LiveHomeCountDownHolder;
import com.tornerex.yanting.ui.adapter.holder.LiveHomeItemHolder;
import com.tornerex.yanting.ui.adapter.holder.OnlyTitleHolder;
import com.tornerex.yanting.ui.adapter.holder.TvHolder;
import com.tornerex.yanting.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

public class LiveHomeAdapter extends BaseHolderAbsAdapter<IListShowData, BaseAbsHolder<IListShowData>> {

    /**
     * Collects each object registered through addLife and passes onResume, onPause and onDestory
     * on to all of them.
     */
    private LittleLifeManager littleLifeManager = new LittleLifeManager();

    private LiveHomeItemHolder.LiveItemClickListener listener;

    private TvHolder.OnSelectListener tvListener;

    private BaseActivity activity;

    private BaseFragment fragment;

    /**
     * Handed by reference to the banner, countdown and live holders. Replacing it later through
     * setPairs does not reach holders that already exist.
     */
    private ArrayList<Pair<String, String>> pairs;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setPairs(ArrayList<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }

    private OnItemInternalClick onItemSubscribeClick;

    /**
     * Matched against each item's getDataViewType to pick the layout and holder in
     * onCreateViewHolder.
     */
    public static final int VIEWTYPE_ADVANCE_BANNER = 1;
    public static final int VIEWTYPE_ADVANCE = 2;
    public static final int VIEWTYPE_TITLE = 3;
    public static final int VIEWTYPE_LIVE = 4;
    public static final int VIEWTYPE_ADVANCE_LIST = 5;
    public static final int VIEWTYPE_TV = 6;

    public OnItemInternalClick getOnItemSubscribeClick() {
        return onItemSubscribeClick;
    }

    public void setOnItemSubscribeClick(OnItemInternalClick onItemSubscribeClick) {
        this.onItemSubscribeClick = onItemSubscribeClick;
    }

    public void setListener(LiveHomeItemHolder.LiveItemClickListener listener) {
        this.listener = listener;
    }

    public TvHolder.OnSelectListener getTvListener() {
        return tvListener;
    }

    public void setTvListener(TvHolder.OnSelectListener tvListener) {
        this.tvListener = tvListener;
    }

    public LiveHomeAdapter(Context context, List<IListShowData> data) {
        super(context, data);
    }

    @Override
    public BaseAbsHolder<IListShowData> onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Stays null when no case matches, which triggers the fallback below.
        BaseAbsHolder holder = null;

        switch (viewType){
            case VIEWTYPE_ADVANCE: {
                v = LayoutInflater.from(context).inflate(R.layout.item_live_advance, parent, false);
                holder = new LiveHomeAdvanceHolder(context,v);
                // Subscribe clicks go to the separately set onItemSubscribeClick, not to the base
                // adapter's internal-click listener.
                holder.setInternalClick(onItemSubscribeClick);
            }
            break;
            case VIEWTYPE_ADVANCE_BANNER:{
                v = LayoutInflater.from(context).inflate(R.layout.item_live_banner,parent,false);
                holder = new LiveBannerHolder(context,v);
                holder.setPairs(pairs);
                holder.setFragment(fragment);
                holder.setActivity(activity);
            }
            break;
            case VIEWTYPE_ADVANCE_LIST:{
                v = LayoutInflater.from(context).inflate(R.layout.item_live_home_count_down,parent,false);
                holder = new LiveHomeCountDownHolder(context,v);
                holder.setPairs(pairs);
                holder.setFragment(fragment);
                holder.setActivity(activity);
            }
            break;
            case VIEWTYPE_LIVE:{
                v =  LayoutInflater.from(context).inflate(R.layout.item_live_home_child, parent, false);
                // The live item listener and the fragment are passed to the constructor; the
                // fragment is then also set through setFragment.
                holder = new LiveHomeItemHolder(context,v,listener,fragment);
                holder.setPairs(pairs);
                holder.setFragment(fragment);
                holder.setActivity(activity);
            }
            break;
            case VIEWTYPE_TITLE:{
                v =  LayoutInflater.from(context).inflate(R.layout.item_live_title, parent, false);
                holder = new OnlyTitleHolder(context,v);
                break;
            }
            case VIEWTYPE_TV:{
                v =  LayoutInflater.from(context).inflate(R.layout.item_live_tv, parent, false);
                // Title and TV holders get no pairs, fragment or activity.
                holder = new TvHolder(context,v,tvListener);
                break;
            }
        }

        // unknown view types fall back to the live item layout
        if(holder == null){
            v =  LayoutInflater.from(context).inflate(R.layout.item_live_home_child, parent, false);
            holder = new LiveHomeItemHolder(context,v,listener,fragment);
            holder.setPairs(pairs);
            holder.setFragment(fragment);
            holder.setActivity(activity);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item decides its own row kind. A value matching none of the constants gets the live
        // item layout.
        return data.get(position).getDataViewType();
    }

    @Override
    public void onBindViewHolder(BaseAbsHolder<IListShowData> holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only the final row gets mode -11. With 5 items, position 4 gets -11 and positions 0 to 3
        // get 0. A row that stops being last keeps -11 until it is rebound.
        holder.setItemMode(position == getItemCount() - 1 ? -11 : 0);
    }

    @Override
    public void onResume() {
        // Forwarded without checks, so every registered object receives the event.
        littleLifeManager.onResume();
    }

    @Override
    public void onPause() {
        littleLifeManager.onPause();
    }

    @Override
    public void onDestory() {
        littleLifeManager.onDestory();
    }

    @Override
    protected void addLife(IAndroidLittleLife lifeInf) {
        littleLifeManager.addLifeInf(lifeInf);
    }
}
