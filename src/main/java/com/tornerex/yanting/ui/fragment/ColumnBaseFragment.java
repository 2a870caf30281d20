/*
 * Turns the pager's visibility hint and the fragment's hidden state into one pair of callbacks,
 * onFragmentShow and onFragmentUnShowed, which keep isFront. Subclasses override these callbacks,
 * as GreatestFragment does to load its data. onCreate reads the url. onViewCreated calls initViews
 * and then the show callback if this page is already the visible one. A static appointments url is
 * shared by every column and MineFragment. Full-screen taps turn the screen, and orientation
 * changes are forwarded to two empty hooks.
 */
package com.tornerex.yanting.ui.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briberen.generalibrary.ui.util.FloatVideoUtils2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanting.ui.utils.OnFullClick;
import com.tornerex.yanting.ui.widget.BasePlayerView;

/**
 * A column page of a tabbed page (home, tip-offs, services): it reads its content's url from the argument
 * "ex_url", builds its views in initViews, and is told when it comes into view (onFragmentShow: fromUser when
 * its tab was chosen) and goes out of it. A column without its own page shows an empty one.
 */
public class ColumnBaseFragment extends BaseFragment {
    public static final String EX_URL = "ex_url";
    protected String channelUrl;
    protected boolean isFront;
    protected boolean isParentShowing = true;
    protected FloatVideoUtils2 floatVideoUtils;
    protected NetModeDiaFragment netModeDiaFragment;
    /**
     * Being static, one value serves the whole process. It is null until setSubscribeUrl is first
     * called and is gone after the process restarts.
     */
    private static String subscribeUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) channelUrl = getArguments().getString(EX_URL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        // setUserVisibleHint ignores changes while getView() is null. Without this call, a page
        // that was already visible before its view existed would never get its first show.
        if (getUserVisibleHint()) onFragmentShow(true, true);
    }

    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is compared before super changes it, so a repeated call with the same value
        // fires no callback.
        boolean changed = getUserVisibleHint() != isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null || !changed) return;
        if (isVisibleToUser) onFragmentShow(true, true);
        else onFragmentUnShowed(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding matters only for the column that is the visible page. fromUser is false because
        // the whole page was hidden or shown, not its tab chosen.
        if (getView() == null || !getUserVisibleHint()) return;
        if (hidden) onFragmentUnShowed(false);
        else onFragmentShow(false, false);
    }

    /**
     * The page came into view: fromUser when its tab was chosen, fromColumn when its column changed.
     */
    protected boolean onFragmentShow(boolean fromUser, boolean fromColumn) {
        // Overrides must call through, or isFront stays false while the page is in view. This base
        // version always returns true.
        isFront = true;
        return true;
    }

    protected void onFragmentUnShowed(boolean fromUser) {
        isFront = false;
    }

    /**
     * Whether the page that holds this column is showing.
     */
    public void setParentShowing(boolean showing) {
        isParentShowing = showing;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    /**
     * Keeps the address of the live appointments, as the live column gives it.
     */
    public static void setSubscribeUrl(String url) {
        subscribeUrl = url;
    }

    public static String getSubscribeUrl() {
        return subscribeUrl;
    }

    protected int getCurrentScrollY() {
        return 0;
    }

    /**
     * The player's full-screen button turns the screen.
     */
    protected void initVideoPlayer(BasePlayerView player) {
        if (player == null) return;
        player.setFullClick(new OnFullClick() {
            @Override
            public void onFullClick(StandardGSYVideoPlayer p, boolean isFull) {
                // When isFull is true the tap goes back to portrait; otherwise it turns the screen
                // to landscape.
                if (isFull) actionToPortrait();
                else actionToLandscape();
            }
        });
    }

    /**
     * Called to play off Wi-Fi: a page with a player asks the user first (NetModeDiaFragment).
     */
    protected void showNetDialog() {
    }

    protected void actionToPortrait() {
        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void actionToLandscape() {
        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation other than landscape, undefined included, goes to the portrait hook.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) onChangedToLandscape(newConfig);
        else onChangedToPortrait(newConfig);
    }

    protected void onChangedToPortrait(Configuration newConfig) {
    }

    protected void onChangedToLandscape(Configuration newConfig) {
    }
}
