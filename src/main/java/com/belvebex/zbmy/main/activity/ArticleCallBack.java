/*
 * Receives the article request result. It hides the loading indicator in both cases, then either
 * shows a message on null or stores the WebInfo before showArticle renders it.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.WebInfo;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 图文到达：显示标题和正文
 */
public class ArticleCallBack implements NetCallBack {
	private final TxtImgNewActivity host;

	public ArticleCallBack(TxtImgNewActivity host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		host.dismissLoading();
		if (result == null) {
			AppTool.tsMsg(host, "内容加载失败");
			return;
		}
		host.webInfo = (WebInfo) result;
		host.showArticle();
	}
}
