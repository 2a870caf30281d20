package com.tornerex.yanting.ui.utils;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.utils.UserManager;

/**
 * Reports what the user does to the backend: an operation (its type, what it was about and in which column) and,
 * while a live channel plays, that the user is online on it.
 */
public class SkipUtil {

    public static void skipToAddUserOperate(Context context, String owner, int type, int flag, String content,
                                            String dataId, String channelId) {
        String phone = UserManager.isLoginS() ? UserManager.getInstance().getUser().getPhoneNumber() : "";
        skipToAddUserOperate(context, owner, type, flag, content, dataId, channelId, phone);
    }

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
