/*
 * Fills one recommended-programme row from an FProgramme: type label, title, a count line built
 * from episode and play totals, introduction, update text and a cover image. A click on the row
 * opens ReviewActivity with the item's content URL, but only when that URL ends in ".json";
 * otherwise it shows a toast. A click on the update text passes the stored NewsItem to SkipUtil.
 * Both handlers read values that setData stores, so they act on the item most recently bound.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FProgramme;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.activities.ReviewActivity;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.SkipUtil;

import java.util.HashMap;

public class AnchorReDataHolder extends BaseAnchorHolder<FProgramme> implements View.OnClickListener{
    @BindView(R.id.item_anchor_recommen_data_img)
    protected CustomEXImageView img;
    @BindView(R.id.item_anchor_recommen_data_lable)
    protected CustomFontTextView lable;
    @BindView(R.id.item_anchor_recommen_data_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_anchor_recommen_data_playTime)
    protected CustomFontTextView playTime;
    @BindView(R.id.item_anchor_recommen_data_intro)
    protected CustomFontTextView intro;
    @BindView(R.id.item_anchor_recommen_data_update)
    protected CustomFontTextView update;
    /**
     * Set from getContentUrl in setData and checked in onClick.
     */
    protected String programUrl;
    /**
     * Programme news item from the last setData call, which latestOnClick forwards.
     */
    private NewsItem newsItem;
    private String showStr;
    public AnchorReDataHolder(Context context, View itemView) {
        super(context, itemView);
        // The whole row is the click target, while the update text has its own listener from the
        // binding, so a tap on it reaches latestOnClick rather than onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(FProgramme data) {
        // Label and title are written only when non-empty; otherwise the view keeps whatever text
        // it already had.
        if (!TextUtils.isEmpty(data.getProgramType())){
            lable.setText(data.getProgramType());
        }
        if (!TextUtils.isEmpty(data.getProgramTitle())){
            title.setText(data.getProgramTitle());
        }
        // Counts arrive as strings, and "0" is treated the same as empty. With total "12" and
        // plays "340", the first check gives "总12期", the second overwrites it with "播放340次", and
        // the third joins both as "总12期|播放340次". With plays "0", only "总12期" remains.
        String programTotal = data.getProgramTotal();
        String playAmount = data.getPlayAmount();
        showStr = "";
        if (!TextUtils.isEmpty(programTotal)&&!TextUtils.equals("0",programTotal)){
            showStr = "总"+programTotal+"期";
        }
        if (!TextUtils.isEmpty(playAmount)&&!TextUtils.equals("0",playAmount)){
            showStr = "播放"+playAmount+"次";
        }
        if (!TextUtils.isEmpty(programTotal)&&!TextUtils.equals("0",programTotal)&&!TextUtils.isEmpty(playAmount)&&!TextUtils.equals("0",playAmount)){
            showStr = "总"+programTotal+"期"+"|"+"播放"+playAmount+"次";
        }

        // showStr is reset for each item, so when both values are empty or "0" the line is left
        // blank.
        playTime.setText(showStr);
        if (!TextUtils.isEmpty(data.getProgramIntro())){
            intro.setText(data.getProgramIntro());
        }else {
            // With no introduction the view still shows the "简介:" prefix on its own.
            intro.setText("简介:");
        }
        if (!TextUtils.isEmpty(data.getUpdateInfo())){
            // For example, updateInfo "25" is shown as "更新至:25期".
            update.setText("更新至:"+data.getUpdateInfo()+"期");
        }else {
            update.setText("");
        }
        if (!TextUtils.isEmpty(data.getProgramImage())){
            // Loads the cover through GlideUtil when an image URL is present; otherwise the local
            // default 16:9 image is shown.
            GlideUtil.getGlideWithSmall169Def(context, data.getProgramImage()).into(img);
        }else {
            img.setImageResource(R.mipmap.icon_def_16_9_s);
        }
        programUrl = data.getContentUrl();
        newsItem = data.getProgramme();

    }

    @Override
    public void onClick(View view) {
        // The intent is built on every click, but the activity is started only when the URL check
        // below passes.
        Intent intent = new Intent(context, ReviewActivity.class);
        // For example, "a/b.json" opens ReviewActivity with the URL under the "ex_id" extra, while
        // "a/b.html", null or "" shows the toast.
        if (!TextUtils.isEmpty(programUrl)&&programUrl.endsWith(".json")) {
            intent.putExtra("ex_id", programUrl);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "url错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwards the stored newsItem with an empty parameter map.
     */
    @OnClick(R.id.item_anchor_recommen_data_update)
    public void latestOnClick(View view){
        SkipUtil.skipWithNewsItem(context,newsItem,new HashMap<>());
    }
}
