/*
 * Shows the signed-in user's own page: a title bar with a back action, the user's nickname and
 * round avatar, and a fragment whose arguments carry is_mine=true. The layout is set and bound
 * before initUser and initViews touch any view. Without a stored user, the name and avatar stay as
 * laid out.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.fragment.MyPlatFormFragment;
import com.tornerex.yanting.ui.utils.GlideCircleTransform;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.utils.UserManager;

public class MyPageActivity extends BaseActivity {
    @BindView(R.id.title_top_title)
    protected CustomFontTextView title_top_title;
    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout title_top_logo_layout;
    @BindView(R.id.item_rebllion_avatar)
    protected CustomEXImageView avatar;
    @BindView(R.id.item_rebllion_username)
    protected CustomFontTextView userName;
    @BindView(R.id.title_top_layout_edit)
    protected CustomFontTextView share;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypage);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initUser and initViews write to bound views.
        initUser();
        initViews();
        MyPlatFormFragment fragment;
        Bundle bundle;
        bundle = new Bundle();
        bundle.putBoolean("is_mine", true);
        fragment = new MyPlatFormFragment();
        fragment.setArguments(bundle);
        // The fragment is added only on a fresh start; a rebuilt activity keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * Returns early when there is no user. Otherwise it sets the nickname and loads the avatar
     * only when its URL is non-empty.
     */
    private void initUser() {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        userName.setText(UserManager.getInstance().getUser().getNickName());
        String avatarUrl = UserManager.getInstance().getUser().getAvatar();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The avatar is cropped to a circle, and with DiskCacheStrategy.NONE Glide neither
            // reads it from nor writes it to its disk cache.
            GlideUtil.getDynamicGlid(this, avatarUrl, true)
                    .transform(new GlideCircleTransform(this))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(avatar);
        }
    }

    private void initViews() {
        // The logo is hidden in favour of the text title, and the edit slot of the title bar is
        // hidden too.
        title_top_logo_layout.setVisibility(View.GONE);
        title_top_title.setVisibility(View.VISIBLE);
        title_top_title.setText((CharSequence) getText(R.string.tv_my_homepage));
        share.setVisibility(View.GONE);
    }

    @OnClick(R.id.title_top_layout_back)
    public void OnClick(View view){
        if(view.getId() == R.id.title_top_layout_back){
            onBackPressed();
        }
    }
}
