/*
 * Builds the share menus, shows the share dialogs and sends content to platforms through ShareSDK.
 * Each entry point builds a SharePlatform list starting with getShareCommonItems and turns it into
 * ThirdPartyBuilder items for a dialog or RecyclerView. On a tap it rebuilds the same list to map
 * the index back to a platform. Copy and Download are handled locally; other types go to share,
 * which builds ShareParams from the shareType and reports the outcome through a callback. The
 * content share flows then add points, raise the share count and record tracking, but only when
 * that outcome is a success.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.drake.net.utils.scope
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.R
import com.welmenia.media.style.api.Api
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.extensions.tenantStatus
import com.welmenia.media.style.model.ShareConfigModel
import com.welmenia.media.style.utils.DownloadToPicturesUtils
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.PathUtils

/**
 * WeChat friends and Moments are always indexes 0 and 1, and each type string is later passed to
 * ShareSDK.getPlatform. With QQ off and Weibo on, the list is Wechat, WechatMoments, SinaWeibo, so
 * index 2 is Weibo.
 */
private fun getShareCommonItems(): MutableList<SharePlatform> {
    val items = mutableListOf<SharePlatform>()
    items.add(SharePlatform(R.mipmap.icon_share_wx, toText(R.string.weixin_friends), "Wechat"))
    items.add(
        SharePlatform(
            R.mipmap.icon_share_pyq,
            toText(R.string.weixin_pyq),
            "WechatMoments"
        )
    )
    // QQ and Weibo are only offered when the app is authorised for them, so list length and
    // indexes depend on GlobalConfig.
    if (GlobalConfig.instance.isAuthQQ) {
        items.add(
            SharePlatform(R.mipmap.icon_share_qq, toText(R.string.qq_friends), "QQ")
        )
    }
    if (GlobalConfig.instance.isAuthWeibo) {
        items.add(
            SharePlatform(R.mipmap.icon_share_wb, toText(R.string.sina_weibo), "SinaWeibo")
        )
    }
    return items
}

/**
 * 通用分享
 */
private fun getShareItems(): MutableList<SharePlatform> {
    // Copy goes after the optional platforms, so its index is 2, 3 or 4, depending on how many of
    // QQ and Weibo are enabled.
    val items = getShareCommonItems()
    items.add(
        SharePlatform(
            R.mipmap.icon_share_copy_link,
            toText(R.string.str_share_copy_link),
            "Copy"
        )
    )
    return items
}

/**
 * 海报分享
 */
private fun getSharePosterItems(): MutableList<SharePlatform> {
    // Download and Copy are always the last two entries, after whichever platforms are enabled.
    val items = getShareCommonItems()
    items.add(
        SharePlatform(
            R.mipmap.icon_share_save_pic,
            toText(R.string.str_download_image),
            "Download"
        )
    )
    items.add(
        SharePlatform(
            R.mipmap.icon_share_copy_link,
            toText(R.string.str_share_copy_link),
            "Copy"
        )
    )
    return items
}

/**
 * 截屏长图分享
 */
private fun getShareSnapshotItems(): MutableList<SharePlatform> {
    // Unlike the poster menu there is no Copy entry; Download is always last.
    val items = getShareCommonItems()
    items.add(
        SharePlatform(
            R.mipmap.icon_share_save_pic,
            toText(R.string.str_download_image),
            "Download"
        )
    )
    return items
}

/**
 * 屏蔽/拉黑
 */
private fun getShareShieldItems() = arrayListOf<SharePlatform>().apply {
    // Shield is index 0 and Black is index 1, matching the index ShareDialog reports for its
    // second row.
    add(SharePlatform(R.mipmap.icon_com_shield, toText(R.string.txt_block), "Shield"))
    add(
        SharePlatform(
            R.mipmap.icon_com_pull_black,
            toText(R.string.txt_blacklist),
            "Black"
        )
    )
}

/**
 * 将分享平台绑定到RecyclerView
 */
fun RecyclerView.bindShareView(isDark: Boolean, shareItemCallback: (SharePlatform) -> Unit) {
    // Only the common platforms are shown, without Copy. The callback just hands over the tapped
    // platform and leaves sharing to the caller. Dark mode uses the main text colour, otherwise
    // white.
    val items =
        getShareCommonItems().map { ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title) }
    ThirdPartyBuilder.Builder()
        .add(items)
        .textColor((if (isDark) R.color.app_main_text_color_90 else R.color.white).toColorInt())
        .build()
        .buildInPageRecyclerView(this) {
            // Indexes are looked up again in a freshly built list of the same order; this relies
            // on the QQ and Weibo flags not changing while the view is shown.
            shareItemCallback.invoke(getShareCommonItems()[it])
        }
}

