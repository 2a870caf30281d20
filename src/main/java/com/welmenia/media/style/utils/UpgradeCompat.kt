/*
 * Starts app-update downloads from an UpgradeModel. Each public entry point first checks that the
 * model asks for an Android update. It then builds a fresh DownloadBuilder through createEngine.
 * It adjusts dialog and silence flags depending on whether the upgrade is forced, and executes the
 * mission. One lazily created shared instance is reached through getInstance or the instance
 * property. release cancels every mission on the shared AllenVersionChecker.
 */
package com.welmenia.media.style.utils

import android.content.Context
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.ui.dialog.UpgradeDownloadingDialogListener
import com.welmenia.media.style.ui.dialog.UpgradeVersionDialogListener
import com.welmenia.media.update.AllenVersionChecker
import com.welmenia.media.update.builder.DownloadBuilder
import com.welmenia.media.update.builder.UIData
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.StorageUtils

class UpgradeCompat private constructor() {
    companion object {
        /** The same singleton, read as a property from Kotlin. */
        val instance: UpgradeCompat
            @JvmName("instance") get() = getInstance()

        /**
         * Volatile so that a thread seeing a non-null value outside the lock also sees the fully
         * constructed object.
         */
        @Volatile
        private var sInstance: UpgradeCompat? = null

        @JvmStatic
        fun getInstance() = sInstance ?: synchronized(this) {
            sInstance ?: UpgradeCompat().also { sInstance = it }
        }
    }

    /**
     * Builds the download shared by all three update modes, with new version and downloading
     * dialog listeners bound to this model on every call.
     */
    private fun createEngine(upgradeInfo: UpgradeModel): DownloadBuilder {
        val uiData = UIData.create().apply {
            // The localized new-version text is joined to "V" plus the version, so version 2.1
            // yields that text followed by V2.1.
            setTitle(toText(R.string.txt_new_vision) + "V${upgradeInfo.version}")
            // The APK URL is passed through PathUtils.absolutePath before it is handed to the
            // downloader.
            setDownloadUrl(PathUtils.absolutePath(upgradeInfo.apkUrl))
            setContent(upgradeInfo.content)
        }
        return AllenVersionChecker.getInstance()
            .downloadOnly(uiData)
            .setCustomVersionDialogListener(UpgradeVersionDialogListener(upgradeInfo))
            .setCustomDownloadingDialogListener(UpgradeDownloadingDialogListener(upgradeInfo))
            .setShowDownloadFailDialog(true)
            .setDownloadAPKPath(StorageUtils.getPrivateFilesDownloadsPath())
    }

    fun updateApk(context: Context, upgradeInfo: UpgradeModel) {
        // Anything but true for isAndroidToUpdate means no mission is built or started.
        if (upgradeInfo.isAndroidToUpdate == true) {
            createEngine(upgradeInfo)
                .apply {
                    // This forced branch is identical in all three update methods: the downloading
                    // dialog is shown and an empty force-update listener is set.
                    if (upgradeInfo.isForcedUpgrade) {
                        setShowDownloadingDialog(true)
                        setForceUpdateListener {}
                    } else {
                        // In the optional case this mode alone turns off silent download, leaving
                        // the prompt flow in place.
                        setSilentDownload(false)
                        setShowDownloadingDialog(false)
                    }
                }
                .setShowNotification(true)
                .setReadyDownloadCommitClickListener {
                    // Shown when the user confirms the download, telling them progress appears in
                    // the notification bar and that installation follows automatically.
                    longToast("如果开启了通知栏权限，将会在通知栏显示下载进度，下载完将将自动安装。")
                }
                .executeMission(context)
        }
    }

    fun updateSilent(context: Context, upgradeInfo: UpgradeModel) {
        if (upgradeInfo.isAndroidToUpdate == true) {
            createEngine(upgradeInfo)
                .apply {
                    if (upgradeInfo.isForcedUpgrade) {
                        setShowDownloadingDialog(true)
                        setForceUpdateListener {}
                    } else {
                        // Silent download with no downloading dialog, unlike updateProgress, which
                        // shows one.
                        setSilentDownload(true)
                        setShowDownloadingDialog(false)
                    }
                }
                .setShowNotification(true)
                .executeMission(context)
        }
    }

    fun updateProgress(context: Context, upgradeInfo: UpgradeModel) {
        if (upgradeInfo.isAndroidToUpdate == true) {
            createEngine(upgradeInfo)
                .apply {
                    if (upgradeInfo.isForcedUpgrade) {
                        setShowDownloadingDialog(true)
                        setForceUpdateListener {}
                    } else {
                        setSilentDownload(true)
                        setShowDownloadingDialog(true)
                    }
                }
                .setShowNotification(true)
                .executeMission(context)
        }
    }

    fun release() {
        // Cancels every mission on the shared checker, not only those started through this class.
        AllenVersionChecker.getInstance().cancelAllMission()
    }
}
