/*
 * Takes the related-videos response and moves the list stored under "newcontentslist" in the
 * result map into the host's relatedContents. initRelatedList then runs, so it reads the new list.
 * On failure only the message is shown.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.ArrayList;
import java.util.Map;

/**
 * 相关视频到达：填入相关列表
 */
public class RelatedCallBackImpl implements NetCallBack {
	private final VideoDBActivity host;

	public RelatedCallBackImpl(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFinished(Object result, boolean success, String message) {
		if (success) {
			host.relatedContents = (ArrayList<ContentStruct>) ((Map<String, Object>) result).get("newcontentslist");
			host.initRelatedList();
		} else {
			AppTool.tsMsg(host, message);
		}
	}
}