/**
 * 根据传过来的图片路径做分享
 */
fun shareImagePath(
    imagePath: String?,
    sharePlatform: SharePlatform,
    action: ((Boolean) -> Unit)? = null
) {
    // An empty path shows the invalid-link toast and returns without calling action, so a caller
    // waiting on it gets no result.
    if (imagePath.isNullOrEmpty()) {
        ToastUtils.showLong(toText(R.string.str_share_link_invalid))
        return
    }
    // The path goes into a 680 share model. The platform argument of share's callback is dropped,
    // and only the result is passed on.
    share(sharePlatform, ShareModel.createImagePathShareModel(imagePath)) { result, _ ->
        action?.invoke(result)
    }
}

/**
 * 把本地图片分享到微信好友、朋友圈、QQ；isDelete 时分享结束后删除图片
 */
fun shareImageToWechat(imagePath: String, isDelete: Boolean) = shareImageTo(SharePlatformType.SHARE_WX, imagePath, isDelete)

fun shareImageToWechatMoment(imagePath: String, isDelete: Boolean) = shareImageTo(SharePlatformType.SHARE_PYQ, imagePath, isDelete)

fun shareImageToQQ(imagePath: String, isDelete: Boolean) = shareImageTo(SharePlatformType.SHARE_QQ, imagePath, isDelete)

private fun shareImageTo(type: String, imagePath: String, isDelete: Boolean) {
    // If the type is not among the enabled common platforms, for example QQ while isAuthQQ is off,
    // nothing is shared and nothing is deleted.
    val sharePlatform = getShareCommonItems().firstOrNull { it.type == type } ?: return
    shareImagePath(imagePath, sharePlatform) {
        // Deletion happens inside the result callback, so it runs after both success and failure,
        // but only when share reports an outcome. The delete result is ignored.
        if (isDelete) java.io.File(imagePath).delete()
    }
}

/**
 * 分享海报
 */
fun sharePoster(context: Context, imageUrl: String?) {
    val items =
        getSharePosterItems().map { ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title) }
    // The menu items are built before this check, but nothing is shown when the URL is null or
    // empty.
    if (imageUrl.isNullOrEmpty()) {
        ToastUtils.showLong(toText(R.string.str_share_link_invalid))
        return
    }
    // The callback gives an index into items; Download and Copy are handled locally and never
    // reach the ShareSDK platform.
    SharePosterDialog.show(context, items, imageUrl) {
        // shareData is made on every tap, even for Download and Copy, which do not use it.
        val shareData = ShareModel.createImageUrlShareModel(imageUrl)
        // With QQ and Weibo both enabled, index 4 is Download and index 5 is Copy; with neither
        // enabled, they are 2 and 3.
        val sharePlatform = getSharePosterItems()[it]
        when (sharePlatform.type) {
            "Download" -> {
                DownloadToPicturesUtils.download2Pictures(context.getActivity(), imageUrl)
                // The same poster-share click is recorded in every branch.
                StatisticsManager.instance.trackerClick("海报分享")
            }
            "Copy" -> {
                // The image URL itself is copied as the link.
                shareCopyLink(imageUrl)
                StatisticsManager.instance.trackerClick("海报分享")
            }
            else -> {
                // Platform shares record the poster click from share's callback whatever the
                // outcome, so it is skipped when share returns before any outcome.
                share(sharePlatform, shareData) { _, _ ->
                    StatisticsManager.instance.trackerClick("海报分享")
                }
            }
        }
    }
}

/**
 * 分享截屏
 */
fun shareSnapshot(activity: FragmentActivity, snapBitmap: Bitmap, qrBitmap: Bitmap) {
    // The snapshot menu is the common platforms plus Download, and indexes are rebuilt on tap from
    // the same list.
    val items = getShareSnapshotItems().map {
        ThirdPartyBuilder.Item(
            it.iconId.toDrawable(),
            it.title
        )
    }
    // The dialog supplies the saved file path for platform shares and the bitmap for saving to the
    // album.
    ShareSnapshotDialog.show(activity, items, snapBitmap, qrBitmap) { index, imagePath, bitmap ->
        val shareData = ShareModel.createImagePathShareModel(imagePath)
        val sharePlatform = getShareSnapshotItems()[index]
        // Platforms share the file at imagePath as a 680 model, while Download saves the bitmap to
        // the album instead of using the path.
        when (sharePlatform.type) {
            "Download" -> {
                DownloadToPicturesUtils.saveBitmap2Album(activity, bitmap)
                StatisticsManager.instance.trackerClick("海报分享")
            }
            else -> {
                share(sharePlatform, shareData) { _, _ ->
                    StatisticsManager.instance.trackerClick("海报分享")
                }
            }
        }
    }
}

