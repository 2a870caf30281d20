package com.belvebex.zbmy.main.loader;

import android.os.AsyncTask;

import com.belvebex.zbmy.main.config.ApiUrls;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.ResBody;
import com.evnoto.net.ResHeader;
import com.evnoto.util.LogUtils;
import com.evnoto.util.NetConUtil;

import org.json.JSONObject;

/**
 * 接口任务：后台把参数以 JSON POST 到 ApiUrls.baseUrl + path()，返回
 * {"result":"1","data":...} 时由 parseData(data) 得到结果，否则取 data.message 为失败信息；
 * 结束后在主线程回调 NetCallBack。
 */
public class ApiAsyncTask extends AsyncTask<Object, Object, Object> {
	protected static final int successCode = 1;
	protected static final int failCode = 0;
	protected String tag = getClass().getSimpleName();
	protected String netErrorMsg = "网络不给力，请稍后再试";

	protected NetCallBack callBack;
	protected int resultCode = failCode;
	protected Object resultData;
	protected ResHeader header;
	protected ResBody body;

	public ApiAsyncTask() {
	}

	public ApiAsyncTask(NetCallBack callBack) {
		this.callBack = callBack;
	}

	/** 接口名（相对 ApiUrls.baseUrl） */
	protected String path() {
		return "";
	}

	/** 由 execute 的参数组成请求参数 */
	protected JSONObject params(Object... args) throws Exception {
		return new JSONObject();
	}

	/** 解析成功时的 data */
	protected Object parseData(Object data) throws Exception {
		return data;
	}

	@Override
	protected Object doInBackground(Object... args) {
		try {
			String text = NetConUtil.sendPostRequestByJson(ApiUrls.baseUrl + path(), ApiUrls.buildParams(params(args)));
			JSONObject json = new JSONObject(text);
			Object data = json.opt("data");
			header = new ResHeader(json.optString("result"), data instanceof JSONObject ? ((JSONObject) data).optString("message") : "");
			body = new ResBody(data == null ? null : data.toString());
			if ("1".equals(header.result)) {
				resultData = parseData(data);
				resultCode = successCode;
			} else {
				resultData = header.message;
				resultCode = failCode;
			}
		} catch (Exception e) {
			handleException(e);
			resultCode = failCode;
			resultData = netErrorMsg;
		}
		return resultData;
	}

	protected void handleException(Exception e) {
		LogUtils.e(tag + " " + path(), e);
	}

	@Override
	protected void onPostExecute(Object result) {
		if (callBack == null) {
			return;
		}
		if (resultCode == successCode) {
			callBack.onSuccess(resultData);
			if (header != null) {
				callBack.onSuccess(header, body);
			}
			callBack.netEnd(resultData);
		} else {
			callBack.onError(resultData);
			callBack.onError(failCode, String.valueOf(resultData));
			callBack.netEnd(null);
		}
	}
}
