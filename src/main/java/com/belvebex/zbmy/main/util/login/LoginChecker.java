/*
 * Central navigation helpers. Almost every screen opening goes through the private open, which
 * attaches the Bundle and adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 * openAction dispatches push or menu actions by their type string: content goes to
 * openContentDetail and URLs to the six-argument openWebPage. openContentDetail chooses the screen
 * by switch type first and content type second. The class also keeps process-wide state: the last
 * back-press time for double-press exit, and the last click coordinates written into
 * BaseApplication.clickLocation. Many public methods are aliases of one implementation.
 */
package com.belvebex.zbmy.main.util.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.belvebex.zbmy.main.activity.CommentListActivity;
import com.belvebex.zbmy.main.activity.JTActivityFirst;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.NXCZGActivity;
import com.belvebex.zbmy.main.activity.NXJPLMActivity;
import com.belvebex.zbmy.main.activity.NXJRCDActivity;
import com.belvebex.zbmy.main.activity.NXPeopleActivity;
import com.belvebex.zbmy.main.activity.NXUserCenterActivity;
import com.belvebex.zbmy.main.activity.PicsWatchGalleryActivity;
import com.belvebex.zbmy.main.activity.RecommendActivity;
import com.belvebex.zbmy.main.activity.SearchResultActivity;
import com.belvebex.zbmy.main.activity.SearchValueActivity;
import com.belvebex.zbmy.main.activity.TestActivity;
import com.belvebex.zbmy.main.activity.TxtImgNewActivity;
import com.belvebex.zbmy.main.activity.UHActivity;
import com.belvebex.zbmy.main.activity.VideoDBActivity;
import com.belvebex.zbmy.main.activity.VideoZBActivity;
import com.belvebex.zbmy.main.activity.WebInnerOpenActivity;
import com.belvebex.zbmy.main.activity.ZhuanLanActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.activity.radio.AudioActivity;
import com.belvebex.zbmy.main.activity.radio.AudioLiveListActivity;
import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.evnoto.app.BaseApplication;
import com.evnoto.app.ExitApplication;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.TranTool;

import java.net.URLEncoder;

/**
 * 界面跳转与公共操作：推送/菜单动作分发、打开网页与内容、退出确认、点击位置记录
 */
public class LoginChecker {
	/**
	 * Prefix for openScreen; activity class names given to it are resolved relative to this
	 * package.
	 */
	private static final String PKG = "com.belvebex.zbmy.main.activity.";
	/**
	 * Time of the last back press that showed the hint. It starts at 0, so the first press always
	 * shows the hint.
	 */
	private static long lastBackPressed;

