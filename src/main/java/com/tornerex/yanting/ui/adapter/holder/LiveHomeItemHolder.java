/*
 * Binds a LiveItem row of the live column and owns that row's inline player. setData fills the
 * texts and picture, pauses a player left over from a different item, and reports the player and
 * position through OnItemInit. A row tap reports the item through OnItemClick. The page then
 * decides when to call playVideo or pauseVideo, which swap the player and the play icon.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.LiveItem;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.widget.BasePlayerView;

/**
 * A live of the live column: its picture, title, channel and time (or that it is on now); a tap asks the listener
 * to play it, which it does in its own player over the picture.
 */
public class LiveHomeItemHolder extends BaseAbsHolder<IListShowData> {
    public BasePlayerView videoPlayer;
    private ImageView img, play;
    private TextView title, label;
    private LiveItem item;
    /**
     * May be null, in which case neither init nor click is reported.
     */
    private final LiveItemClickListener listener;

    public interface LiveItemClickListener {
        /**
         * Called on every bind, so it can fire many times for the same player as rows scroll.
         */
        void OnItemInit(BasePlayerView playerView, int position);

        void OnItemClick(LiveItem info, int position);
    }

    public LiveHomeItemHolder(Context context, View itemView, LiveItemClickListener listener, BaseFragment fragment) {
        super(context, itemView);
        this.listener = listener;
        this.fragment = fragment;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is null until the first bind, so an early tap is ignored.
                if (LiveHomeItemHolder.this.listener != null && item != null) {
                    LiveHomeItemHolder.this.listener.OnItemClick(item, getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected void initInject() {
        videoPlayer = itemView.findViewById(R.id.live_home_child_player);
        img = itemView.findViewById(R.id.live_home_child_img);
        play = itemView.findViewById(R.id.live_home_child_play);
        title = itemView.findViewById(R.id.live_home_child_title);
        label = itemView.findViewById(R.id.live_home_child_label);
    }

    @Override
    public void setData(IListShowData data) {
        // A recycled holder that gets another item stops the old stream and shows the play icon
        // again. Rebinding the same object keeps it playing.
        if (item != data) pauseVideo();
        // The data must be a LiveItem; any other IListShowData fails the cast here.
        item = (LiveItem) data;
        title.setText(item.getTitle());
        String when = item.isLiving() ? context.getString(R.string.livinging)
                : DateUtils.formatDate(DateUtils.getDataDate(item), "MM-dd HH:mm");
        // The label is the channel name, two spaces, then either the on-now text or the start time
        // as MM-dd HH:mm. Without a channel name, only the time part shows.
        label.setText(TextUtils.isEmpty(item.getChannelName()) ? when : item.getChannelName() + "  " + when);
        // With no picture URL, the image view keeps whatever it showed last.
        if (!TextUtils.isEmpty(item.getLiveImg())) GlideUtil.loadImgLarge169Def(context, item.getLiveImg(), img);
        if (listener != null) listener.OnItemInit(videoPlayer, getAdapterPosition());
    }

    public BasePlayerView getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Plays the live; answers its id.
     */
    public String playVideo() {
        videoPlayer.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
        videoPlayer.setLiving(item.isLiving());
        // The item's path is joined to the backend base URL before it goes to the player.
        videoPlayer.setUp(UrlUtils.linkUrls(NetUtils.getBaseUrl(), item.getLiveUrl()), false, item.getTitle());
        videoPlayer.startPlay();
        return item.getLiveId();
    }

    public void pauseVideo() {
        videoPlayer.onVideoPause();
        videoPlayer.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
    }
}
