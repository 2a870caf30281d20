/*
 * Opens a live channel's playbill list. It copies request values into the bundle under the key
 * names that LivePlayBillListActivity is started with.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.os.Bundle;

import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.evnoto.util.TranTool;

import java.util.Map;

/**
 * 打开页面
 */
public class ActivityBuilder {

	/** 直播频道的节目单（今日点播与回放）：bundle 带频道 liStruct，params 带 title、catId、contentId */
	public static void toVideoTdActivity(Context context, Bundle bundle, Map<String, String> params) {
		// The bundle must already hold a LiveItemStruct under "liStruct". Its playbillid and
		// android_url_hf are copied beside the params.
		LiveItemStruct item = (LiveItemStruct) bundle.getSerializable("liStruct");
		// The params keys catId and contentId are stored as catID and conID. A key missing from
		// params puts null.
		bundle.putString("title", params.get("title"));
		bundle.putString("catID", params.get("catId"));
		bundle.putString("conID", params.get("contentId"));
		bundle.putString("playBillID", item.playbillid);
		bundle.putString("android_url_hf", item.android_url_hf);
		TranTool.toAct(context, LivePlayBillListActivity.class, bundle);
	}
}
