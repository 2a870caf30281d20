package com.belvebex.zbmy.main.loader;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.ResBody;
import com.evnoto.net.ResHeader;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 栏目内容列表：execute(栏目 id, 页码, 排序, 每页条数)，结果为 ContentStruct 列表；第一页（接口返回的 JSON）缓存
 */
public class ContentListTask extends ApiAsyncTask {

	public ContentListTask() {
	}

	public ContentListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "content/list";
	}

	private String cacheFile;

	@Override
	protected JSONObject params(Object... args) throws Exception {
		cacheFile = "1".equals(String.valueOf(args[1])) ? AppConstants.CACHE_PATH + args[0] : null;
		return named(new String[] { "catid", "page", "order", "pagesize" }, args);
	}

	/** 第一页的结果缓存在 CACHE_PATH + 栏目 id */
	@Override
	protected Object parseData(Object data) throws Exception {
		ArrayList<ContentStruct> list = list(data, ContentStruct.class);
		if (cacheFile != null) {
			Object lists = data instanceof JSONObject ? ((JSONObject) data).opt("lists") : data;
			FileTool.FileOutputStream(cacheFile, new ByteArrayInputStream(String.valueOf(lists).getBytes("UTF-8")));
		}
		return list;
	}

	/** 解析缓存的内容列表 */
	public List<ContentStruct> loadCache(String json) {
		return ObjTool.isNotNull(json) ? JSON.parseArray(json, ContentStruct.class) : null;
	}

	/** 由接口返回的数据得到内容列表 */
	public List<ContentStruct> loadData(ResBody body, String catId) {
		return body == null || body.data == null ? null : list(JSON.parseObject(body.data).get("lists"), ContentStruct.class);
	}

	public List<ContentStruct> processData(Context context, ResHeader header, ResBody body, String catId) {
		return loadData(body, catId);
	}
}
