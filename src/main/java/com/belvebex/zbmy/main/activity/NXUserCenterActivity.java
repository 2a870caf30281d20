/*
 * Builds the personal centre screen: a header with a settings link, the account name, avatar and
 * coin count, and rows that open prizes, favourites, history, bookings, about and logout. onCreate
 * only inflates the layout; onResume calls initActivity and then refreshLoginState, so each time
 * the screen comes back its views are looked up again, listeners reattached and the share popup
 * rebuilt. Whether the info, prize and address rows are visible depends on both login state and
 * CustomApplication.themeIndex. When the user is logged in, two network tasks run: one fills the
 * coin text, and the other reloads and saves the UserInfo. Both callbacks write into the same
 * views.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.task.LoadUserMoneyTask;
import com.belvebex.zbmy.main.task.LoadUserStatusTask;
import com.belvebex.zbmy.main.loader.UserInfoTask;
import com.belvebex.zbmy.main.model.RegistrationCheckResult;
import com.belvebex.zbmy.main.model.RegistrationInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.AppSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneImageView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.TranTool;

/**
 * 个人中心
 */
public class NXUserCenterActivity extends BaseActivity {

	RelativeLayout awardLayout, favLayout, qrLayout,historyLayout, aboutLayout,
	processedLayout, claimLayout, noticeLayout;
	LinearLayout infoLayout;
	Button logout;
	ImageView avatarImage;
	TextView accountText, coinText,
			todayGetText, claimedDaysText,
			divider1,divider2;

	UserInfo userInfo;
	private ImageView userInfoImage;
	private PopupWindowOneImageView sharePopup = null;
	RegistrationInfo registrationInfo = null;
	String shareText = "";
	RegistrationCheckResult checkResult = null;
	private RelativeLayout addressLayout = null;

