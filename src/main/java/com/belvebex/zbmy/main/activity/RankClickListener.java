/*
 * Routes clicks on the leaderboard page by view ID. The thumbnail opens the recommended content,
 * the close icon hides the top block, and any other view opens the prize-explanation page.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.TranTool;

/**
 * 排行榜页：“奖品说明”打开说明页，推荐内容打开该内容，关闭按钮收起推荐
 */
public class RankClickListener implements View.OnClickListener {
	private final NXPHBActivity host;

	public RankClickListener(NXPHBActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.thumb_iv) {
			// While host.content is null, a tap on the thumbnail does nothing.
			if (host.content != null) {
				LoginChecker.openContentDetail(host, host.content, host.label, "");
			}
		} else if (v.getId() == R.id.djgb_iv) {
			host.topLayout.setVisibility(View.GONE);
		} else {
			Bundle bd = new Bundle();
			bd.putString("catID", "142");
			bd.putString("title", "奖品说明");
			TranTool.toAct(host, TxtImgNewActivity.class, bd);
		}
	}
}
