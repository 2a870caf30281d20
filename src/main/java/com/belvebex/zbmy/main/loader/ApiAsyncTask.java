/*
 * Base for every API call. onPreExecute notifies the callback on the UI thread. doInBackground
 * builds parameters through params(), adds "os", POSTs to baseUrl plus path(), and splits the
 * reply into success or failure. onPostExecute then sends the outcome to a fixed sequence of
 * callback methods. Subclasses normally override only path, params and parseData. The result
 * fields hold state for one run, and an AsyncTask can execute only once.
 */
package com.belvebex.zbmy.main.loader;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;

import com.belvebex.zbmy.main.config.ApiUrls;
import com.evnoto.net.ExecuteFailedException;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.ResBody;
import com.evnoto.net.ResHeader;
import com.evnoto.net.Response;
import com.evnoto.net.TaskResult;
import com.evnoto.util.LogUtils;
import com.evnoto.util.NetConUtil;

import org.json.JSONObject;

import java.util.ArrayList;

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
	/**
	 * Starts as failure, so only a reply whose result is "1" and parses cleanly counts as success.
	 */
	protected int resultCode = failCode;
	protected Object resultData;
	protected ResHeader header;
	protected ResBody body;
	/** 网络或解析出错（而不是服务器返回失败） */
	protected boolean exceptionThrown;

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

	/** data 为数组或带 lists 数组的对象时，解析成 c 的列表 */
	protected static <T> ArrayList<T> list(Object data, Class<T> c) {
		// A JSONObject is read through its "lists" key, and anything else is parsed as the array
		// itself. For example, {"lists":[...]} and a bare [...] both give items, while null or a
		// missing "lists" gives an empty list.
		Object array = data instanceof JSONObject ? ((JSONObject) data).opt("lists") : data;
		return array == null ? new ArrayList<T>() : new ArrayList<T>(JSON.parseArray(array.toString(), c));
	}

	/** data 解析成 c */
	protected static <T> T bean(Object data, Class<T> c) {
		return JSON.parseObject(data.toString(), c);
	}

	/** 由参数名和 execute 的参数组成请求参数 */
	protected static JSONObject named(String[] names, Object... args) throws Exception {
		JSONObject json = new JSONObject();
		// Pairs names with args by index and stops at the shorter of the two, and null args are
		// left out entirely. For example, names {catid,id,auth} with args ("3","15",null) gives
		// {"catid":"3","id":"15"}.
		for (int i = 0; i < names.length && i < args.length; i++) {
			if (args[i] != null) {
				json.put(names[i], args[i]);
			}
		}
		return json;
	}

	/** 发出请求，返回应答文本 */
	protected String request(Object... args) throws Exception {
		// Runs on the background thread, and any network or JSON error propagates to
		// doInBackground's catch.
		return NetConUtil.sendPostRequestByJson(ApiUrls.baseUrl + path(), ApiUrls.buildParams(params(args)));
	}

	@Override
	protected Object doInBackground(Object... args) {
		try {
			JSONObject json = new JSONObject(request(args));
			Object data = json.opt("data");
			// The message is taken only when data is an object. For
			// {"result":"0","data":{"message":"x"}}, the failure text is "x"; for other data
			// shapes it is "".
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
			// Any exception, including one thrown from parseData, such as AuthTask's missing
			// authcode, ends up here with the generic network message.
			handleException(e);
			exceptionThrown = true;
			resultCode = failCode;
			resultData = netErrorMsg;
		}
		return resultData;
	}

	protected void handleException(Exception e) {
		LogUtils.e(tag + " " + path(), e);
	}

	@Override
	protected void onPreExecute() {
		if (callBack != null) {
			callBack.preExecute();
			callBack.onPreRequest();
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (callBack == null) {
			return;
		}
		callBack.loadFinished(resultData, resultCode == successCode, resultCode == successCode ? null : String.valueOf(resultData));
		callBack.loadDetail(body == null ? null : body.data, resultCode == successCode ? null : String.valueOf(resultData));
		if (resultCode == successCode) {
			callBack.onSuccess(resultData);
			// Success always passes through the result "1" branch, which has already set body, so
			// body is non-null here. Its data may still be null.
			callBack.onSuccess(resultData instanceof String ? (String) resultData : body.data);
			if (header != null) {
				callBack.onSuccess(header, body);
			}
			callBack.postExecute(new TaskResult(resultData));
			callBack.netEnd(resultData);
		} else {
			callBack.onError(resultData);
			callBack.onError(failCode, String.valueOf(resultData));
			callBack.onFail(String.valueOf(resultData));
			callBack.onFailed(String.valueOf(resultData), failCode);
			// Only exceptions report ExecuteFailedException; a server-side failure reports an
			// error Response through postExecute instead.
			if (exceptionThrown) {
				ExecuteFailedException e = new ExecuteFailedException(String.valueOf(resultData));
				callBack.onExecuteFailed(e);
				callBack.onException(e);
			} else {
				callBack.postExecute(new TaskResult(new Response(Response.CODE_ERROR, String.valueOf(resultData))));
			}
			callBack.netEnd(null);
		}
		callBack.onComplete();
	}
}