/**
 * 根据传过来的数据做分享，在视频分享扩展
 */
fun thirdShareVideoForId(
    context: Context,
    contentId: String?,
    shareData: ShareModel?,
    contentType: Int? = null,
    action: (Boolean) -> Unit
) {
    // When tenantStatus is true, sharing is blocked before any check or dialog.
    if (tenantStatus()) {
        // The blocked message is shown, and neither the dialog nor action is reached.
        toast(toText(R.string.can_not_share))
        return
    }
    // The link is checked before the dialog opens here, while thirdShareForId checks it only after
    // a share item is tapped.
    if (shareData?.shareUrl.isNullOrEmpty()) {
        ToastUtils.showLong(toText(R.string.str_share_link_invalid))
        return
    }
    // The video menu is the general list with Copy last and no shield row.
    val items = getShareItems().map { ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title) }
    ShareVideoDialog.show(context, items) { index ->
        val sharePlatform = getShareItems()[index]
        when (sharePlatform.type) {
            "Copy" -> {
                shareCopyLink(shareData?.shareUrl)
                // Copy counts as a share for tracking but adds no points or share count, and
                // action is not called.
                trackerShareOnSuccess(contentId, contentType, shareData?.shareTitle)
            }
            else -> {
                // action gets the raw outcome first, true or false; the points, share count and
                // tracking that follow run only on true.
                share(sharePlatform, shareData) { isShare, _ ->
                    action.invoke(isShare)
                    if (isShare) {
                        // increaseNumberShare sends nothing for a null or empty contentId, but
                        // tracking still runs, with an empty id.
                        IntegralManager.addIntegralShare(context, contentId)
                        increaseNumberShare(contentId)
                        // Passing the platform type makes this a platform share in tracking and
                        // adds the forward click with that type as its channel.
                        trackerShareOnSuccess(
                            contentId,
                            contentType,
                            shareData?.shareTitle,
                            sharePlatform.type
                        )
                    }
                }
            }
        }
    }
}

/**
 * 根据传过来的数据做分享/屏蔽
 * @param contentId 内容id
 * @param shareData 分享数据
 * @param isShield 是不是需要显示屏蔽
 * @param action 分享（屏蔽拉黑）操作
 */
fun thirdShareForId(
    context: Context,
    contentId: String?,
    shareData: ShareModel?,
    isShield: Boolean = false,
    contentType: Int? = null,
    action: ((Boolean, SharePlatform) -> Unit)? = null
) {
    // Same tenant block as the video share: a toast and a return before any dialog.
    if (tenantStatus()) {
        toast(toText(R.string.can_not_share))
        return
    }
    val items = getShareItems().map { ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title) }
    // With isShield false the shield list is empty, so ShareDialog hides that row and pos 1 cannot
    // occur.
    val shieldItems = if (isShield) {
        getShareShieldItems().map { ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title) }
    } else {
        emptyList()
    }

    // pos 0 is the share row and pos 1 the shield row; index is relative to the row.
    ShareDialog.show(context, items, shieldItems) { pos, index ->
        if (pos == 0) {
            // A missing link only blocks sharing; the shield row still works without one.
            if (shareData?.shareUrl.isNullOrEmpty()) {
                ToastUtils.showLong(toText(R.string.str_share_link_invalid))
                // return@show leaves only this tap handler; the dialog has already been dismissed
                // by then.
                return@show
            }
            // With both flags on, index 4 is Copy, and 0 to 3 are WeChat, Moments, QQ and Weibo.
            val sharePlatform = getShareItems()[index]
            when (sharePlatform.type) {
                "Copy" -> {
                    shareCopyLink(shareData?.shareUrl)
                    // Without a platform name, trackerShareOnSuccess skips the forward click for
                    // this copy.
                    trackerShareOnSuccess(contentId, contentType, shareData?.shareTitle)
                }
                else -> {
                    // share's callback hands back the same SharePlatform it was given, so action
                    // receives the tapped entry with the raw result.
                    share(sharePlatform, shareData) { isShare, _ ->
                        action?.invoke(isShare, sharePlatform)
                        if (isShare) {
                            // Same success bookkeeping as the video share, in the same order.
                            IntegralManager.addIntegralShare(context, contentId)
                            increaseNumberShare(contentId)
                            trackerShareOnSuccess(
                                contentId,
                                contentType,
                                shareData?.shareTitle,
                                sharePlatform.type
                            )
                        }
                    }
                }
            }
        } else if (pos == 1) {
            // Shield and blacklist go to the caller with false, because no share took place.
            action?.invoke(false, getShareShieldItems()[index])
        }
    }
}

