/*
 * Static helpers between screens and the backend. skipWithNewsItem maps a news type to a detail
 * activity, and skipToVideoPlay hands a url to any installed video player. The two report methods
 * send a parameter map through the network adapter and do nothing with the answer. Reports carry
 * the logged-in user's phone number, or an empty string when no one is logged in.
 */
package com.tornerex.yanting.ui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.Toast;

import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.CommentDetailActivity;
import com.tornerex.yanting.ui.activities.CountyNewsDetailActivity;
import com.tornerex.yanting.ui.activities.NewesDetailActivity;
import com.tornerex.yanting.ui.activities.TopicDetailActivity;
import com.tornerex.yanting.utils.UserManager;

import java.util.HashMap;

/**
 * Opens a news by its type, and reports what the user does to the backend: an operation (its type, what it was
 * about and in which column) and, while a live channel plays, that the user is online on it.
 */
public class SkipUtil {
    /**
     * The values of getNewsType that skipWithNewsItem handles. Types 1 to 3 share one detail
     * screen.
     */
    public static final int NEWS_TEXT = 1, NEWS_AUDIO = 2, NEWS_VIDEO = 3, NEWS_TOPIC = 4, NEWS_DISCUSSION = 5,
            NEWS_COUNTY = 6;

    /**
     * Opens the news' screen (its detail url as ex_url; pairs say where it was shown): text, audio and video
     * news their detail, a topic its topic page, a discussion its comments, a county news the county's detail.
     * False, and nothing opened, for a news without a detail url or of another type.
     */
    public static boolean skipWithNewsItem(Context context, NewsItem item, HashMap<String, String> pairs) {
        // A null item or an empty url returns false before any type check.
        if (item == null || TextUtils.isEmpty(item.getNewsUrl())) return false;
        Class<?> screen;
        switch (item.getNewsType()) {
            case NEWS_TEXT:
            case NEWS_AUDIO:
            case NEWS_VIDEO:
                screen = NewesDetailActivity.class;
                break;
            case NEWS_TOPIC:
                screen = TopicDetailActivity.class;
                break;
            case NEWS_DISCUSSION:
                screen = CommentDetailActivity.class;
                break;
            case NEWS_COUNTY:
                screen = CountyNewsDetailActivity.class;
                break;
            // Any other type, for example 7, returns false without starting anything.
            default:
                return false;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("ex_url", item.getNewsUrl());
        context.startActivity(intent);
        return true;
    }

    /**
     * Plays the video at url from pos (ms) in the device's player; position is the list row it was tapped in.
     */
    public static void skipToVideoPlay(Activity activity, String url, int pos, int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        // The start position travels in the position extra.
        intent.putExtra("position", pos);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以播放视频的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills in the logged-in user's phone number, or an empty string, then calls the full form.
     */
    public static void skipToAddUserOperate(Context context, String owner, int type, int flag, String content,
                                            String dataId, String channelId) {
        String phone = UserManager.isLoginS() ? UserManager.getInstance().getUser().getPhoneNumber() : "";
        skipToAddUserOperate(context, owner, type, flag, content, dataId, channelId, phone);
    }

    /**
     * Every value goes into the map as passed, and the answer's content is not used.
     */
    public static void skipToAddUserOperate(Context context, String owner, int type, int flag, String content,
                                            String dataId, String channelId, String phone) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("operateType", type);
        map.put("flag", flag);
        map.put("content", content);
        map.put("dataId", dataId);
        map.put("channelId", channelId);
        map.put("phoneNumber", phone);
        NetUtils.getNetAdapter().addUserOperate(owner, map, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
            }
        });
    }

    /**
     * Reports the user as online on the item id with the given type, using the same phone-number
     * rule as skipToAddUserOperate.
     */
    public static void skipToAddOnline(Context context, String owner, String id, int type) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("dataId", id);
        map.put("type", type);
        map.put("phoneNumber", UserManager.isLoginS() ? UserManager.getInstance().getUser().getPhoneNumber() : "");
        NetUtils.getNetAdapter().addOnline(owner, map, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
            }
        });
    }
}
