/*
 * Runs the app's launch sequence: it plays a splash GIF once, checks that the user has agreed to
 * the agreement, shows a guide and/or a splash ad, and finally opens the main screen. If the GIF
 * cannot load, the agreement check starts at once. A first-time user sees the install agreement
 * dialog, then the guide, then the ad. A returning user instead gets a protocol update check from
 * the view model, which may ask for agreement again before the ad. Every ad outcome goes to
 * jumpMain, and a process-wide lifecycle observer uses the shared isForeground and shouldStartMain
 * flags to run jumpMain again when the app returns to the foreground.
 */
package com.welmenia.media.main.ui.activitys

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityLauncherBinding
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.main.ui.launcher.SplashAd
import com.welmenia.media.main.ui.launcher.SplashAdListener
import com.welmenia.media.main.ui.launcher.SplashGuide
import com.welmenia.media.main.ui.launcher.TokenTask
import com.welmenia.media.main.viewmodels.LauncherViewModel
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.ui.dialog.agreement.AgreementAgainDialog
import com.welmenia.media.style.ui.dialog.agreement.AgreementDialog
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.TenantOwner
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable

class LauncherActivity : BaseActivity(R.layout.main_activity_launcher), CancelAdapt, AnimationListener,SplashAdListener {

    private val binding by viewBinding<MainActivityLauncherBinding>()
    private var mGifDrawable: GifDrawable? = null
    /**
     * Set to true only inside the token refresh callback in jumpMain; the foreground observer
     * reads it to decide whether to call jumpMain again.
     */
    private var shouldStartMain = false
    private var splashAd: SplashAd? = null
    private var splashGuide: SplashGuide? = null
    private val viewModel: LauncherViewModel by viewModels()

    /**
     * Starts true and is cleared by onBackground; onForeground sets it back before calling
     * jumpMain, so each background-to-foreground cycle triggers at most one extra jump.
     */
    private var isForeground = true
    private val globalObserver = object : GlobalLifecycleObserver() {
        override fun onForeground() {
            if (!isForeground && shouldStartMain) {
                isForeground = true
                jumpMain()
            }
        }

        override fun onBackground() {
            isForeground = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 透明状态栏
        ImmersionBar.with(this).run{
            transparentStatusBar()
            init()
        }

        setSystemPadding(binding.controlView)
        try {
            // The drawable is looked up by name at runtime, so a failed lookup or decode throws
            // into the catch branch, which skips the animation and goes straight to the agreement
            // flow.
            mGifDrawable = GifDrawable(resources, ResourceUtils.getDrawableIdByName(ANIM_SPLASH_NAME))
            // Turns a null drawable into an exception, so it takes the same catch path.
            checkNotNull(mGifDrawable) { "GifDrawable is null." }
            binding.gifImageView.setImageDrawable(mGifDrawable)
            // A loop count of 1 makes the GIF play once, so onAnimationCompleted starts the
            // agreement flow once.
            mGifDrawable?.loopCount = 1
            mGifDrawable?.addAnimationListener(this)
        } catch (e: Exception) {
            // 启屏动画加载失败时直接进入隐私协议流程
            showPrivacySentry()
        }
        // Registered on the process lifecycle, not this activity's, so it must be removed in
        // onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(globalObserver)
    }

    override fun onAnimationCompleted(loopNumber: Int) {
        showPrivacySentry()
        // Removing the listener stops any later completion callback from opening the dialogs
        // again.
        mGifDrawable?.removeAnimationListener(this)
    }

    private fun showPrivacySentry() {
        // show privacy
        if (TenantOwner.instance.isAgreement.not()) {
            showInstallPrivacy()
        } else {
            // The suspend protocol check runs in lifecycleScope, so it is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                val protocol = viewModel.protocolUpdate()
                if (protocol.needUpgrade) {
                    // If protocol details are missing, the URL and title fall back to empty
                    // strings.
                    val protocolUrl = protocol.protocol?.url ?: ""
                    val protocolTitle = protocol.protocol?.name ?: ""
                    AgreementDialog.show(this@LauncherActivity, protocolUrl, protocolTitle) { result ->
                        if (result) {
                            TenantOwner.instance.isAgreement = true
                            MMKVHelper.instance.setAgreementVersion(protocol.protocol?.version!!)
                            showSplashAd()
                        } else {
                            TenantOwner.instance.isAgreement = false
                            exitApp()
                        }
                    }
                } else {
                    showSplashAd()
                }
            }
        }
    }

