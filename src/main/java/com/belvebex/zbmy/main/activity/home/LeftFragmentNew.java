/*
 * Left slide-out menu for MainActivity. When its view is created it reads the cached menu file,
 * parses it into LeftMenu rows and shows them through LeftMenuAdapter. A row click closes the
 * sliding menu and picks an action by row position. Most positions swap a content fragment into
 * content_frame, reusing the instance held in a field. Position 3 first checks login and phone
 * verification, and position 8 opens an activity instead. The inner MenuAdapter and MenuItem
 * describe icon-and-title rows whose icon size comes from iconWidth and iconHeight.
 */
package com.belvebex.zbmy.main.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.LeftMenuAdapter;
import com.belvebex.zbmy.main.activity.AuthenticationPhoneActivity;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.TestActivity;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.loader.MenuParser;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.app.BaseApplication;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 左侧菜单栏
 */
public class LeftFragmentNew extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	MainActivity activity;
	private View rootView;
	private ListView listView;
	private int iconWidth;
	private int iconHeight;

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private JRCDAFragment jrcdaFragment = null;
	private BbsFragment bbsFragment;
	private CSFragment csFragment = null;
	private ZBFragment zbFragment = null;
	private ShakeFragment shakeFragment = null;
	private UHFragment uhFragment = null;
	private SearchValueFragment searchFragment = null;
	private String menuContent;// 获取本地的菜单
	View.OnKeyListener keyListener = new KeyListener();

	private List<LeftMenu> menus = null;// 菜单列表
	private LeftMenuAdapter menuAdapter = null;
	/* 分类解析相关 */
	private CategoryListTask categoryParser;

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Assigned before initList runs, because initList hands this activity to LeftMenuAdapter.
		// The cast throws ClassCastException if the fragment is hosted by any activity other than
		// MainActivity.
		this.activity = (MainActivity) getActivity();
		rootView = inflater.inflate(R.layout.left_fragment_layout, null);
		initList(rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainActivity) getActivity();
	}

	@Override
	public void onResume() {
		this.activity = (MainActivity) getActivity();
		// Gives the menu list focus every time the fragment resumes.
		listView.requestFocus();
		super.onResume();
	}

	/**
	 * 检查菜单类型，当前版本不支持时提示升级
	 * 
	 * @param leftMenu
	 */
	private void checkMenuType(LeftMenu leftMenu) {
		// Accepted types are menu0 to menu7 and menu20. Any other value, including a null type
		// (the equals calls then return false), shows the upgrade toast. Supported types do
		// nothing here.
		if ("menu0".equals(leftMenu.getType())
				|| "menu1".equals(leftMenu.getType())
				|| "menu2".equals(leftMenu.getType())
				|| "menu3".equals(leftMenu.getType())
				|| "menu4".equals(leftMenu.getType())
				|| "menu5".equals(leftMenu.getType())
				|| "menu6".equals(leftMenu.getType())
				|| "menu7".equals(leftMenu.getType())
				|| "menu20".equals(leftMenu.getType())) {// 支持的类型无需处理
		} else {
			AppTool.tlMsg(activity, "当前版本不支持该类型，请升级到最新版");
		}
	}

	/**
	 * 初始化ListView
	 * 
	 * @param view
	 */
	private void initList(View view) {
		// When the cache file is missing or parses to nothing, menus is replaced by an empty list,
		// so the adapter is given a non-null list.
		menuContent = FileTool.readFile(AppConstants.FILE_CACHE_DIR + "meuns");
		if (ObjTool.isNotNull(menuContent)) {
			menus = new MenuParser().parse(menuContent);
		}
		if (!ObjTool.isNotNull(menus)) {
			menus = new ArrayList<LeftMenu>();
		}
		listView = (ListView) view.findViewById(R.id.left_menu_list);
		menuAdapter = new LeftMenuAdapter(menus, activity);
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// A new transaction is begun on every click. Branches that open a popup or an activity,
		// and the default branch, never commit it, so the current content stays.
		fragmentManager = getFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// Runs before the switch, so the menu closes even for positions that do nothing.
		activity.getSlidingMenu().showContent();

		// Cases follow list positions: rows 1 and 5 fall to default and do nothing. For example,
		// tapping row 2 reuses the cached ZBFragment, or creates it on first use.
		switch (position) {
			case 0:
				// Unlike the other cases, a new JRCDAFragment is built on every tap. It is given
				// no arguments, unlike the one MainActivity creates at startup.
				jrcdaFragment = new JRCDAFragment();
				fragmentTransaction.replace(R.id.content_frame,
						jrcdaFragment, "content_frame");
				fragmentTransaction.commit();
				break;
			case 2:// 直播
				if(!ObjTool.isNotNull(zbFragment)) {
					zbFragment = new ZBFragment();
				}
				fragmentTransaction.replace(R.id.content_frame,
						zbFragment, "content_frame");
				fragmentTransaction.commit();
				break;
			case 3:// 摇橙乐
				if (UserSession.isLoggedIn()) {
					// Only the exact string "1" counts as verified. Any other value, including
					// null, shows the verification prompt instead.
					if ("1".equals(UserSession.getUser().getMobile_checked())) {

						if(!ObjTool.isNotNull(shakeFragment)) {
							shakeFragment = new ShakeFragment();
						}
						fragmentTransaction.replace(R.id.content_frame,
								shakeFragment, "content_frame");
						fragmentTransaction.commit();
					} else {
						PopupWindowTwoButton popup = new PopupWindowTwoButton(
								activity, Html.fromHtml("友情提示”"),
								Html.fromHtml("亲,需要认证才能玩“摇橙乐”"), "去认证",
								"取消", new AuthPromptListener());
						popup.showAtLocation((View) rootView.findViewById(R.id.scroll_v),
								Gravity.CENTER, 0, 0);
					}
				} else {
					// Not logged in: the login screen opens and the content is left unchanged.
					TranTool.toAct(activity, LoginActivity.class);
				}
				break;
			case 4:
				if(!ObjTool.isNotNull(bbsFragment)) {
					bbsFragment = new BbsFragment();
				}
				// The URL takes the form BBS_URL?authcode=<code>&ua=<user agent>&from=android.
				// Each value is URL-encoded with the single-argument encode, which uses the
				// platform default charset, so spaces or '&' cannot break the query.
				Bundle args = new Bundle();
				args.putString(
						"webUrl",
						ApiUrls.BBS_URL
								+ "?authcode="
								+ URLEncoder
								.encode(UserSession
										.getAuthCode())
								+ "&ua="
								+ URLEncoder
								.encode(BaseApplication.USER_AGENT)
								+ "&from=android");
				args.putString("title",
						"绵阳圈");
				bbsFragment.setArguments(args);

				// This fragment is added under the tag "bbsFragment" rather than "content_frame",
				// so a lookup by "content_frame" will not find it.
				fragmentTransaction.replace(R.id.content_frame,
						bbsFragment, "bbsFragment");
				fragmentTransaction.commit();
				break;
			case 6:
				if(!ObjTool.isNotNull(uhFragment)) {
					uhFragment = new UHFragment();
				}
				fragmentTransaction.replace(R.id.content_frame,
						uhFragment, "content_frame");
				fragmentTransaction.commit();
				break;
			case 7:// 搜索
				if(!ObjTool.isNotNull(searchFragment)) {
					searchFragment = new SearchValueFragment();
				}
				fragmentTransaction.replace(R.id.content_frame,
						searchFragment, "content_frame");
				fragmentTransaction.commit();
				break;
			case 8:
				// Opens an activity; the content fragment is not changed.
				TranTool.toAct(activity, TestActivity.class);
				break;
			default:
				break;
		}
	}

	//从本地缓存读取栏目，返回第一个
	private CategoryStruct loadCategory(String url) {
		String content ;
		List<CategoryStruct> categories = null;
		if(!ObjTool.isNotNull(categoryParser)) {
			categoryParser = new CategoryListTask();
		}
		content = FileTool.readFile(AppConstants.FILE_CACHE_DIR + url);
		categories = categoryParser.parse(content);
		if(ObjTool.isNotNull(categories)){
			return categories.get(0);
		}
		return null;
	}

	/**
	 * 按键监听，不消费按键事件
	 */
	final class KeyListener implements View.OnKeyListener {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return false;
		}
	}

	@Override
	public void onClick(View arg0) {

	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Redraws the menu rows each time the visibility hint changes, so the rows reflect any
		// state read by the adapter.
		menuAdapter.notifyDataSetChanged();
	}

	/**
	 * 菜单汉堡子按钮adapter
	 */
	class MenuAdapter extends BaseAdapter {

		Context context;
		List<MenuItem> items;

		public MenuAdapter(Context context, List<MenuItem> items) {

			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {

			return getMenuItem(position);
		}

		public MenuItem getMenuItem(int position) {

			return (MenuItem) items.get(position);
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		/**
		 * Leaves exactly one item selected when position is in range. An out-of-range position
		 * clears every item. Either way the list is redrawn.
		 */
		public void selectItem(int position) {

			for (int i = 0; i < items.size(); i++) {

				if (i == position) {

					items.get(i).setSelected(true);
				} else {

					items.get(i).setSelected(false);
				}
			}

			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;
			// Reuses a recycled row when one is given and inflates R.layout.row only when needed.
			// Every field is set below, so reused rows show no stale data.
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.row, null);
			} else {
				view = convertView;
			}
			MenuItem menuItem = getMenuItem(position);
			ImageView image = (ImageView) view.findViewById(R.id.row_icon);
			image.setLayoutParams(new LinearLayout.LayoutParams(iconWidth,
					iconHeight));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(menuItem.getIcon());

			TextView title = (TextView) view.findViewById(R.id.row_title);
			title.setText(menuItem.getTitle());
			// The text size is the dp16 dimension, read in pixels and converted back to sp by
			// DensityUtil.
			title.setTextSize(DensityUtil.px2sp(getActivity(),
					getResources().getDimensionPixelOffset(R.dimen.dp16)));
			// The icon's pressed state mirrors the item's selected flag, so selectItem's choice
			// shows as a pressed icon.
			if (menuItem.isSelected()) {
				image.setPressed(true);

			} else {
				image.setPressed(false);
			}

			return view;
		}
	}

	/**
	 * 菜单汉堡子按钮
	 */
	class MenuItem {
		public String title;
		public int icon;
		public boolean selected;

		public MenuItem(String title, int icon, boolean selected) {

			this.title = title;
			this.icon = icon;
			this.selected = selected;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getIcon() {
			return icon;
		}

		public void setIcon(int icon) {
			this.icon = icon;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

	/**
	 * Handles the verification prompt: leftButListener opens AuthenticationPhoneActivity, and the
	 * fork and right-button callbacks do nothing.
	 */
	class AuthPromptListener implements PopupWindowListener {
		@Override
		public void leftButListener(float x, float y, Object arg0) {
			TranTool.toAct(activity, AuthenticationPhoneActivity.class);
		}

		@Override
		public void forkListener(float x, float y) {
		}

		@Override
		public void rightButListener(float x, float y) {

		}
	}

}
