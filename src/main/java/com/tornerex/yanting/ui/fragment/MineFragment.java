/*
 * Shows the logged-in user, or a login prompt, and redraws it on resume, when shown again and when
 * the login screen returns. Entries that need an account go through loggedInOrAsk, which starts
 * the login screen and drops the click. Settings, messages, help and the hot line open without
 * that check. ButterKnife binds the views and the click handlers in onCreateView.
 */
package com.tornerex.yanting.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.bumptech.glide.Glide;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.FUsers;
import com.tornerex.yanting.ui.activities.AnchorHomePageActivity;
import com.tornerex.yanting.ui.activities.H5NormalActivity;
import com.tornerex.yanting.ui.activities.IntegralMallActivity;
import com.tornerex.yanting.ui.activities.InvitationCodeActivity;
import com.tornerex.yanting.ui.activities.LiveBroadcastActivity;
import com.tornerex.yanting.ui.activities.LoginActivity;
import com.tornerex.yanting.ui.activities.MineSettingActivity;
import com.tornerex.yanting.ui.activities.MyCollectionActivity;
import com.tornerex.yanting.ui.activities.MyMessageCenterActivity;
import com.tornerex.yanting.ui.activities.MyPageActivity;
import com.tornerex.yanting.ui.activities.MySubscribeActivity;
import com.tornerex.yanting.ui.activities.RebllionActivity;
import com.tornerex.yanting.ui.activities.ShareAnchorActivity;
import com.tornerex.yanting.ui.utils.GlideCircleTransform;
import com.tornerex.yanting.utils.UserManager;

/**
 * 我的: the user (name and avatar, opening his page, or an invitation to log in) above the entries of the user's own
 * pages: appointments (the live column's, as it saved their address), collection and invitation code, which ask for a
 * login first, the points mall, the settings, the message centre, help and the hot line.
 */