    /**
     * Declining opens a second-chance dialog. Agreeing there reopens this dialog, and declining
     * again clears the agreement flag and exits, so the user loops until they agree or quit.
     */
    private fun showInstallPrivacy(): Unit = AgreementDialog.show(
        this@LauncherActivity,
        protocolUrl = Protocol.getUrlByType(4),
        title = toText(R.string.txt_welcome) + AppUtils.getAppName()
    ) { isAgree ->
        if (isAgree) {
            TenantOwner.instance.isAgreement = true
            updatePrivacyShow()
            // Only the first-consent path shows the guide; returning users go straight to the ad.
            showGuide()
        } else {
            AgreementAgainDialog.show(this@LauncherActivity) { isAgainAgree ->
                if (isAgainAgree) {
                    showInstallPrivacy()
                } else {
                    TenantOwner.instance.isAgreement = false
                    exitApp()
                }
            }
        }
    }

    private fun showGuide() {
        SplashGuide(binding.banner, object : SplashGuide.GuideListener {
            override fun onGuideShown() {
                // 引导页展示事件
                binding.banner.isVisible = true
            }

            override fun onGuideNext() {
                // 引导页完成事件
                showSplashAd()
            }
        }).apply {
            // Holding a reference keeps the guide for the activity's lifetime; it is dropped in
            // onDestroy.
            splashGuide = this
        }.start()
    }

    private fun showSplashAd() {
        SplashAd(
            activity = this,
            viewModel = viewModel,
            listener = this,
            banner = binding.banner,
            skipView = binding.skipView,
            jumpAdInfoView = binding.jumpAdInfo,
            adMarkView = binding.adMarkView
        ).run {
            // Holding a reference keeps the ad for the activity's lifetime; it is dropped in
            // onDestroy.
            splashAd = this
            startAd()
        }
    }

    override fun onSplashAdShown() {
        binding.apply {
            skipView.isVisible = true
            banner.isVisible = true
            jumpAdInfo.isVisible = true
        }
    }

    /**
     * The loaded, failed and closed events all call jumpMain with no ad; only a click passes the
     * ad item along.
     */
    override fun onSplashAdLoaded() {
        jumpMain()
    }

    override fun onSplashAdFailedToLoad() {
        jumpMain()
    }

    override fun onSplashAdClosed() {
        jumpMain()
    }

    override fun onSplashAdClicked(ad: AdItem) {
        jumpMain(ad)
    }

    /**
     * Without agreement, this restarts the agreement flow instead of navigating. Otherwise it
     * waits for the token refresh. An ad with jumpType "1" is passed to main as the serializable
     * extra "ad". Any other type, for example "2", starts main and then opens details from here.
     */
    private fun  jumpMain(ad: AdItem? = null) {
        if (TenantOwner.instance.isAgreement){
            TokenTask().refreshToken {
                shouldStartMain = true
                ad?.also {
                    if (it.jumpType == "1") {
                        startMain { withSerializable("ad", it) }
                    } else {
                        startMain { }
                        // 其他跳转类型进入首页后再打开详情
                        it.run { startDetails(jumpType, jumpContentType, jumpId, jumpUrl, name, context = this@LauncherActivity) }
                    }
                } ?: run { startMain { } }
                // Finishing takes the launcher off the back stack; the transition has no enter
                // animation and fades this screen out.
                finish()
                overridePendingTransition(0, R.anim.fade_out)
            }
        } else {
            showPrivacySentry()
        }
    }

    private fun updatePrivacyShow() = LazyInitializer.updatePrivacyShow(this)

    /**
     * The app exits 500 ms later on the UI thread rather than immediately.
     */
    private fun exitApp(): Unit = runOnUIThread(500) { AppUtils.exitApp() }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(globalObserver)
        splashAd = null
        splashGuide = null
    }

    /**
     * Back and Home key events are consumed by returning true, so they cannot close the launcher
     * during the sequence.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) true
        else super.onKeyDown(keyCode, event)


    companion object {
        /* 启屏画面名 */
        private const val ANIM_SPLASH_NAME = "ic_launch_anim"

    }
}
