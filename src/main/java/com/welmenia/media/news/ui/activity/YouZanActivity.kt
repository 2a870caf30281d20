/*
 * Shows a Youzan page in a web view and links its login requests to the app's saved user. onCreate
 * starts collecting the view model's state. Only when the SDK is ready does it add a geolocation
 * prompt, subscribe the event handlers and load url. An auth event either calls yzLogin at once or
 * goes through viewModel.youZanLogin, and the Success state from that call comes back through
 * YouZanStateCollector to yzLogin.
 */
package com.welmenia.media.news.ui.activity

import android.content.Context
import android.os.Bundle
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityYouZanBinding
import com.welmenia.media.news.viewmodels.YouZanViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.YzLoginCallback
import com.youzan.androidsdk.event.AbsAuthEvent
import kotlinx.coroutines.launch

@PageWhitelist
class YouZanActivity : BaseActivity(R.layout.news_activity_you_zan) {

    private val binding by viewBinding<NewsActivityYouZanBinding>()

    private val viewModel: YouZanViewModel by viewModels()

    /**
     * This is read only in onCreate, so it must be set before then; if it is null, nothing is
     * loaded.
     */
    @JvmField
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Collection runs in lifecycleScope, so it ends with the activity, and it starts even when
        // the SDK is not ready.
        lifecycleScope.launch { viewModel.state.collect(YouZanStateCollector(this@YouZanActivity)) }
        // If the SDK is not ready, no client, subscriptions or URL are set and the web view stays
        // empty.
        if (YouzanSDK.isReady()) {
            binding.youZan.webChromeClient = object : WebChromeClient() {

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    XPopup.Builder(this@YouZanActivity)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asConfirm(null, "允许获取您的地理位置信息吗？", "不允许", "允许", {
                            // Arguments are origin, allow and retain: accepting grants the
                            // permission and keeps the choice, while refusing passes false for
                            // both.
                            callback?.invoke(origin, true, true)
                        }, {
                            callback?.invoke(origin, false, false)
                        }, false)
                        .show()
                }
            }
            binding.youZan.subscribe(YouZanEvent())
            binding.youZan.subscribe(object : AbsAuthEvent() {

                override fun call(context: Context?, needLogin: Boolean) {
                    // With needLogin true, yzLogin waits until the view model's state reaches
                    // Success; otherwise it runs immediately.
                    if (needLogin) {
                        viewModel.youZanLogin()
                    } else {
                        yzLogin()
                    }
                }
            })
            url?.also(binding.youZan::loadUrl)
        }
    }

    internal fun yzLogin() {
        LogUtils.dTag("EGG_MAN", PathUtils.absolutePath(UserSaved.getAvatarOrNull()))
        // Uses the saved user id, the absolute avatar path and the nickname; the avatar and
        // nickname may be null.
        YouzanSDK.yzlogin(
            UserSaved.userId,
            PathUtils.absolutePath(UserSaved.getAvatarOrNull()),
            "",
            UserSaved.getNickNameOrNull(), "",
            object : YzLoginCallback {

                override fun onSuccess(data: YouzanToken) {
                    // Posting runs sync on the web view's UI thread, whichever thread delivers the
                    // callback.
                    binding.youZan.post { binding.youZan.sync(data) }
                }

                override fun onFail(message: String?) {}
            })
    }

    override fun onBackPressed() {
        // Back first steps through the web view's history, and the activity closes only when there
        // is no earlier page.
        if (binding.youZan.canGoBack()) {
            binding.youZan.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