public class MineFragment extends BaseFragment {
    /**
     * Request code for the login screen that loggedInOrAsk starts.
     */
    private static final int CODE_REQUEST_LOGIN = 401;
    @BindView(R.id.title_top_logo)
    protected ImageView homeLog;
    @BindView(R.id.mine_icon)
    protected ImageView mine_icon;
    @BindView(R.id.mine_username)
    protected CustomFontTextView mine_userName;
    @BindView(R.id.mine_anchor_lay)
    protected LinearLayout anchorLay;
    @BindView(R.id.mine_share_anchor)
    protected LinearLayout shareSchorLay;
    @BindView(R.id.mine_anchor_edit)
    protected LinearLayout anchorEditLay;
    @BindView(R.id.mine_living)
    protected LinearLayout sendLiving;
    @BindView(R.id.mine_login)
    protected LinearLayout login;
    @BindView(R.id.to_sign_in)
    protected CustomFontTextView signIn;
    @BindView(R.id.message_center)
    protected ImageView messageCenter;
    @BindView(R.id.title_top_back)
    protected ImageView backImg;
    @BindView(R.id.mine_deivider)
    protected View divider;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        backImg.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so a login or logout made on another screen shows up here.
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run when a hidden fragment is shown again, so the user is redrawn here
        // as well.
        if (!hidden) showUser();
    }

    private void showUser() {
        FUsers user = UserManager.getInstance().getUser();
        // A logged-out state and a missing user object both fall back to the prompt and the
        // default avatar.
        if (!UserManager.isLoginS() || user == null) {
            mine_userName.setText(R.string.mine_login_tip);
            mine_icon.setImageResource(R.mipmap.icon_circle_avatar);
            return;
        }
        // Name priority: the cached user info's nickname, then the user's nickname, then the phone
        // number. For example, no cached name and an empty nickname show the phone number.
        String name = Cache.getInstance().getUserInfo() != null ? Cache.getInstance().getUserInfo().getNickName() : null;
        if (TextUtils.isEmpty(name)) name = TextUtils.isEmpty(user.getNickName()) ? user.getPhoneNumber() : user.getNickName();
        mine_userName.setText(name);
        // Without an avatar url the image already shown stays; the error drawable covers only a
        // failed load.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(this).load(user.getAvatar()).transform(new GlideCircleTransform(getContext()))
                    .error(R.mipmap.icon_circle_avatar).into(mine_icon);
        }
    }

    /**
     * Returns true when logged in. Otherwise it starts LoginActivity for a result and returns
     * false, and the original action is not replayed after login.
     */
    private boolean loggedInOrAsk() {
        if (UserManager.isLoginS()) return true;
        startActivityForResult(new Intent(getContext(), LoginActivity.class), CODE_REQUEST_LOGIN);
        return false;
    }

    @OnClick({R.id.mine_icon, R.id.mine_username})
    public void userLoginClick(View v) {
        // Logged in, the avatar and the name open the user's page; logged out, they open the login
        // screen.
        if (loggedInOrAsk()) startActivity(new Intent(getContext(), MyPageActivity.class));
    }

    @OnClick({R.id.mine_login_subscribe, R.id.mine_login_collection, R.id.mine_login_invitation_number, R.id.mine_login_history})
    public void loginClick(View v) {
        // One check before the switch covers every id bound to this method.
        if (!loggedInOrAsk()) return;
        switch (v.getId()) {
            case R.id.mine_login_subscribe:
                String url = ColumnBaseFragment.getSubscribeUrl();
                // The static url is null after a process restart or before the live column sets
                // it, so the value saved under subscribe_key is used. If both are empty, an empty
                // string is passed on.
                if (TextUtils.isEmpty(url)) url = (String) SharedPreferencesUtil.getParam(getContext(), "subscribe_key", "");
                startActivity(new Intent(getContext(), MySubscribeActivity.class).putExtra("ex_url", url));
                break;
            case R.id.mine_login_collection:
                startActivity(new Intent(getContext(), MyCollectionActivity.class));
                break;
            case R.id.mine_login_invitation_number:
                startActivity(new Intent(getContext(), InvitationCodeActivity.class));
                break;
        }
    }

    /**
     * The anchor's and the live stream's entries (logged in): 主播圈 publishes a dynamic of the anchor's, 主播资料 opens
     * the user's own anchor page and 我要直播 the own live stream's settings.
     */
    @OnClick({R.id.mine_share_anchor, R.id.mine_anchor_edit, R.id.mine_living, R.id.mine_points_layout})
    public void itemClick(View v) {
        // The id test comes before loggedInOrAsk in each condition, and && stops at a false id
        // test. The login screen therefore starts only for the entry that was tapped, never from
        // an earlier branch.
        if (v.getId() == R.id.mine_share_anchor && loggedInOrAsk()) startActivity(new Intent(getContext(), ShareAnchorActivity.class));
        else if (v.getId() == R.id.mine_living && loggedInOrAsk()) startActivity(new Intent(getContext(), LiveBroadcastActivity.class));
        else if (v.getId() == R.id.mine_anchor_edit && loggedInOrAsk()) startActivity(new Intent(getContext(), AnchorHomePageActivity.class)
                .putExtra("ex_url", Cache.getInstance().getUserInfo() == null ? null : Cache.getInstance().getUserInfo().getAnchorInfoUrl())
                .putExtra("ex_title", getString(R.string.mine_anchor_edit)));
    }

    /**
     * Settings, messages, help, the hot line, and (logged in) the user's appeals and the points mall's home, sign-in
     * and points pages.
     */
    @OnClick({R.id.to_sign_in, R.id.mine_points_layout, R.id.mine_integral_mall, R.id.mine_setting, R.id.mine_help_center,
            R.id.mine_telephone_ll, R.id.message_center_layout, R.id.mine_apply})
    public void mineClick(View v) {
        // As in itemClick, the id test short-circuits before loggedInOrAsk. Settings, the message
        // centre, help and the telephone entry need no login.
        if (v.getId() == R.id.mine_setting) startActivity(new Intent(getContext(), MineSettingActivity.class));
        else if (v.getId() == R.id.message_center_layout) startActivity(new Intent(getContext(), MyMessageCenterActivity.class));
        else if (v.getId() == R.id.mine_apply && loggedInOrAsk()) startActivity(new Intent(getContext(), RebllionActivity.class));
        else if (v.getId() == R.id.mine_integral_mall && loggedInOrAsk()) IntegralMallActivity.StartThis(getContext(), "/mall/index.html", getString(R.string.mine_mall));
        else if (v.getId() == R.id.to_sign_in && loggedInOrAsk()) IntegralMallActivity.StartThis(getContext(), "/mall/sign.html", getString(R.string.mine_sign_in));
        else if (v.getId() == R.id.mine_points_layout && loggedInOrAsk()) IntegralMallActivity.StartThis(getContext(), "/mall/points.html", getString(R.string.mine_points));
        else if (v.getId() == R.id.mine_help_center) startActivity(new Intent(getContext(), H5NormalActivity.class)
                .putExtra("ex_title", getString(R.string.mine_help)).putExtra("ex_html", "sctv/rule/help.html"));
        else if (v.getId() == R.id.mine_telephone_ll) startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.mine_telephone_number))));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code of the login request, so the display is redrawn whether or not
        // the login succeeded.
        if (requestCode == CODE_REQUEST_LOGIN) showUser();
    }
}
