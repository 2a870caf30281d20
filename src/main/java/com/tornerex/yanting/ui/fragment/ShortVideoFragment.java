package com.tornerex.yanting.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseFragment;

/**
 * 短视频: the short video page under its title; its list comes with the short video job.
 */
public class ShortVideoFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_video, container, false);
    }
}
