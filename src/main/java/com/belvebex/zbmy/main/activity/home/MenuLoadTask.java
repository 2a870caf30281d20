/*
 * Fetches the side menu from the menu/list path and parses it with MenuParser. When the request
 * fails or yields nothing, it falls back to the cached menu file. It then stores the menus and
 * their adapter on the host fragment and wires the list view's item clicks and back key.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.LeftMenuAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.belvebex.zbmy.main.loader.MenuParser;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

import java.util.List;

/**
 * 加载侧边菜单：取服务器的菜单（失败时用缓存的菜单），填到侧边菜单列表
 */
public class MenuLoadTask extends ApiAsyncTask {
	private final LeftFragment host;
	private final View rootView;

	public MenuLoadTask(LeftFragment host, View rootView) {
		this.host = host;
		this.rootView = rootView;
	}

	@Override
	protected String path() {
		return "menu/list";
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		// Runs as part of the API task's loading step; the raw response is parsed as text into
		// LeftMenu entries.
		return new MenuParser().parse(data.toString());
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onPostExecute(Object result) {
		// resultData is trusted only when resultCode matches successCode; any other code goes
		// straight to the cache fallback.
		List<LeftMenu> menus = resultCode == successCode ? (List<LeftMenu>) resultData : null;
		if (!ObjTool.isNotNull(menus)) {
			// The cached file is parsed with the same MenuParser, so the cache has the same format
			// as the server response.
			String cached = FileTool.readFile(AppConstants.FILE_CACHE_DIR + MenuParser.MENU_FILE);
			menus = ObjTool.isNotNull(cached) ? new MenuParser().parse(cached) : null;
		}
		// Returns without touching the views when neither source yields menus or the fragment has
		// lost its activity, so the previous menu, if any, stays.
		if (!ObjTool.isNotNull(menus) || host.getActivity() == null) {
			return;
		}
		host.menus = menus;
		// A new adapter is built on every successful load, and it is also kept on the host so
		// other code can reach it.
		host.menuAdapter = new LeftMenuAdapter(menus, host.getActivity());
		host.listView = (ListView) rootView.findViewById(R.id.left_menu_list);
		host.listView.setAdapter(host.menuAdapter);
		// The host fragment itself handles item clicks. host.keyListener must already be set,
		// because the back key that closes the menu is wired here.
		host.listView.setOnItemClickListener(host);
		host.listView.setOnKeyListener(host.keyListener);
	}
}
