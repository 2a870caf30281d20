package com.belvebex.zbmy.main.loader;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 区县的栏目菜单：new MenuLoadTask(回调, 区县类型值).execute()，结果为 LeftMenu 列表
 */
public class MenuLoadTask extends ApiAsyncTask {
	private final String typeValue;

	public MenuLoadTask(NetCallBack callBack, String typeValue) {
		super(callBack);
		this.typeValue = typeValue;
	}

	@Override
	protected String path() {
		return "menu/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return new JSONObject().put("typeValue", typeValue);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return JSON.parseArray(data.toString(), LeftMenu.class);
	}
}
