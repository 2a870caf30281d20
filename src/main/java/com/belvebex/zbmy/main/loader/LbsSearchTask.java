package com.belvebex.zbmy.main.loader;

import android.os.AsyncTask;

import com.baidu.mapapi.model.LatLng;
import com.belvebex.zbmy.main.model.BaiDuPointInfo;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.LogUtils;
import com.evnoto.util.NetConUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 百度 LBS 云周边检索：execute(ak, 数据表 id, 标签, "经度,纬度", 半径(米), 每页条数)；
 * 成功时回调 onSuccess(BaiDuPointInfo 列表)，否则 onError(消息)
 */
public class LbsSearchTask extends AsyncTask<Object, Object, Object> {
	protected static final String LBS_URL = "http://api.map.baidu.com/geosearch/v3/";
	private final NetCallBack callBack;
	private boolean success;

	public LbsSearchTask(NetCallBack callBack) {
		this.callBack = callBack;
	}

	protected String url(Object... args) throws Exception {
		return LBS_URL + "nearby?ak=" + enc(args[0]) + "&geotable_id=" + enc(args[1]) + "&tags=" + enc(args[2])
				+ "&location=" + enc(args[3]) + "&radius=" + enc(args[4]) + "&page_size=" + enc(args[5]);
	}

	protected static String enc(Object value) throws Exception {
		return value == null ? "" : URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	@Override
	protected Object doInBackground(Object... args) {
		try {
			JSONObject json = new JSONObject(NetConUtil.sendGetRequest(url(args)));
			if (json.optInt("status", -1) != 0) {
				return json.optString("message", "没有获取到点");
			}
			ArrayList<BaiDuPointInfo> points = new ArrayList<BaiDuPointInfo>();
			JSONArray contents = json.optJSONArray("contents");
			for (int i = 0; contents != null && i < contents.length(); i++) {
				JSONObject c = contents.getJSONObject(i);
				JSONArray loc = c.getJSONArray("location");
				points.add(new BaiDuPointInfo(c.optString("title"), c.optString("address"),
						new LatLng(loc.getDouble(1), loc.getDouble(0))));
			}
			success = true;
			return points;
		} catch (Exception e) {
			LogUtils.e("LbsSearchTask", e);
			return "网络不给力，请稍后再试";
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (success) {
			callBack.onSuccess(result);
		} else {
			callBack.onError(result);
		}
	}
}
