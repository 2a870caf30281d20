/*
 * Builds a one-column list of short videos and fills it from a single network request made when
 * the view is created. The adapter reads from the videos field, and a successful request replaces
 * that list as a whole before telling the list to redraw. A failed request leaves the rows as they
 * were and shows a toast. Each row opens its video through SkipUtil.skipWithNewsItem.
 */
package com.tornerex.yanting.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.ShortVideoItem;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.holder.ShortVideoHolder;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频: the short videos under the page's title, each with its picture, title and likes; a tap opens the video.
 */
public class ShortVideoFragment extends BaseFragment {
    /**
     * The adapter's only data. It changes only in onSuc, and is always followed by
     * notifyDataSetChanged.
     */
    private final List<ShortVideoItem> videos = new ArrayList<>();
    private RecyclerView.Adapter<ShortVideoHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_video, container, false);
        RecyclerView list = view.findViewById(R.id.short_video_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<ShortVideoHolder>() {
            @Override
            public ShortVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video, parent, false));
            }

            @Override
            public void onBindViewHolder(ShortVideoHolder holder, int position) {
                final ShortVideoItem video = videos.get(position);
                // The first row has no divider above it; every other row has one.
                holder.topDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                holder.title.setText(video.getNewsTitle());
                // The like count is filled into the short_video_digg string.
                holder.digg.setText(getString(R.string.short_video_digg, video.getDiggCount()));
                GlideUtil.loadImgLarge169Def(getContext(), video.getNewsImage(), holder.img);
                holder.videoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // video is captured at each binding, so a reused holder opens the item it
                        // now shows. Nothing opens for an item without a detail url or of an
                        // unknown news type.
                        SkipUtil.skipWithNewsItem(getContext(), video, null);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        };
        list.setAdapter(adapter);
        // Requested on every onCreateView, so a view that is created again loads again.
        NetUtils.getNetAdapter().getShortVideoList(getOwnerName(), new AbsListNetCallback<ShortVideoItem>(null) {
            @Override
            public void onSuc(List<ShortVideoItem> data) {
                // Clearing before adding replaces the rows instead of appending to them.
                videos.clear();
                videos.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                toast(R.string.data_wrong);
            }
        });
        return view;
    }
}
