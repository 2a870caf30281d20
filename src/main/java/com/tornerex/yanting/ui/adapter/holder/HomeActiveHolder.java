/*
 * Rotates the titles of a home list item's news entries through a TextSwitcher, and styles the row
 * as a flash item (subtype 1) or a heavy item (subtype 2). setData skips input that isSameData
 * finds unchanged, applies the style and hands the item to playActive. playActive either shows a
 * single title directly or starts a Timer whose ticks post to a Handler, so nextPlay advances the
 * title on the Handler's thread. currentPos and currentActive are shared between playActive and
 * nextPlay under synObj, and tempNewsItem keeps the last item bound for later comparison and for
 * clicks. The lifecycle callbacks stop the Timer on pause or destroy and restart it on resume.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.HomeListItem;
import com.tornerex.yanting.beans.NewsItem;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页快讯滚动
 */
public class HomeActiveHolder extends BaseAbsHolder<HomeListItem> implements
        IAndroidLittleLife, View.OnClickListener {
    @BindView(R.id.home_active_img)
    protected ImageView img;
    @BindView(R.id.home_active_title)
    protected TextSwitcher title;

    /**
     * Index of the shown entry in data; it is set to -1 just before nextPlay runs, so the first
     * advance lands on 0.
     */
    private int currentPos;
    private boolean hasInManager;
    private Timer timer;
    private Handler handler;

    private NewsItem currentActive;
    /**
     * Entries being rotated; setData replaces this before playActive runs, and nextPlay indexes
     * into it on each tick.
     */
    private List<NewsItem> data;
    /**
     * Lock shared by nextPlay and the multi-entry branch of playActive, so the index is changed
     * and read as one step.
     */
    protected Object synObj = new Object();

    /**
     * Last item passed to playActive; isSameData compares against it, and onClick attaches it to
     * the clicked view.
     */
    private HomeListItem tempNewsItem;

    private boolean isFirst = true;

    /**
     * Holds the view most recently built by the switcher factory.
     */
    private CustomFontTextView tv;

    public HomeActiveHolder(final Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);

        // ViewSwitcher calls the factory once for each of its two children, so tv ends up as the
        // second one; title must already be bound when super returns.
        title.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                tv = (CustomFontTextView) LayoutInflater.from(context).inflate(
                        R.layout.item_home_actives_title, null);
                return tv;
            }
        });
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    public void setData (HomeListItem data) {
        // Rebinding an item that isSameData judges unchanged leaves the current rotation and
        // position untouched.
        if (isSameData(data)) {
            return;
        }

        // Flash rows truncate with an ellipsis and slide titles in and out; both switcher children
        // are styled because either one can become visible.
        if (data.getSubType() == 1) {
            isFirst = false;

            img.setImageResource(R.mipmap.icon_flash);
            setViewToFlash((TextView)title.getCurrentView());
            setViewToFlash((TextView)title.getNextView());

            title.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.switcher_anim_in));
            title.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.switcher_anim_out));
        } else if (data.getSubType() == 2) {
            img.setImageResource(R.mipmap.icon_home_heavy);
            setViewToWeight((TextView)title.getCurrentView());
            setViewToWeight((TextView)title.getNextView());
        }

        initHandler();

        this.data = data.getNewsItemList();

        playActive(data);
    }

    private void setViewToWeight (TextView textView) {
        if (textView == null) return;

        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 scrolls the marquee forever, and setSelected(true) is what lets the
        // marquee start.
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
    }

    private void setViewToFlash (TextView textView) {
        if (textView == null) return;

        textView.setEllipsize(TextUtils.TruncateAt.END);

    }

    private void resetToWeight () {
        if (isFirst) {
            isFirst = false;
        } else {
            tv = (CustomFontTextView)title.getNextView();
        }

        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setMarqueeRepeatLimit(-1);
        tv.setSelected(true);
    }

    /**
     * A Handler built without arguments attaches to the looper of the thread that creates it, so
     * handleMessage, and with it nextPlay, runs there.
     */
    private void initHandler () {
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    nextPlay();
                }
            };
        }
    }

    private void startPlay() {
        initHandler();

        Timer timer = this.timer;
        this.timer = new Timer();
        // The first tick comes after 2000 ms and then every 2000 ms; ticks run on the Timer's own
        // thread, so each one only posts an empty message and leaves view changes to the Handler.
        this.timer.scheduleAtFixedRate(new TimerTask(){
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 2000, 2000);
    }

    private void stopPlay() {
        // A null timer marks rotation as stopped; playActive and onIResume test for it before
        // starting one.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    private void nextPlay() {
        synchronized (synObj) {
            currentPos++;
            // Wraps to the start: with 3 entries the index goes 0, 1, 2, and then 3 is reset to 0.
            if (currentPos == data.size()) {
                currentPos = 0;
            }

            currentActive = data.get(currentPos);
            setData(currentActive.getNewsTitle());
        }
    }

    private void setData (String title) {
        // Null or empty titles leave the previously shown text in place.
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
    }

    /**
     * Returns true only when subtypes match and the lists are equivalent: both null, both empty, a
     * flash list of at most 3 entries where every old entry matches some new entry by isSigledSame
     * in any order, or heavy lists whose first entries match. Any other subtype returns false.
     */
    private boolean isSameData (@NonNull HomeListItem data) {
        if (tempNewsItem == null) return false;

        if (data.getSubType() == tempNewsItem.getSubType()) {

            List<NewsItem> currentData = data.getNewsItemList();
            List<NewsItem> oldData = tempNewsItem.getNewsItemList();

            if (currentData == null) {
                if (oldData != null) return false;
                else return true;
            }

            // Equal sizes back up the one-way match below; with two entries each, old [A, B]
            // against new [B, A] counts as the same.
            if (oldData == null || oldData.size() != currentData.size()) return false;
            if (oldData.size() == 0) return true;

            if (data.getSubType() == 1) {
                // Flash lists longer than 3 always count as changed, so they are rebound every
                // time.
                if (oldData.size() > 3) {
                    return false;

                } else {
                    boolean isDiff = false;

                    for (int i = 0; i < oldData.size(); i++) {
                        NewsItem oldItem = oldData.get(i);
                        int j = 0;
                        for(;j < currentData.size(); j++) if (oldItem.isSigledSame(currentData.get(j))) break;

                        if (j >= currentData.size()) {
                            isDiff = true;
                            break;
                        }

                    }

                    return !isDiff;
                }

            } else if (data.getSubType() == 2) {
                // For heavy lists only the first entry decides sameness; later entries are
                // ignored.
                NewsItem oldItem = oldData.get(0);

                NewsItem newItem = currentData.get(0);
                return oldItem.isSigledSame(newItem);
            }
        }

        return false;
    }

    private void playActive (HomeListItem homeListItem) {
        // A null or empty list stops rotation and leaves the shown text as it is.
        if (homeListItem.getNewsItemList() == null || homeListItem.getNewsItemList().isEmpty()) {
            stopPlay();
            currentPos = 0;
            tempNewsItem = homeListItem;
            return;
        }
        // One entry needs no rotation, so the timer is stopped and the title is shown at once.
        if (homeListItem.getNewsItemList().size() == 1) {
            stopPlay();

            currentActive = homeListItem.getNewsItemList().get(0);
            currentPos = 0;
            setData(currentActive.getNewsTitle());
        } else {
            synchronized (synObj) {
                // When starting fresh, a new item (compared by reference) resets currentPos to -1,
                // so nextPlay shows entry 0 immediately. The same item keeps its position, and
                // nextPlay moves to the following entry.
                if (timer == null) {
                    currentActive = homeListItem.getNewsItemList().get(currentPos);
                    if (homeListItem != tempNewsItem) currentPos = -1;

                    startPlay();
                    nextPlay();

                } else {
                    // If the timer is already running, a new item restarts at entry 0 and the
                    // running timer keeps its schedule.
                    if (homeListItem != tempNewsItem) (currentPos) = 0;
                    currentActive = homeListItem.getNewsItemList().get(currentPos);
                    setData(currentActive.getNewsTitle());
                }
            }
        }

        tempNewsItem = homeListItem;
    }

    @Override
    public void setHasInManager(boolean hasInManager) {
        this.hasInManager = hasInManager;
    }

    @Override
    public boolean hasInManager() {
        return hasInManager;
    }

    @Override
    public int onIPause() {
        stopPlay();
        return 0;
    }

    @Override
    public int onIResume() {
        // Resumes only for lists of two or more entries, and only when no timer is running.
        if (timer == null && data != null && data.size() > 1) {
            startPlay();
        }
        return 0;
    }

    @Override
    public int onIDestory() {
        stopPlay();
        return 0;
    }

    @Override
    public void setLifeMode(int currentMode) {

    }

    @Override
    public void onClick(View v) {
        if (internalClick != null) {
            v.setTag(R.id.adapter_item_data_key, tempNewsItem);
            // Reports the index of the entry now shown, with the bound item stored on the clicked
            // view under adapter_item_data_key.
            internalClick.onItemInternalClick(itemView, v, currentPos);
        }
    }
}