	/** 无网络时提示打开网络设置 */
	public static void showNetworkSettings(final Context context) {
		new AlertDialog.Builder(context).setTitle("网络不可用").setMessage("请检查网络设置")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				}).setNegativeButton("取消", null).show();
	}

	/** 两秒内按两次返回键退出应用 */
	public static void exitOnDoublePress(Context context) {
		long now = System.currentTimeMillis();
		// A second press within 2000 ms exits. Presses at t=0 and t=1500 exit. For presses at t=0
		// and t=2500, the second press only resets the timer to 2500 and shows the hint again.
		if (now - lastBackPressed < 2000) {
			ExitApplication.getInstance().exit();
		} else {
			lastBackPressed = now;
			AppTool.tsMsg(context, "再按一次退出");
		}
	}

	/** 确认后退出应用 */
	public static void confirmExit(Context context) {
		AppTool.exitApk(context);
	}

	/** 淡出 */
	public static void fadeOut(View view, long duration) {
		// No fillAfter is set, so the view draws at full opacity again when the animation ends
		// unless the caller hides it.
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(duration);
		view.startAnimation(animation);
	}

	/** 记录点击位置（请求头 tvquest） */
	public static void handleClick(Context context, float x, float y) {
		// Stores the text "x,y" built from the floats: x=120, y=340.5 gives "120.0,340.5". Each
		// call overwrites the previous value, and all the aliases below write the same field.
		BaseApplication.clickLocation = x + "," + y;
	}

	public static void trackClick(Context context, float x, float y) {
		handleClick(context, x, y);
	}

	public static void check(Context context, float x, float y) {
		handleClick(context, x, y);
	}

	public static void recordPosition(Context context, float x, float y) {
		handleClick(context, x, y);
	}

	public static void handlePopupClick(Context context, float x, float y) {
		handleClick(context, x, y);
	}

	/** 执行推送或菜单动作 */
	public static void openAction(Context context, ActionMenuStruct action) {
		// Passes no page name and uses the action's own title as the fallback label.
		openAction(context, action, null, action.title);
	}

	/**
	 * 按动作类型打开界面：app 主界面，content 内容（栏目 id;;内容 id），url 网页，menuN 与侧边菜单同类的界面
	 */
	public static void openAction(Context context, ActionMenuStruct action, String pageName, String label) {
		// A null type becomes the empty string and falls through to the unsupported-type message.
		// A null valueArray becomes empty, so value is "".
		String type = action.type == null ? "" : action.type;
		String[] v = action.valueArray == null ? new String[0] : action.valueArray;
		String value = v.length > 0 ? v[0] : "";
		// The action title wins; the label is used only when ObjTool.isNotNull rejects the title.
		String title = ObjTool.isNotNull(action.title) ? action.title : label;
		Bundle bd = new Bundle();
		bd.putString("title", title);
		if ("app".equals(type)) {
			// Does not open MainActivity again when already on it; no Bundle is passed here.
			if (!(context instanceof MainActivity)) {
				TranTool.toAct(context, MainActivity.class);
			}
		} else if ("url".equals(type) || "menu4".equals(type)) {
			openWebPage(context, value, title, null);
		} else if ("content".equals(type)) {
			// The first two valueArray items go to the ContentStruct constructor, and the second
			// defaults to "" when there is only one.
			ContentStruct content = new ContentStruct(value, v.length > 1 ? v[1] : "");
			content.title = title;
			// wCat is passed empty, so the screen is chosen by the struct's switch and content
			// types.
			openContentDetail(context, content, title, "");
		} else if ("menu0".equals(type)) {
			// Most menu types send value as catId together with the title; menu7, menu20 and
			// menu29 send only the title.
			bd.putString("catId", value);
			TranTool.toAct(context, NXJRCDActivity.class, bd);
		} else if ("menu1".equals(type)) {
			bd.putString("catId", value);
			TranTool.toAct(context, NXJPLMActivity.class, bd);
		} else if ("menu6".equals(type)) {
			bd.putString("catId", value);
			TranTool.toAct(context, UHActivity.class, bd);
		} else if ("menu7".equals(type)) {
			TranTool.toAct(context, SearchValueActivity.class, bd);
		} else if ("menu11".equals(type)) {
			bd.putString("catId", value);
			TranTool.toAct(context, JTActivityFirst.class, bd);
		} else if ("menu12".equals(type)) {
			bd.putString("catId", value);
			TranTool.toAct(context, ZhuanLanActivity.class, bd);
		} else if ("menu20".equals(type)) {
			TranTool.toAct(context, NXCZGActivity.class, bd);
		} else if ("menu21".equals(type)) {
			bd.putString("catId", value);
			TranTool.toAct(context, TestActivity.class, bd);
		} else if ("menu28".equals(type)) {
			bd.putString("catId", value);
			TranTool.toAct(context, AudioLiveListActivity.class, bd);
		} else if ("menu29".equals(type)) {
			TranTool.toAct(context, NXPeopleActivity.class, bd);
		} else if ("menu35".equals(type)) {
			bd.putString("catId", value);
			TranTool.toAct(context, RecommendActivity.class, bd);
		} else {
			// Any unknown type shows the long upgrade message and opens nothing.
			AppTool.tlMsg(context, "当前版本不支持该类型，请升级到最新版");
		}
	}

	/** 打开网页 */
	public static void openWebPage(Context context, String url, String title, String opAuth) {
		// Sends no share image and no share title.
		openWebPage(context, url, title, null, null, opAuth);
	}

	public static void openPage(Context context, String url, String title, String opAuth) {
		openWebPage(context, url, title, opAuth);
	}

	/** 登录后跳到推送带来的目标网页 */
	public static void toTarget(Context context, String url, String title, String imageUrl, String shareTitle, String opAuth) {
		// A null or empty url does nothing.
		if (ObjTool.isNotNull(url)) {
			openWebPage(context, url, title, imageUrl, shareTitle, opAuth);
		}
	}

	/** 网页及其分享用的缩略图和标题 */
	private static void openWebPage(Context context, String url, String title, String imageUrl, String shareTitle, String opAuth) {
		// All five extras are always put, even as null, under the keys the web screen reads.
		Bundle bd = new Bundle();
		bd.putString("webUrl", url);
		bd.putString("title", title);
		bd.putString("imageUrl", imageUrl);
		bd.putString("shareTitle", shareTitle);
		bd.putString("op_auth", opAuth);
		open(context, new Intent(context, WebInnerOpenActivity.class), bd);
	}

	/** 网页地址上的登录用户参数（&userid=…&username=…），未登录时为空 */
	public static String getUserParams() {
		// Reads the in-memory session, so it reflects the latest saveUserInfo or clearSession.
		UserInfo user = UserSession.getUser();
		if (user == null) {
			return "";
		}
		// userName is URL-encoded, so "a b" becomes "a+b", and userId is appended as it is. The
		// leading & means callers append this to a URL that already has a query string.
		return "&userid=" + user.userId + "&username=" + URLEncoder.encode(user.userName == null ? "" : user.userName);
	}

	public static String getLoginInfo() {
		return getUserParams();
	}

	/**
	 * 打开内容：跳转类型 url 开网页（跳转值或内容地址），live 进直播，vod 进点播；
	 * 否则按内容类型：2 图文（按内容 id 取正文），3 组图，4 音频，视频进点播，其余以网页打开内容地址
	 */
	public static void openContentDetail(Context context, ContentStruct content, String label, String wCat) {
		// catID and conID carry the category and content ids, and the title is put twice, as title
		// and as conTitle.
		Bundle bd = new Bundle();
		bd.putString("catID", content.catid);
		bd.putString("conID", content.id);
		bd.putString("title", content.title);
		bd.putString("conTitle", content.title);
		bd.putString("mLabel", label);
		String type = content.getSwitch_type();
		String kind = content.contenttype;
		// Switch type is checked before content type, so a content with switch type live opens the
		// live screen whatever its contenttype is.
		if ("url".equals(type)) {
			// When switch_value_android is set, the first switch value is the target; otherwise
			// the content's own URL is used.
			openWebPage(context, ObjTool.isNotNull(content.switch_value_android) ? content.getSwitchValue()[0] : content.getUrl(), content.title, null);
		} else if ("live".equals(type)) {
			// Live content is copied field by field into a LiveItemStruct and sent as the
			// serializable liStruct extra; fields not copied here do not reach the live screen.
			LiveItemStruct item = new LiveItemStruct();
			item.id = content.id;
			item.catid = content.catid;
			item.title = content.title;
			item.android_url = content.android_url;
			item.android_url_hf = content.android_url_hf;
			item.playbillid = content.playbillid;
			item.todayBillList = content.todayBillList;
			item.timeout = content.timeout;
			bd.putSerializable("liStruct", item);
			open(context, new Intent(context, VideoZBActivity.class), bd);
		} else if ("vod".equals(type)) {
			open(context, new Intent(context, VideoDBActivity.class), bd);
		} else if ("2".equals(kind)) {
			// Overwrites catID with the content id for the text-and-image screen, so under that
			// key it receives the content id and not the category id.
			bd.putString("catID", content.id);
			TranTool.toAct(context, TxtImgNewActivity.class, bd);
		} else if ("3".equals(kind)) {
			TranTool.toAct(context, PicsWatchGalleryActivity.class, bd);
		} else if ("4".equals(kind)) {
			TranTool.toAct(context, AudioActivity.class, bd);
		} else if (content.isVideo()) {
			open(context, new Intent(context, VideoDBActivity.class), bd);
		} else {
			// Fallback for every other content: open its URL as a web page.
			openWebPage(context, content.getUrl(), content.title, null);
		}
	}

	public static void openContent(Context context, ContentStruct content, String label, String wCat) {
		openContentDetail(context, content, label, wCat);
	}

	/** 评论列表 */
	public static void openComment(Context context, String catId, String conId, String title, boolean isTopic) {
		// isTopic is passed through unchanged to the comment list screen.
		Bundle bd = new Bundle();
		bd.putString("catID", catId);
		bd.putString("conID", conId);
		bd.putString("conTitle", title);
		bd.putBoolean("isTopic", isTopic);
		open(context, new Intent(context, CommentListActivity.class), bd);
	}

	/** 用户中心（未登录时它显示登录入口） */
	public static void openUserCenter(Context context) {
		TranTool.toAct(context, NXUserCenterActivity.class);
	}

	/** 已登录时为真；未登录时提示并打开登录页 */
	public static boolean isLoggedIn(Context context) {
		// Relies on UserSession.isLoggedIn, which needs a non-empty op_auth. A false result means
		// the hint was shown and the login screen has already been started.
		if (UserSession.isLoggedIn()) {
			return true;
		}
		AppTool.tsMsg(context, "请先登录");
		TranTool.toAct(context, LoginActivity.class);
		return false;
	}

	/** 搜索结果 */
	public static void openSearchResult(Context context, String keyword) {
		Bundle bd = new Bundle();
		bd.putString("searchValue", keyword);
		open(context, new Intent(context, SearchResultActivity.class), bd);
	}

	public static void searchKeyword(Context context, String keyword) {
		openSearchResult(context, keyword);
	}

	/** 打开其他应用：已安装时启动它，否则打开下载地址 */
	public static void openByValues(Context context, String packageName, String activityName, String downloadUrl, String name) {
		// Order: launch the installed app, otherwise open downloadUrl with ACTION_VIEW, otherwise
		// show a short message with the app name.
		if (PhoneUtil.checkApkExist(context, packageName)) {
			PhoneUtil.startApkActivity(context, packageName);
		} else if (ObjTool.isNotNull(downloadUrl)) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
		} else {
			AppTool.tsMsg(context, "未安装" + name);
		}
	}

	/**
	 * 按类名打开本应用的界面（activity 包下的类名，如 radio.AudioActivity）
	 */
	public static void openScreen(Context context, String activity, Bundle bd) {
		// activity is a class name relative to PKG, so "radio.AudioActivity" becomes the full
		// class name under the activity package. A class with no manifest entry makes
		// startActivity throw ActivityNotFoundException.
		open(context, new Intent().setClassName(context, PKG + activity), bd);
	}

	private static void open(Context context, Intent intent, Bundle bd) {
		// A null Bundle is allowed and adds no extras.
		if (bd != null) {
			intent.putExtras(bd);
		}
		// A non-Activity context, such as the application context, has no task of its own, so
		// NEW_TASK is needed. When the context is an Activity, the new screen joins that
		// Activity's task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
