package com.belvebex.zbmy.main.loader;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.util.DateUtils2;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.evnoto.app.BaseApplication;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.FileTool;
import com.evnoto.util.PhoneUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.List;

/**
 * 启动数据：取系统信息（服务器时间、版本更新）和侧边菜单，菜单缓存到 FILE_CACHE_DIR/meuns；
 * parse 解析缓存的菜单。
 */
public class MenuParser extends ApiAsyncTask {
	public static final String MENU_FILE = "meuns";

	public MenuParser() {
	}

	public MenuParser(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "app/init";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return new JSONObject().put("version", PhoneUtil.getApplicationVersion(BaseApplication.mContext));
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		JSONObject json = (JSONObject) data;
		SystemInfo info = JSON.parseObject(json.toString(), SystemInfo.class);
		JSONArray menus = json.optJSONArray("menus");
		if (menus != null) {
			FileTool.FileOutputStream(AppConstants.FILE_CACHE_DIR + MENU_FILE,
					new ByteArrayInputStream(menus.toString().getBytes("UTF-8")));
		}
		ServerTime.setServerTime(info.nowTime);
		AppConstants.ifUpdate = info.updateInfo != null;
		DateUtils2.SystemInfoHolder.setSystemInfo(info);
		return info;
	}

	/** 解析菜单 JSON */
	public List<LeftMenu> parse(String content) {
		return JSON.parseArray(content, LeftMenu.class);
	}
}
