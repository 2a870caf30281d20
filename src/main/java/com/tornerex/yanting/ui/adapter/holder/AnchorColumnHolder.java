/*
 * Shows one programme entry in a list item. setData writes the title, a combined episode and play
 * count line, the intro, the update note and the cover image, and stores the programme's news item
 * and content URL in fields. The two click paths read those fields later, so setData must have run
 * before either is tapped. A tap on the latest-episode row records a tracking event and opens the
 * news item; a tap on the item view itself opens ReviewActivity for the programme's JSON URL.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonia.tracker.AlnoniaWebDissector;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FProgramme;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.activities.ReviewActivity;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.SkipUtil;

import java.util.HashMap;

/**
 * 主页供栏目holder
 */

public class AnchorColumnHolder extends BaseAnchorHolder<FProgramme> implements View.OnClickListener {
    @BindView(R.id.item_anchor_column_img)
    protected CustomEXImageView img;
    @BindView(R.id.item_anchor_column_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_anchor_column_playTime)
    protected CustomFontTextView playTime;//期数+播放
    @BindView(R.id.item_anchor_column_intro)
    protected CustomFontTextView intro;
    @BindView(R.id.item_anchor_column_update)
    protected CustomFontTextView update;
    @BindView(R.id.item_anchor_column_ll)
    protected LinearLayout latest_ll;
    @BindView(R.id.column_ll)
    protected LinearLayout column_ll;

    /**
     * newsItem and columnUrl are filled by setData and read only by the click handlers; showStr
     * holds the last count line built.
     */
    private NewsItem newsItem;
    private String showStr;
    private String columnUrl;

    public AnchorColumnHolder(Context context, View itemView) {
        super(context, itemView);
        // The holder is its own click listener for the whole item, and onClick decides whether to
        // open ReviewActivity.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        // Binds the @BindView fields and the @OnClick handler to views inside itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(FProgramme fProgramme) {
        if (fProgramme != null) {
            column_ll.setVisibility(View.VISIBLE);
        }

        // Each text field is set to an empty string when its value is missing, so the view does
        // not keep text from an earlier call.
        if (!TextUtils.isEmpty(fProgramme.getProgramTitle())) {
            title.setText(fProgramme.getProgramTitle());
        } else {
            title.setText("");
        }
        String programTotal = fProgramme.getProgramTotal();
        String playAmount = fProgramme.getPlayAmount();
        showStr = "";
        if (!TextUtils.isEmpty(programTotal) && !TextUtils.equals("0", programTotal)) {
            // showStr is reset above, so when both counts are absent the text is empty.
            showStr = "总" + programTotal + "期";
        }
        // The three checks overwrite showStr in order, so the last match wins: programTotal "12"
        // with playAmount "0" gives "总12期", "0" with "300" gives "播放300次", and "12" with "300"
        // reaches the combined check and gives "总12期|播放300次".
        if (!TextUtils.isEmpty(playAmount) && !TextUtils.equals("0", playAmount)) {
            showStr = "播放" + playAmount + "次";
        }
        if (!TextUtils.isEmpty(programTotal) && !TextUtils.equals("0", programTotal)
                && !TextUtils.isEmpty(playAmount) && !TextUtils.equals("0", playAmount)) {
            showStr = "总" + programTotal + "期|播放" + playAmount + "次";
        }
        playTime.setText(showStr);

        if (!TextUtils.isEmpty(fProgramme.getProgramIntro())) {
            intro.setText(fProgramme.getProgramIntro());
        } else {
            intro.setText("");
        }
        if (!TextUtils.isEmpty(fProgramme.getUpdateInfo())) {
            update.setText("更新至:" + fProgramme.getUpdateInfo());
        } else {
            update.setText("");
        }
        newsItem = fProgramme.getProgramme();
        columnUrl = fProgramme.getContentUrl();
        // Without an image URL a bundled default picture is set, so the view does not keep an
        // earlier image.
        if (!TextUtils.isEmpty(fProgramme.getProgramImage())) {
            GlideUtil.getGlideWith34DefNormal(context, fProgramme.getProgramImage()).into(img);
        } else {
            img.setImageResource(R.mipmap.icon_def_3_4);
        }
    }


    @OnClick(R.id.item_anchor_column_ll)
    public void latestOnClick(View v) {

        // Adds a position label to pairs before tracking. The event goes through the fragment when
        // one is set, otherwise through the activity, and navigation still happens when neither is
        // set.
        pairs.add(new Pair<String,String>("位置","主持栏目"));
        if (fragment!=null){
            AlnoniaWebDissector.getInstance().trackEvent(fragment,"",newsItem.getNewsTitle(),"",200,pairs);
        }else if (activity!=null){
            AlnoniaWebDissector.getInstance().trackEvent(activity,"",newsItem.getNewsTitle(),"",200,pairs);
        }
        // Opens the stored news item with an empty parameter map.
        SkipUtil.skipWithNewsItem(context, newsItem, new HashMap<String, String>());
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ReviewActivity.class);
        // Only a non-empty URL ending in .json is passed on as the ex_id extra. For example,
        // "list/12.json" opens ReviewActivity, while an empty URL or "list/12.html" only shows a
        // toast.
        if (!TextUtils.isEmpty(columnUrl) && columnUrl.endsWith(".json")) {
            intent.putExtra("ex_id", columnUrl);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "url错误", Toast.LENGTH_SHORT).show();
        }
    }
}