/**
 * 分享
 */
private fun share(
    sharePlatform: SharePlatform,
    shareData: ShareModel?,
    action: (Boolean, SharePlatform) -> Unit
) {
    // A null model returns at once, before any callback, so the caller's action and any tracking
    // in it never run.
    if (shareData == null) {
        return
    }
    // Runs in a coroutine scope so the share-config request can be awaited; the trailing catch
    // swallows any failure, so a thrown error gives no callback and no toast.
    scope {
        // The platform is looked up by the entry's type string, for example Wechat or QQ.
        val sp = ShareSDK.getPlatform(sharePlatform.type)
        var shareParams: Platform.ShareParams? = null
        // Only the three shareType values handled here build params; any other value leaves
        // shareParams null, and it is still passed to the platform's share call.
        when (shareData.shareType) {
            // Local image file: only the path is set, with no title, link or text.
            680 -> {
                shareParams = Platform.ShareParams().apply {
                    imagePath = shareData.shareImagePath
                    shareType = Platform.SHARE_IMAGE
                }
            }
            // Remote image: only the image URL is set, with no title, link or text.
            749 -> {
                shareParams = Platform.ShareParams()
                shareParams.imageUrl = shareData.shareImageUrl
                shareParams.shareType = Platform.SHARE_IMAGE
            }
            // Web page share. A server share config, when present and successful, decides which
            // text and image are used; title and link always come from shareData.
            837 -> {
                try {
                    var shareConfigModel: ShareConfigModel? = null
                    // A failed response or null data leaves shareConfigModel null, which falls
                    // back to the plain content-based params below.
                    val res = Get<BaseModel<ShareConfigModel>>(Api.shareConfig).await()
                    // Both a success flag and non-null data are needed; if either is missing,
                    // there is no config.
                    if (res.isSuccess && res.data != null) {
                        shareConfigModel = res.data
                    }
                    if (shareConfigModel == null) {
                        shareParams = Platform.ShareParams().apply {
                            // A null title is sent as an empty string.
                            title = shareData.shareTitle ?: ""
                            // An empty or null description falls back to the app name, so the text
                            // is never empty.
                            text = shareData.shareDescription.let {
                                if (it.isNullOrEmpty()) {
                                    AppUtils.getAppName()
                                } else {
                                    it
                                }
                            }
                            // An empty image URL falls back to the app icon as bitmap data, so a
                            // web share always carries an image.
                            if (shareData.shareImageUrl.isNullOrEmpty()) {
                                imageData = ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                            } else {
                                // Image and link paths go through PathUtils.absolutePath, the same
                                // form shareCopyLink copies.
                                imageUrl = PathUtils.absolutePath(shareData.shareImageUrl)
                            }
                            // url and titleUrl both get the same absolute link.
                            url = PathUtils.absolutePath(shareData.shareUrl)
                            shareType = Platform.SHARE_WEBPAGE
                            titleUrl = PathUtils.absolutePath(shareData.shareUrl)
                        }
                    } else {
                        shareParams = Platform.ShareParams()
                        shareParams.title = shareData.shareTitle ?: ""
                        // With isUseContentText the content description is used, otherwise the
                        // configured shareContent; either may be empty, which the next check
                        // covers.
                        shareParams.text = if (shareConfigModel.isUseContentText) {
                            // With isUseContentText on and a null description, text becomes ""
                            // here and then the app name below.
                            shareData.shareDescription ?: ""
                        } else {
                            shareConfigModel.shareContent
                        }
                        if (shareParams.text.isNullOrEmpty()) {
                            shareParams.text = AppUtils.getAppName()
                        }

                        // isUseContentImage picks between the content image and the configured
                        // one; either falls back to the app icon when missing.
                        if (shareConfigModel.isUseContentImage) {
                            if (shareData.shareImageUrl.isNullOrEmpty()) {
                                shareParams.imageData = ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                            } else {
                                shareParams.imageUrl = PathUtils.absolutePath(shareData.shareImageUrl)
                            }
                        } else {
                            // The configured image uses isNullOrBlank, unlike the content image,
                            // so a whitespace-only URL also falls back to the app icon.
                            if (shareConfigModel.shareImageUrl.isNullOrBlank()) {
                                shareParams.imageData = ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                            } else {
                                shareParams.imageUrl = PathUtils.absolutePath(shareConfigModel.shareImageUrl)
                            }
                        }
                        // Title, link and share type are set the same way, whichever text and
                        // image were chosen.
                        shareParams.url = PathUtils.absolutePath(shareData.shareUrl)
                        shareParams.shareType = Platform.SHARE_WEBPAGE
                        shareParams.titleUrl = PathUtils.absolutePath(shareData.shareUrl)
                    }
                } catch (e: Throwable) {
                    // Any exception thrown while awaiting the config or building params lands
                    // here. It rebuilds the same content-based params as the no-config branch, so
                    // a failed request still shares the page.
                    shareParams = Platform.ShareParams()
                    shareParams.title = shareData.shareTitle ?: ""
                    shareParams.text = shareData.shareDescription.let {
                        if (it.isNullOrEmpty()) {
                            AppUtils.getAppName()
                        } else {
                            it
                        }
                    }
                    if (shareData.shareImageUrl.isNullOrEmpty()) {
                        shareParams.imageData = ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                    } else {
                        shareParams.imageUrl = PathUtils.absolutePath(shareData.shareImageUrl)
                    }
                    shareParams.url = PathUtils.absolutePath(shareData.shareUrl)
                    shareParams.shareType = Platform.SHARE_WEBPAGE
                    shareParams.titleUrl = PathUtils.absolutePath(shareData.shareUrl)
                }
            }
        }
        // Every outcome reports back through action: true only on onComplete, false on error or
        // cancel. Callers count points, share counts and tracking only on true.
        sp.platformActionListener = object : PlatformActionListener {
            // Each callback shows its own toast before reporting, so the user sees success,
            // failure or cancel whatever the caller does.
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                toast(toText(R.string.txt_success_share))
                action.invoke(true, sharePlatform)
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                toast(toText(R.string.txt_failed_share))
                // A throwable without a message is logged as the text null.
                LogUtils.e(throwable.message.toString())
                action.invoke(false, sharePlatform)
            }

            override fun onCancel(platform: Platform, i: Int) {
                // Cancel reports false just as an error does, so callers cannot tell the two
                // apart.
                toast(toText(R.string.txt_cancel_share))
                action.invoke(false, sharePlatform)
            }
        }
        // The listener must be set before share is called, or the result callbacks would be lost.
        sp.share(shareParams)
    }.catch { }
}

