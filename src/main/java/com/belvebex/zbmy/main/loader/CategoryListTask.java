package com.belvebex.zbmy.main.loader;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.ResBody;
import com.evnoto.net.ResHeader;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 子栏目列表：execute(栏目 id, 字段)；结果缓存在 CACHE_PATH + 栏目 id
 */
public class CategoryListTask extends ApiAsyncTask {
	private String catId;

	public CategoryListTask() {
	}

	public CategoryListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "category/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		catId = String.valueOf(args[0]);
		return named(new String[] { "catid", "fields" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return save(catId, data.toString());
	}

	private List<CategoryStruct> save(String catId, String json) {
		FileTool.FileOutputStream(AppConstants.CACHE_PATH + catId, new ByteArrayInputStream(json.getBytes()));
		return parse(json);
	}

	/** 解析栏目列表 JSON */
	public List<CategoryStruct> parse(String json) {
		return ObjTool.isNotNull(json) ? new ArrayList<CategoryStruct>(JSON.parseArray(json, CategoryStruct.class)) : null;
	}

	public List<CategoryStruct> parseCategories(String json) {
		return parse(json);
	}

	/** 缓存的栏目列表 */
	public List<CategoryStruct> getCachedList(String catId) {
		return parse(FileTool.readFile(AppConstants.CACHE_PATH + catId));
	}

	/** 由接口返回的头和数据得到栏目列表（并缓存） */
	public List<CategoryStruct> processData(Context context, ResHeader header, ResBody body, String catId, String fields) {
		return body == null || body.data == null ? null : save(catId, body.data);
	}
}
