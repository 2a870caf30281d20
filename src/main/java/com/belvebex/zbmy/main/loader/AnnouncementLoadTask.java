/*
 * Loads announcements from "announcement/list" with no parameters. data is parsed as a list of
 * ContentStruct, and an empty list is returned when no array is present.
 */
package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

/**
 * 公告列表，结果为 ContentStruct 列表
 */
public class AnnouncementLoadTask extends ApiAsyncTask {

	public AnnouncementLoadTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "announcement/list";
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, ContentStruct.class);
	}
}