	/**
	 * One shared click record is reused by every open* method; each call overwrites its label
	 * before the log is sent.
	 */
	OnClickInfo clickInfo12 = new OnClickInfo();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initActivity runs from onResume instead, which the platform calls after onCreate, so the
		// first display still gets its views and listeners.
		setContentView(R.layout.nx_grzx_activity);

	}

	private void initActivity(){
		context = this ;
		label = getResources().getString(R.string.NXUserCenterActivity);
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		infoLayout = (LinearLayout) findViewById(R.id.t1);
		awardLayout = (RelativeLayout) findViewById(R.id.wdjp_ll);
		favLayout = (RelativeLayout) findViewById(R.id.fav_ll);
		historyLayout = (RelativeLayout) findViewById(R.id.bookmark_ll);
		qrLayout = (RelativeLayout) findViewById(R.id.ewm_ll);
		aboutLayout = (RelativeLayout) findViewById(R.id.gy_ll);
		logout = (Button) findViewById(R.id.button_log_out);

		avatarImage = (ImageView) findViewById(R.id.tx_iv);

		accountText = (TextView) findViewById(R.id.account_tv);
		coinText = (TextView) findViewById(R.id.cb_num_tv);

		todayGetText = (TextView) findViewById(R.id.today_get_tv);
		claimedDaysText = (TextView) findViewById(R.id.ylq_day_tv);
		processedLayout = (RelativeLayout) findViewById(R.id.ycl_con);
		claimLayout = (RelativeLayout) findViewById(R.id.lq_con);
		noticeLayout = (RelativeLayout) findViewById(R.id.ggxx_ll);
		addressLayout = (RelativeLayout) findViewById(R.id.wdshdz_ll);
		userInfoImage=(ImageView)this.findViewById(R.id.img_userinfo);
		// clickListener is a field initialised with the object, so it already exists when
		// initViews runs.
		userInfoImage.setOnClickListener(clickListener);
		divider1 = (TextView) findViewById(R.id.line1);
		divider2 = (TextView) findViewById(R.id.line2);

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.headRl);
		RelativeLayout head = (RelativeLayout) findViewById(R.id.headerBar);

		/** 设置颜色 **/
		switch (CustomApplication.themeIndex) {
			case 2:
				if(rl!=null)
					rl.setBackgroundColor(getResources().getColor(
							R.color.header_color));
				else if(head!=null)
					head.setBackgroundColor(getResources().getColor(
							R.color.header_color));
				break;
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("个人中心");
		headerHolder.headRightTv.setText("设置");
		headerHolder.headRightTv.setOnClickListener(clickListener);

		awardLayout.setOnClickListener(clickListener);
		favLayout.setOnClickListener(clickListener);
		historyLayout.setOnClickListener(clickListener);
		aboutLayout.setOnClickListener(clickListener);
		qrLayout.setOnClickListener(clickListener);
		logout.setOnClickListener(clickListener);
		claimLayout.setOnClickListener(clickListener);
		avatarImage.setOnClickListener(clickListener);

		accountText.setOnClickListener(clickListener);

		noticeLayout.setOnClickListener(clickListener);
		addressLayout.setOnClickListener(clickListener);
		sharePopup = new PopupWindowOneImageView((Activity) context, new PopupWindowOneImageView.PopupButtonClickBack() {
			@Override
			public void btnOk(String result) {
			}

			@Override
			public void btnClose() {

			}
		});


		// Shows the cached session user at once; refreshLoginState later reloads the user from the
		// network.
		if (AppSession.UserSession.isLoggedIn()) {
			userInfo = AppSession.UserSession.getUserInfo();
			accountText.setText(userInfo.userName);
			CustomApplication.instance.getImageLoader().displayImage(
					userInfo.headIcon, avatarImage,
					CustomApplication.avatarImageOptions,
					CustomApplication.appState);

			// themeIndex 1 shows the info, prize and address rows; any other value hides them and
			// both dividers.
			if (CustomApplication.themeIndex==1){
				infoLayout.setVisibility(View.VISIBLE);
				awardLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
			} else {
				infoLayout.setVisibility(View.GONE);
				awardLayout.setVisibility(View.GONE);
				addressLayout.setVisibility(View.GONE);
				divider1.setVisibility(View.GONE);
				divider2.setVisibility(View.GONE);
			}


		} else {
			infoLayout.setVisibility(View.GONE);
			logout.setVisibility(View.GONE);
			accountText.setText("立即登录");
			if (CustomApplication.themeIndex==1){
				awardLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
			} else {
				awardLayout.setVisibility(View.GONE);
				addressLayout.setVisibility(View.GONE);
				divider1.setVisibility(View.GONE);
				divider2.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding on every resume means a login or logout done on another screen is reflected
		// here on return.
		initActivity();
		refreshLoginState();
	}

	/**
	 * 刷新显示登录区域的状态 if 已登录，显示用户相关信息，否则显示登录按钮
	 */
	void refreshLoginState() {
		// Applies the same visibility rules as initListeners. When logged in, it also shows logout
		// and starts loadUserInfo and loadUserMoney; when logged out, it hides logout and the info
		// block and shows 立即登录 in place of the name.
		if (AppSession.UserSession.isLoggedIn()) {
			logout.setVisibility(View.VISIBLE);

			if (CustomApplication.themeIndex==1){
				infoLayout.setVisibility(View.VISIBLE);
				awardLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
			} else {
				infoLayout.setVisibility(View.GONE);
				awardLayout.setVisibility(View.GONE);
				addressLayout.setVisibility(View.GONE);
				divider1.setVisibility(View.GONE);
				divider2.setVisibility(View.GONE);
			}

			loadUserInfo();
			loadUserMoney();
		} else {
			infoLayout.setVisibility(View.GONE);
			logout.setVisibility(View.GONE);
			accountText.setText("立即登录");
			if (CustomApplication.themeIndex==1){
				awardLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
			} else {
				awardLayout.setVisibility(View.GONE);
				addressLayout.setVisibility(View.GONE);
				divider1.setVisibility(View.GONE);
				divider2.setVisibility(View.GONE);
			}
		}
	}

	final void loadUserMoney() {
		new LoadUserMoneyTask(new NetCallBack() {

			@Override
			public void onSuccess(Object... result) {
				// Only the first result is used, cast to String; a null result or null first entry
				// leaves the old coin text.
				if (result != null && result[0] != null) {
					String m = (String) result[0];

					coinText.setText(m);
				}
			}

			@Override
			public void onError(Object... params) {
			}
		}).execute(AppSession.UserSession.getOpAuth());
	}

	final void loadUserStatus() {
			new LoadUserStatusTask(new NetCallBack() {

				@Override
				public void onSuccess(Object... result) {
					if (result != null && result[0] != null) {
						registrationInfo = (RegistrationInfo) result[0];
					}
				}

				@Override
				public void onError(Object... params) {
				}
			}).execute(AppSession.UserSession.getOpAuth());
	}

	protected void showSharePopup() {
		sharePopup.initData(Html.fromHtml(shareText), null,R.drawable.anniu_fenxiang);
		sharePopup.showAtLocation((View) findViewById(R.id.headRl),
				Gravity.CENTER, 0, 0);
	}


	/** 监听 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View view) {
			// Ids without a case here, such as noticeLayout, claimLayout and the avatar, produce
			// no action even though they share this listener.
			switch (view.getId()) {
				case R.id.headRight:
					TranTool.toAct(context, SettingActivity.class);
					break;
				case R.id.img_userinfo:
					TranTool.toAct(context, NXUsernameModifyActivity.class);
					break;
				case R.id.fav_ll:
					openMyFav();
					break;
				case R.id.wdjp_ll:
					openMyAward();
					break;
				case R.id.wdshdz_ll:
					openMyBooking();
					break;
				case R.id.gy_ll:
					TranTool.toAct(context, AboutActivity.class);
					break;
				case R.id.button_log_out:
					logout();
					break;
				case R.id.account_tv:
					// handle login first if needed
					if (!AppSession.UserSession.isLoggedIn()) {
						TranTool.toAct(context, LoginActivity.class);
					}
					break;
				case R.id.bookmark_ll:
					openHistory();
					break;
			}
		}
	};

	/**
	 * 预约
	 */
	private void openMyBooking(){
		// Navigation and logging happen only after checkLogin succeeds; otherwise checkLogin has
		// already sent the user to LoginActivity.
		if(checkLogin()){
			TranTool.toAct(context, UserYueActivity.class);
			clickInfo12.setLabel("我的预约");
			MATool.getInstance().sendActionLog(context, label, "btn_click",JSONHelper.toJSON(clickInfo12).toString());
		}
	}

	/**
	 * open Myaward list
	 */
	final void openMyAward() {
		if(checkLogin()){
			TranTool.toAct(context, NXUserAwardActivity.class);
			clickInfo12.setLabel("我的奖品");
			MATool.getInstance().sendActionLog(context, label, "btn_click",JSONHelper.toJSON(clickInfo12).toString());
		}
	}

	void doNothing() {
	}

	/**
	 * open My favorite list
	 */
	final void openMyFav() {
		if(checkLogin()){
			TranTool.toAct(context, UserFavActivity.class);
			clickInfo12.setLabel("我的收藏");
			MATool.getInstance().sendActionLog(context, label, "btn_click",JSONHelper.toJSON(clickInfo12).toString());
		}
	}

	/**
	 * open history list
	 */
	final void openHistory() {
		if(checkLogin()){
			TranTool.toAct(context, UserBookMarkActivity.class);
			clickInfo12.setLabel("历史记录");
			MATool.getInstance().sendActionLog(context, label, "btn_click",JSONHelper.toJSON(clickInfo12).toString());
		}
	}

	/**
	 * logout and close this screen
	 */
	final void logout() {
		// clear local cached user session
		AppSession.UserSession.clearSession();
		// Finishing right after clearing the session leaves no screen showing the old user's rows.
		finish();
	}

	/**
	 * check if user session was stored, direct to login if not
	 */
	final boolean checkLogin() {
		// Returns true only for a logged-in session; otherwise it opens LoginActivity, shows 请先登录
		// and returns false, so callers just skip their action.
		boolean b = false;
		if (!AppSession.UserSession.isLoggedIn()) {
			TranTool.toAct(context, LoginActivity.class);
			AppTool.tsMsg(context, "请先登录");
		} else {
			b = true;
		}
		return b;
	}

	final void loadUserInfo() {
		// Passes the op_auth of the cached UserInfo and "0"; the callback later reads the money
		// entry under the key "0".
		new UserInfoTask(new UserInfoCallback()).execute(
				AppSession.UserSession.getUserInfo().getOp_auth(), "0");
	}

	class UserInfoCallback implements NetCallBack {

		@Override
		public void onSuccess(Object... result) {
			if (result != null && result[0] != null) {
				userInfo = (UserInfo) result[0];
				// The returned UserInfo gets the session's op_auth copied in before saving, so the
				// saved copy still has it for later calls such as loadUserInfo's getOp_auth.
				userInfo.setOp_auth(AppSession.UserSession.getOpAuth());
				AppSession.UserSession.saveUserInfo(userInfo);

				// Name, coins and avatar update only when tvMoneyMap has a "0" entry; for example,
				// fum_gold 120 shows 120只小绵羊. Whichever of this and loadUserMoney's callback runs
				// later sets the coin text that stays.
				if (userInfo.tvMoneyMap != null
						&& userInfo.tvMoneyMap
						.get("0") != null) {
					long fum_gold = userInfo.tvMoneyMap.get(
							"0").getFum_gold();
					accountText.setText(userInfo.userName);
					coinText.setText(fum_gold + "只小绵羊");
					CustomApplication.instance.getImageLoader().displayImage(
							userInfo.headIcon, avatarImage,
							CustomApplication.avatarImageOptions,
							CustomApplication.appState);
				}
			}

		}

		@Override
		public void onError(Object... arg0) {

		}
	}
}
