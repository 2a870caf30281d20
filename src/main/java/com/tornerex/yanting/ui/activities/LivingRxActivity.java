/*
 * Shows the activity_living layout and uses Butter Knife to bind a subset of its views into
 * fields, with no click or check handlers. initInject sets the content view first, then binds,
 * then builds a TitleUtils for the activity. This order matters because binding searches the
 * window's views. onCreate only defers to BaseActivity.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.utils.TitleUtils;

public class LivingRxActivity extends BaseActivity{

    /**
     * These fields are protected rather than private because LivingRxActivity_ViewBinding, in the
     * same package, assigns them directly. Each stays null until binding runs.
     */
    @BindView(R.id.can_content_view)
    protected CustomFrameLayout container;


    @BindView(R.id.living_lay_tab)
    protected ViewGroup layTab;

    /**
     * Unlike the title field in LivingActivity, this one is bound to title_red_base.
     */
    @BindView(R.id.title_red_base)
    protected ViewGroup layTitle;
    @BindView(R.id.living_ac_base)
    protected ViewGroup baseLay;
    @BindView(R.id.living_img_video)
    protected CustomEXImageView topImg;

    @BindView(R.id.living_tx_intro)
    protected CustomFontTextView intro;
    @BindView(R.id.living_sec_date)
    protected CustomFontTextView date;
    @BindView(R.id.living_sec_source)
    protected CustomFontTextView liveSource;




    @BindView(R.id.living_tab_room_living)
    protected CustomFontTextView tabLive;
    @BindView(R.id.living_tab_room_chat)
    protected CustomFontTextView tabChat;

    @BindView(R.id.living_top_mode)
    protected CustomFontTextView livtTag;





    @BindView(R.id.living_scroll_child)
    protected LinearLayoutCompat linear;
    @BindView(R.id.living_video_container)
    protected AbsoluteLayout videoContainer;
    @BindView(R.id.living_lay_video_room)
    protected AbsoluteLayout videoRoomContainer;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        // The layout must be set before ButterKnife.bind, which looks the ids up under the
        // window's decor view and throws if any bound id is missing from activity_living.
        setContentView(R.layout.activity_living);
        ButterKnife.bind(this);
        // The TitleUtils instance is not stored, so only what its constructor does with this
        // activity takes effect.
        new TitleUtils(this);
    }
}
