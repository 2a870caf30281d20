/*
 * Builds the settings screen, which handles logout, account cancellation, WeChat/QQ/Weibo binding,
 * cache clearing, the about and config pages and app update checks. onCreate sets up the title bar
 * and then wires every row once through clickItem. onResume rereads the login state and the
 * third-party binding list held in UserSaved, so the rows reflect changes made on other screens.
 * Bind and unbind results go both to UserSaved (via bindOrUnbind) and to the row labels.
 * UpgradeCompat is shared with the update flow and is released in onDestroy.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivitySettingsBinding
import com.welmenia.media.center.viewmodels.viewmodel.SettingsViewModel
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.share.bindOrUnbind
import com.welmenia.media.style.share.thirdLoginWithName
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.AttModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.provider.center.startAccountSettings
import com.welmenia.media.provider.center.startCancellation
import com.welmenia.media.provider.center.startChangePhone
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.provider.center.startUpdatePwd
import com.welmenia.media.utils.FileSizeUtils
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@PageTypeWhitelist
@PageWhitelist
class SettingsActivity : BaseActivity(R.layout.center_activity_settings) {

    private val binding by viewBinding<CenterActivitySettingsBinding>()
    /**
     * Obtained through viewModels(), so the same SettingsViewModel survives configuration changes
     * for this activity.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * The title bar is styled before clickItem runs. clickItem registers listeners, measures the
     * cache and starts the update check, so all of that happens once per activity instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        clickItem()
    }

    /**
     * Runs on every return to the screen, for example after login or the account pages, because
     * the login state and bindings may have changed while away. It only relabels rows that are
     * bound; rows are set to unbound by the unbind callbacks in clickItem.
     */
    override fun onResume() {
        super.onResume()
        checkThirdStatus()
        binding.logout.isVisible = UserSaved.isLogin()
        binding.cancellation.isVisible = UserSaved.isLogin()
    }

    /**
     * Wires each settings row. Rows that need an account go through withLogin, and rows that
     * change bindings branch on UserSaved.isThirdBind for their platform key ("weixin", "qq" or
     * "weibo").
     */
    private fun clickItem() {
        binding.logout.isVisible = UserSaved.isLogin()
        binding.logout.throttleClick {
            // Logging out only happens after the confirm dialog. It clears everything in
            // MMKVHelper's instance, reports the logout to TrackerManager and posts finish() 200
            // ms later on the logout view.
            DialogManager.showMessageDialog(
                this@SettingsActivity, toText(R.string.center_logout_confirm), positiveAction = {
                    MMKVHelper.getInstance().clear()
                    TrackerManager.getInstance().trackerLogout()
                    binding.logout.postDelayed(200) { finish() }
                })
        }
        binding.cancellation.isVisible = UserSaved.isLogin()
        // Account cancellation is gated by withLogin, so startCancellation is only reached through
        // that wrapper.
        binding.cancellation.throttleClick {
            withLogin(this@SettingsActivity) {
                startCancellation { }
            }
        }
        binding.accountSettingsRoot.throttleClick {
            withLogin(this@SettingsActivity) {
                startAccountSettings { }
            }
        }
        // Tapping the WeChat row unbinds when already bound and runs the third-party login
        // otherwise. The unbind request only starts after the dialog's positive action. Its
        // callback shows a toast, writes "0" for "weixin" through bindOrUnbind, relabels the row
        // as unbound and reports the change to StatisticsManager.
        binding.wxSettingsRoot.throttleClick {
            if (UserSaved.isThirdBind("weixin")) {
                DialogManager.showMessageDialog(
                    this@SettingsActivity,
                    toText(R.string.center_unbind_wechat_confirm),
                    positiveAction = {
                        DefaultApiRepository.getInstance()
                            .unBindThirdPartyInfo(this@SettingsActivity, "weixin") {
                                ToastUtils.showShort(R.string.center_txt_cancel_bind_success)
                                bindOrUnbind("weixin", "0")
                                binding.bindWX.setText(getString(R.string.center_unbind))
                                StatisticsManager.getInstance().trackerUserUpdate(
                                    listOf(AttModel.WX(getString(R.string.center_unbind)))
                                )
                            }
                    })
            } else {
                // Not bound yet: run the third-party login first. When a user is logged in, the
                // returned platform user id is bound to that account. Otherwise the id is passed
                // to the container screen as "openId". Nothing happens when the login does not
                // succeed.
                thirdLoginWithName(Wechat.NAME) { success, platform ->
                    if (!success) return@thirdLoginWithName
                    if (UserSaved.isLogin()) {
                        // Launched in lifecycleScope, so the bind request is cancelled if the
                        // activity is destroyed first. For each value the flow emits, the binding
                        // is stored as "1" and checkThirdStatus relabels the rows from UserSaved.
                        lifecycleScope.launch {
                            DefaultApiRepository.getInstance()
                                .bindThirdPartyInfo(this@SettingsActivity, platform.db.userId, "weixin")
                                .collect {
                                    bindOrUnbind("weixin", "1")
                                    checkThirdStatus()
                                    StatisticsManager.getInstance().trackerUserUpdate(
                                        listOf(AttModel.WX(getString(R.string.center_bind)))
                                    )
                                }
                        }
                    } else {
                        startContainer { withString("openId", platform.db.userId) }
                    }
                }
            }
        }
        // The QQ row is shown only when GlobalConfig.isAuthQQ is true. Its click handling follows
        // the WeChat flow with the "qq" key, QQ.NAME and the bindQQ label.
        binding.qqSettingsRoot.isVisible = GlobalConfig.getInstance().isAuthQQ
        binding.qqSettingsRoot.throttleClick {
            if (UserSaved.isThirdBind("qq")) {
                DialogManager.showMessageDialog(
                    this@SettingsActivity,
                    toText(R.string.center_unbind_qq_confirm),
                    positiveAction = {
                        DefaultApiRepository.getInstance()
                            .unBindThirdPartyInfo(this@SettingsActivity, "qq") {
                                ToastUtils.showShort(R.string.center_txt_cancel_bind_success)
                                bindOrUnbind("qq", "0")
                                binding.bindQQ.setText(getString(R.string.center_unbind))
                                StatisticsManager.getInstance().trackerUserUpdate(
                                    listOf(AttModel.QQ(getString(R.string.center_unbind)))
                                )
                            }
                    })
            } else {
                // Like WeChat: a failed login returns without doing anything. The platform user id
                // is either bound to the logged-in account or passed to the container screen as
                // "openId".
                thirdLoginWithName(QQ.NAME) { success, platform ->
                    if (!success) return@thirdLoginWithName
                    if (UserSaved.isLogin()) {
                        lifecycleScope.launch {
                            DefaultApiRepository.getInstance()
                                .bindThirdPartyInfo(this@SettingsActivity, platform.db.userId, "qq")
                                .collect {
                                    bindOrUnbind("qq", "1")
                                    checkThirdStatus()
                                    StatisticsManager.getInstance().trackerUserUpdate(
                                        listOf(AttModel.QQ(getString(R.string.center_bind)))
                                    )
                                }
                        }
                    } else {
                        startContainer { withString("openId", platform.db.userId) }
                    }
                }
            }
        }
        // The Weibo row is shown only when GlobalConfig.isAuthWeibo is true. It uses the same bind
        // and unbind flow with the "weibo" key and SinaWeibo.NAME.
        binding.wbSettingsRoot.isVisible = GlobalConfig.getInstance().isAuthWeibo
        binding.wbSettingsRoot.throttleClick {
            if (UserSaved.isThirdBind("weibo")) {
                DialogManager.showMessageDialog(
                    this@SettingsActivity,
                    toText(R.string.center_unbind_weibo_confirm),
                    positiveAction = {
                        DefaultApiRepository.getInstance()
                            .unBindThirdPartyInfo(this@SettingsActivity, "weibo") {
                                ToastUtils.showShort(R.string.center_txt_cancel_bind_success)
                                bindOrUnbind("weibo", "0")
                                binding.bindWB.setText(getString(R.string.center_unbind))
                                StatisticsManager.getInstance().trackerUserUpdate(
                                    listOf(AttModel.Weibo(getString(R.string.center_unbind)))
                                )
                            }
                    })
            } else {
                thirdLoginWithName(SinaWeibo.NAME) { success, platform ->
                    if (!success) return@thirdLoginWithName
                    if (UserSaved.isLogin()) {
                        lifecycleScope.launch {
                            DefaultApiRepository.getInstance()
                                .bindThirdPartyInfo(this@SettingsActivity, platform.db.userId, "weibo")
                                .collect {
                                    bindOrUnbind("weibo", "1")
                                    checkThirdStatus()
                                    StatisticsManager.getInstance().trackerUserUpdate(
                                        listOf(AttModel.Weibo(getString(R.string.center_bind)))
                                    )
                                }
                        }
                    } else {
                        startContainer { withString("openId", platform.db.userId) }
                    }
                }
            }
        }
        // Changing the phone number and the password both require login through withLogin before
        // their screens open.
        binding.changePhoneSettingsRoot.throttleClick {
            withLogin(this@SettingsActivity) {
                startChangePhone { }
            }
        }
        binding.passwordSettingsRoot.throttleClick {
            withLogin(this@SettingsActivity) {
                startUpdatePwd { }
            }
        }
        // The cache size is the combined size of the two image cache directories and the private
        // cache directory. It is measured only when clickItem runs, so it is not remeasured on
        // resume.
        val cacheSize = FileSizeUtils.getMultipleDirSize(
            StorageUtils.dataImageCachePath,
            StorageUtils.dataImageManagerDiskCachePath,
            StorageUtils.privateCachePath
        )
        binding.cacheSizeTv.text = cacheSize
        binding.cacheSettingsRoot.throttleClick {
            // The && short-circuits. If clearing privateCachePath fails, the two image directories
            // are not touched and the label and toast stay as they were. PictureFileUtils' cache
            // is cleared only when all three deletions succeed.
            if (FileUtils.deleteAllInDir(StorageUtils.privateCachePath)
                && FileUtils.deleteAllInDir(StorageUtils.dataImageCachePath)
                && FileUtils.deleteAllInDir(StorageUtils.dataImageManagerDiskCachePath)
            ) {
                PictureFileUtils.deleteAllCacheDirFile(this@SettingsActivity)
                // The label is set to "0B" directly rather than remeasured, matching the
                // directories that were just emptied.
                binding.cacheSizeTv.text = "0B"
                longToast(toText(R.string.center_clear_success))
            }
        }
        binding.aboutSettingsRoot.onClick {
            ActivityUtils.startActivity(AboutActivity::class.java)
        }
        // Long press on "about" opens the config page
        binding.aboutSettingsRoot.onLongClick { ActivityUtils.startActivity(ConfigActivity::class.java) }
        // The check is started before the observer is attached. The observer is tied to this
        // activity's lifecycle, so the text updates only while the activity is at least started.
        viewModel.checkUpdate()
        viewModel.checkUpdateLiveData.observe(this) {
            // The text is the update prompt string followed by "V" and the version, with a red
            // bullet whose two size values are both 14 in front of it.
            binding.tvUpdateVersion.text = SpanUtils().append(
                getString(R.string.center_update_new_version) + "V${it?.version}"
            ).setBullet(Color.RED, 14, 14).create()
        }
        // A tap queries the server directly instead of using the view model's result. Any error
        // thrown by the flow ends in the "no update" toast. onEach shows the same toast when
        // isAndroidToUpdate is null or false. filterNotNull drops only null items, so an item with
        // isAndroidToUpdate = false still shows the toast and is then passed to updateProgress.
        // collectLatest cancels a previous updateProgress block if a new value arrives.
        binding.updateSettingsRoot.throttleClick {
            lifecycleScope.launch {
                DefaultApiRepository.getInstance().getAppUpgrade()
                    .catch {
                        longToast(toText(R.string.str_upgrade_not_check_info))
                    }
                    .onEach {
                        if (it.isAndroidToUpdate == null || it.isAndroidToUpdate == false) {
                            longToast(toText(R.string.str_upgrade_not_check_info))
                        }
                    }
                    .filterNotNull()
                    .collectLatest {
                        UpgradeCompat.getInstance().updateProgress(this@SettingsActivity, it)
                    }
            }
        }
    }

    /**
     * Returns early when there is no user info or its thirdPartyInfo list is null or empty.
     * Otherwise each entry with isBinding true and openType "qq", "weixin" or "weibo" sets that
     * row to the bound text. Other entries are skipped. For example, [qq bound, weibo not bound]
     * relabels only bindQQ and leaves bindWB as it was.
     */
    private fun checkThirdStatus() {
        if (UserSaved.getUserInfo() == null
            || UserSaved.getUserInfo()?.thirdPartyInfo.isNullOrEmpty()
        )
            return
        UserSaved.getUserInfo()?.thirdPartyInfo?.let {
            for (user in it) {
                if (user.openType.equals("qq") && user.isBinding) {
                    binding.bindQQ.text = getString(R.string.center_bind)
                } else if (user.openType.equals("weixin") && user.isBinding) {
                    binding.bindWX.text = getString(R.string.center_bind)
                } else if (user.openType.equals("weibo") && user.isBinding) {
                    binding.bindWB.text = getString(R.string.center_bind)
                }
            }
        }
    }

    /**
     * Releases UpgradeCompat after the superclass teardown, so an update flow started from this
     * screen does not keep using it after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        UpgradeCompat.getInstance().release()
    }
}
