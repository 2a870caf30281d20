package com.belvebex.zbmy.main.loader;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.Map;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 相关内容：execute(关键词, 类型, 页码)，结果中 newcontentslist 为 ContentStruct 列表
 */
public class RelatedTask extends ApiAsyncTask {

	public RelatedTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "content/related";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "keywords", "type", "page" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return related(data);
	}

	private static Map<String, Object> related(Object data) {
		Map<String, Object> map = JSON.parseObject(data.toString());
		map.put("newcontentslist", list(((JSONObject) data).opt("newcontentslist"), ContentStruct.class));
		return map;
	}
}
