/*
 * Receives the announcement request result and asks the host fragment to show the announcements
 * only when a non-empty list arrives while the activity is alive.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;

/**
 * 公告回调：有公告时弹出显示
 */
public class AnnouncementCallBack implements NetCallBack {
	private final JRCDAFragment host;

	public AnnouncementCallBack(JRCDAFragment host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		// Checks run in order: the activity must still exist and not be finishing, then the result
		// must be present, and only then is it cast and tested for emptiness, so the cast is never
		// done on null.
		if (host.getActivity() != null && !host.getActivity().isFinishing() && ObjTool.isNotNull(result)
				&& !((ArrayList<ContentStruct>) result).isEmpty()) {
			host.showAnnouncement((ArrayList<ContentStruct>) result);
		}
	}
}
