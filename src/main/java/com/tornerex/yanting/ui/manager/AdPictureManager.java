/*
 * Shows a one-off image dialog over an activity, gated by a stored flag. startAdService only posts
 * the given message to the caller's handler. requestAdPic runs the request only while the FLOAT_AD
 * preference is true. On success, the first image of the first channel is loaded into a dialog,
 * and the flag is set false as the dialog shows, so later requests do nothing until the flag is
 * true again.
 */
package com.tornerex.yanting.ui.manager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.bumptech.glide.Glide;
import com.tornerex.yanting.beans.AdPicItem;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;

/**
 * The main screen's floating ad: once the screen asks (startAdService tells its handler), the ad list
 * (sctv/floatPage.json) is fetched and its first image is shown over the screen, once per start (the FLOAT_AD
 * setting), until it is tapped.
 */
public class AdPictureManager {
    private static final String FLOAT_AD_URL = "sctv/floatPage.json";
    private static final String FLOAT_AD = "FLOAT_AD";
    private final Activity activity;

    public AdPictureManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Tells the handler (message what) that the ad can be requested now.
     */
    public void startAdService(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }

    public void requestAdPic(String owner) {
        // If the flag is missing or false, no request is made; the default is false.
        if (!(boolean) SharedPreferencesUtil.getParam(activity, FLOAT_AD, false)) return;
        NetUtils.getNetAdapter().getAdList(owner, FLOAT_AD_URL, new AbsNetCallBack<AdPicItem>(AdPicItem.class) {
            @Override
            public void onSuc(AdPicItem data) {
                // Any missing level (no data, no channel, no image) shows nothing and leaves the
                // flag set.
                if (data == null || !ListUtils.isListValued(data.getChannel())
                        || !ListUtils.isListValued(data.getChannel().get(0).getImageList())) return;
                show(data.getChannel().get(0).getImageList().get(0).getImageUrl());
            }
        });
    }

    private void show(String url) {
        // The answer may arrive after the activity has begun finishing, and no dialog is shown
        // then.
        if (activity.isFinishing()) return;
        // Cleared before showing, so one true flag gives at most one dialog.
        SharedPreferencesUtil.setParam(activity, FLOAT_AD, false);
        final Dialog dialog = new Dialog(activity);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the image closes the dialog.
                dialog.dismiss();
            }
        });
        // The image path is joined to the base url of the network layer.
        Glide.with(activity).load(UrlUtils.linkUrls(NetUtils.getBaseUrl(), url)).into(image);
        dialog.setContentView(image);
        dialog.show();
    }
}