/**
 * 增加分享量
 */
fun increaseNumberShare(contentId: String?) {
    // Null or empty ids are skipped so no request is sent without a content id.
    if (contentId.isNullOrEmpty()) {
        return
    }
    // The call's result is not used here.
    DefaultApiRepository.instance.addShareCount(contentId)
}

/**
 * 分享成功统计打点
 */
fun trackerShareOnSuccess(
    contentId: String? = null,
    contentType: Int? = null,
    shareTitle: String? = null,
    platformName: String? = null
) {
    // Both trackers receive empty strings in place of a null id or title. TrackerManager gets the
    // V2 share and source types, and Tracker2Manager gets the V1 share type.
    TrackerManager.instance.trackerShare(
        contentId ?: "",
        shareTitle ?: "",
        TrackerManager.getTrackShareTypeV2(platformName),
        TrackerManager.getTrackerSourceTypeV2(contentType)
    )
    Tracker2Manager.instance.trackerShare(
        contentId ?: "",
        shareTitle ?: "",
        Tracker2Manager.getTrackShareTypeV1(platformName)
    )
    // The click statistic needs a channel, so copy-link, which passes no platform name, is left
    // out of it.
    if (platformName != null) {
        StatisticsManager.instance.trackerClick("转发", contentId = contentId, contentType = contentType, channel = platformName)
    }
}

/**
 * 复制链接
 */
fun shareCopyLink(url: String?) {
    // The link is turned into an absolute path before copying, the same form that is shared.
    if (url.isNullOrEmpty()) {
        // A null or empty URL shows the copy-failed toast and leaves the clipboard unchanged.
        ToastUtils.showLong(toText(R.string.txt_copy_failed))
    } else {
        ClipboardUtils.copyText(PathUtils.absolutePath(url))
        ToastUtils.showLong(toText(R.string.txt_copy_success))
    }
}
