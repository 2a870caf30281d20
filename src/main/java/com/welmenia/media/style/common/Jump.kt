/*
 * Routes a content item's jump description to a screen. startDetails takes the type codes, IDs,
 * URL, title and column fields, and either opens the video ad route or hands off to
 * startDetailsInternal, which picks a handler by jumpType. Each handler checks its
 * jumpContentType, then calls one route starter with a block that copies the fields into extras
 * under the key constants declared here, so receiving pages must read the same keys. Web URLs are
 * first made absolute by PathUtils and go to a document viewer when they test as PDFs. No state is
 * kept between calls, and an unknown code does nothing.
 */
package com.welmenia.media.style.common

import android.content.Context
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.isMatchInteger
import com.welmenia.media.extensions.toText
import com.welmenia.media.provider.main.startMainIndex
import com.welmenia.media.provider.news.startAtlas
import com.welmenia.media.provider.news.startColumnEject
import com.welmenia.media.provider.news.startHeadLineDetail
import com.welmenia.media.provider.news.startLiveDetail
import com.welmenia.media.provider.news.startMedia
import com.welmenia.media.provider.news.startMediaPersonal
import com.welmenia.media.provider.news.startNewsDetail
import com.welmenia.media.provider.news.startNewsDetailH5
import com.welmenia.media.provider.news.startTopic
import com.welmenia.media.provider.news.startYouZan
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformReportDetail
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.provider.service.startServerContact
import com.welmenia.media.provider.style.startCommentDetail
import com.welmenia.media.provider.video.startVideoAd
import com.welmenia.media.provider.video.startVideoDetail
import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.provider.webview.startDocFragment
import com.welmenia.media.provider.webview.startNativeActivity
import com.welmenia.media.provider.webview.startX5Activity
import com.welmenia.media.provider.webview.startX5Fragment
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.extensions.openAlipayProgram
import com.welmenia.media.style.extensions.openKwaiProfile
import com.welmenia.media.style.extensions.openTikTokProfile
import com.welmenia.media.style.extensions.openToutiaoProfile
import com.welmenia.media.style.extensions.openWeiboProfile
import com.welmenia.media.style.extensions.openWechatProgram
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.PathUtils
import com.therouter.router.Navigator
import org.jetbrains.anko.browse

/**
 * 中间页参数
 */
const val JUMP_URL = "jumpUrl"
/**
 * Set only on the video ad route, where it holds videoAdvertisementUrl alongside the ordinary
 * JUMP_URL.
 */
const val AD_URL = "adUrl"
const val JUMP_ID = "jumpId"
/**
 * The builders below fill this with a fixed integer per destination, not with the incoming
 * jumpContentType; for example, content type "4" sends 30.
 */
const val CONTENT_TYPE = "contentType"
/**
 * Of the routes in this file, only the video ad route forwards this as an extra; the other routes
 * use jumpType here only to choose the destination.
 */
const val JUMP_TYPE = "jumpType"
/**
 * Forwarded only by the video ad route and the column route; the detail routes use it only to
 * choose the page.
 */
const val JUMP_CONTENT_TYPE = "jumpContentType"
const val CENTER_OPEN_TYPE = "center_open_type"
const val CONTENT_TAG = "jumpTag"
const val COLUMN_ID = "columnId"
const val COLUMN_NAME = "columnName"
const val COMMENT_ID = "commentId"
const val NODE_ID = "nodeId"
const val JUMP_TITLE = "jumpTitle"
const val BOTTOM_COLUMN = "bottom_column"

const val KEY_IS_CLICKED = "isClicked"
/**
 * Written by startX5Fragment only on its web branch; the PDF branch leaves it out.
 */
const val KEY_SNAPSHOT_ENABLE = "snapshotEnable"
const val KEY_PLATFORM_TYPE = "platform_type"
const val KEY_PAGE_ORIGIN = "page_origin"
const val KEY_KEYWORD = "keyword"
const val KEY_SHOW_LOCATION = "showLocation"
const val KEY_SHOW_INTERACTION = "showInteraction"
const val KEY_TITLE_POSITION = "itemTitlePosition"
const val KEY_CAN_LIKE_FLAG = "canLike"
const val KEY_CAN_COMMENT_FLAG = "canComment"
const val KEY_LABEL_ID = "labelId"
/**
 * The only flag that startX5Fragment passes on both its PDF and web branches.
 */
const val KEY_IS_BOTTOM_NAVIGATION = "isBottomNavigation"
const val IS_HOME_PAGE = "isHomePage"
const val KEY_COMPONENT_PAGED = "component_paged"
const val SORT_NUM = "sortNum"
const val JUMP_NODE_COMPONENT_CONTENT_ID = "nodeComponentContentId"
const val KEY_IS_MINE = "isMine"

//特殊字段
const val KEY_VIDEO_STYLE = "videoStyle"
/**
 * The comment detail route always sends -1 under this key.
 */
const val COMMENT_CONTENT_TYPE = "comment_content_type"
const val KEY_TRACKER_ENABLE = "tracker_enable"


/**
 * 跳转详情
 */
fun startDetails(
    jumpType: String?,
    jumpContentType: String?,
    jumpId: String? = null,
    jumpUrl: String? = null,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    commentId: String? = null,
    advertisementType: Int? = null,
    isAdvertisement: Boolean? = false,
    videoAdvertisementUrl: String? = null,
    videoStyle: Int? = null,
    context: Context? = null
) {
    // Only an explicit true takes the ad path; null or false go straight to startDetailsInternal.
    if (isAdvertisement == true) {
        // Ad type 2 opens the video ad page, and any other value, null included, falls back to the
        // normal jump. For example, isAdvertisement=true, advertisementType=1, jumpType="2" and
        // jumpContentType="1" end in startNewsDetail.
        when (advertisementType) {
            // This route ignores commentId, videoStyle and context, and sends CONTENT_TYPE 9
            // whatever jumpContentType says.
            2 -> startVideoAd {
                withString(JUMP_TYPE,jumpType)
                withString(JUMP_CONTENT_TYPE,jumpContentType)
                withString(JUMP_ID,jumpId)
                withString(JUMP_URL,jumpUrl)
                withString(AD_URL,videoAdvertisementUrl)
                withInt(CONTENT_TYPE,9)
                withString(JUMP_TITLE,jumpTitle)
                withString(COLUMN_ID,columnId)
                withString(COLUMN_NAME,columnName)
            }

            else -> startDetailsInternal(
                jumpType,
                jumpContentType,
                jumpId,
                jumpUrl,
                jumpTitle,
                columnId,
                columnName,
                commentId,
                videoStyle,
                context
            )
        }
    } else {
        startDetailsInternal(
            jumpType,
            jumpContentType,
            jumpId,
            jumpUrl,
            jumpTitle,
            columnId,
            columnName,
            commentId,
            videoStyle,
            context
        )
    }
}

/**
 * Dispatches on jumpType: 1 goes to startMainIndex, 2 to jumpDetails, 3 to jumpTopColumn, 4 to
 * jumpH5, 5 to jumpNativePage and 6 to jumpThirdParty. context reaches only cases 4 and 5.
 */
private fun startDetailsInternal(
    jumpType: String?,
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    commentId: String? = null,
    videoStyle: Int? = null,
    context: Context? = null
) {
    // Blank or non-integer types return before the when. Matching is by exact string, so a value
    // such as "02" reaches no branch even if it passes the check, and any code outside 1 to 6 is
    // silently ignored.
    if (jumpType.isNullOrBlank() || !jumpType.isMatchInteger()) return
    when (jumpType) {
        "1" -> startMainIndex(jumpId, jumpContentType)
        "2" -> jumpDetails(
            jumpContentType,
            jumpId,
            jumpUrl,
            jumpTitle,
            columnId,
            columnName,
            commentId,
            videoStyle
        )

        "3" -> jumpTopColumn(jumpContentType, jumpId, jumpUrl, jumpTitle)
        "4" -> jumpH5(context, jumpContentType,jumpUrl,jumpId,jumpTitle, columnId, columnName)
        "5" -> jumpNativePage(jumpContentType,jumpId,jumpUrl,jumpTitle,context)
        "6" -> jumpThirdParty(jumpContentType,jumpUrl)
    }
}

/**
 * Opens one detail page per jumpContentType. Every builder copies jumpId, jumpTitle, columnId and
 * columnName; jumpUrl is passed only to the video and headline pages, and commentId only to the
 * comment page.
 */
private fun jumpDetails(
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    commentId: String? = null,
    videoStyle: Int?,
) {
    // Same guard as in startDetailsInternal; unlisted codes such as "6" fall through with no
    // navigation.
    if (jumpContentType.isNullOrBlank() || !jumpContentType.isMatchInteger()) return
    when (jumpContentType) {
        "1" -> startNewsDetail {
            withString(JUMP_ID,jumpId)
            withInt(CONTENT_TYPE,1)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }

        "2" -> startVideoDetail {
            withString(JUMP_ID,jumpId)
            withString(JUMP_URL,jumpUrl)
            withInt(CONTENT_TYPE,2)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
            // A null videoStyle is sent as -1, so this extra is always present: videoStyle=null
            // gives videoStyle=-1.
            withInt(KEY_VIDEO_STYLE, videoStyle ?: -1)
        }
        "3" -> startLiveDetail {
            withString(JUMP_ID,jumpId)
            withInt(CONTENT_TYPE,3)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "4" -> startAtlas {
            withString(JUMP_ID,jumpId)
            // The atlas page sends 30, not the incoming content type 4.
            withInt(CONTENT_TYPE,30)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "5" -> startNewsDetailH5 {
            withString(JUMP_ID,jumpId)
            // The H5 news page sends the same CONTENT_TYPE 1 as the native news page; only the
            // route differs.
            withInt(CONTENT_TYPE,1)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "15" -> startTopic {
            withString(JUMP_ID,jumpId)
            withInt(CONTENT_TYPE , 15)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "23" -> startHeadLineDetail {
            withString(JUMP_URL,jumpUrl)
            withString(JUMP_ID,jumpId)
            withInt(CONTENT_TYPE,23)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "24" -> startMediaPersonal {
            //头条进入个人主页
            withString(JUMP_ID,jumpId)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
            // Content type 24 opens the personal page tagged with CONTENT_TYPE 22.
            withInt(CONTENT_TYPE,22)
        }
        "25" -> startPlatformApplyDetail {
            //进入报名详情
            withString(JUMP_ID,jumpId)
            withInt(CONTENT_TYPE,4)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "26" -> startPlatformReportDetail {//进入报事排行详情
            withString(JUMP_ID,jumpId)
            withInt(CONTENT_TYPE,5)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "27" -> startCommentDetail {//评论详情
            withString(JUMP_ID,jumpId)
            withString(COMMENT_ID,commentId)
            withInt(COMMENT_CONTENT_TYPE , -1)
            withInt(CONTENT_TYPE,21)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "28" -> startServerContact {
            // The contact page is the only detail route here that sends no CONTENT_TYPE.
            withString(JUMP_ID,jumpId)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
        }
        "29" -> startSocialDetail {//社媒详情
            withString(JUMP_ID,jumpId)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
            withInt(CONTENT_TYPE,31)
        }
    }
}

private fun jumpTopColumn(
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    jumpTitle: String? = null
) {
    // jumpContentType is checked here but not branched on, so any integer code opens the same
    // column page and is forwarded as the original string.
    if (jumpContentType.isNullOrBlank() || !jumpContentType.isMatchInteger()) return
    startColumnEject {
        withString(JUMP_ID,jumpId)
        withString(JUMP_URL,jumpUrl)
        withString(JUMP_TITLE,jumpTitle)
        withString(JUMP_CONTENT_TYPE,jumpContentType)
    }
}

/**
 * 跳转h5
 *
 * 1.内置浏览器
 * 2.外置浏览器
 * 3.登录后打开带token的h5页面
 */
private fun jumpH5(
    context: Context?,
    jumpContentType: String?,
    jumpUrl: String?,
    jumpId: String?,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null
) {
    (jumpContentType ?: "1").let {
        // Only null is replaced by "1"; an empty or non-integer string is not defaulted and ends
        // the jump here.
        if (!it.isMatchInteger()) return
        //1.x5内置浏览器 2.外置浏览器 3.带token h5浏览器 4.跳转抖音 5.跳转快手 6.跳转微博 7.跳转头条 8.跳转微信 9.跳转支付宝
        when (it) {
            "1" ->startX5Container (jumpUrl, jumpId, jumpTitle, columnId, columnName,)

            "2" -> jumpUrl?.let { url -> applicationContext().browse(PathUtils.absolutePath(url), true) }

            "3" -> withLogin(context) {
                // The token URL is built inside the block handed to withLogin, so it is computed
                // only if and when withLogin runs that block. The opened page still gets
                // CONTENT_TYPE 7 from startX5Container.
                startX5Container (PathUtils.withTokenUrl(jumpUrl), jumpId, jumpTitle,columnId,columnName)
            }

            "4" -> {
                // Cases 4 to 9 share one shape. With no context nothing is shown; otherwise a
                // message dialog asks first, and only its positive action opens the profile or
                // program named by jumpId. A null jumpId makes that action do nothing, and jumpUrl
                // is not used by these cases.
                context?.let {ctx ->
                    DialogManager.showMessageDialog(
                        ctx,
                        message = toText(R.string.str_request_query_package),
                        positiveAction = {
                            jumpId?.let { openTikTokProfile(it) }
                        })
                }

            }

            "5" -> {
                // Same confirm-then-open pattern as case 4, calling openKwaiProfile.
                context?.let {ctx ->
                    DialogManager.showMessageDialog(
                        ctx,
                        message = toText(R.string.str_request_query_package),
                        positiveAction = {
                            jumpId?.let { openKwaiProfile(it) }
                        })
                }
            }

            "6" -> {
                // Same confirm-then-open pattern, calling openWeiboProfile.
                context?.let {ctx ->
                    DialogManager.showMessageDialog(
                        ctx,
                        message = toText(R.string.str_request_query_package),
                        positiveAction = {
                            jumpId?.let { openWeiboProfile(it) }
                        })
                }

            }

            "7" -> {
                // Same confirm-then-open pattern, calling openToutiaoProfile.
                context?.let {ctx ->
                    DialogManager.showMessageDialog(
                        ctx,
                        message = toText(R.string.str_request_query_package),
                        positiveAction = {
                            jumpId?.let { openToutiaoProfile(it) }
                        })
                }

            }

            "8" -> {
                // Same confirm-then-open pattern, calling openWechatProgram with jumpId.
                context?.let {ctx ->
                    DialogManager.showMessageDialog(
                        ctx,
                        message = toText(R.string.str_request_query_package),
                        positiveAction = {
                            jumpId?.let { openWechatProgram(it) }
                        })
                }

            }

            "9" -> {
                // Same confirm-then-open pattern, calling openAlipayProgram with jumpId.
                context?.let {ctx ->
                    DialogManager.showMessageDialog(
                        ctx,
                        message = toText(R.string.str_request_query_package),
                        positiveAction = {
                            jumpId?.let { openAlipayProgram(it) }
                        })
                }

            }
        }
    }
}

/**
 * 跳转原生
 */
private fun jumpNativePage(
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    jumpTitle: String? = null,
    context: Context? = null
) {
    //1.问卷 2.任务 3投稿 4.融媒号更多
    if (jumpContentType.isNullOrBlank() || !jumpContentType.isMatchInteger()) return
    // Cases 1 to 3 hand context and a stored lambda to withLogin; case 4 opens the media list with
    // no login step, and jumpUrl is not used by any case.
    when (jumpContentType) {
        //问卷
        "1" -> withLogin(context, jumpNativePage1)

        //任务
        "2" -> withLogin(context, jumpNativePage2)

        //投稿
        "3" -> withLogin(context, jumpNativePage3)
        "4" ->
            startMedia{
                withString(JUMP_ID,jumpId)
                // A null or empty title is replaced by a fixed default label, so the page always
                // receives a title.
                withString(JUMP_TITLE,if (jumpTitle.isNullOrEmpty()) "融媒号更多" else jumpTitle)
            }
    }
}

private val jumpNativePage1: () -> Unit = {}

private val jumpNativePage2: () -> Unit = {}

private val jumpNativePage3: () -> Unit = {}

/**
 * 第三方跳转
 */
private fun jumpThirdParty(
    jumpContentType: String?,
    jumpUrl: String?
) {
    if (jumpContentType.isNullOrBlank() || !jumpContentType.isMatchInteger()) return
    // Only code 1 is handled. withLogin gets a null context here, and the YouZan page receives
    // only jumpUrl.
    when (jumpContentType) {
        //有赞
        "1" -> withLogin(null) {
            startYouZan {
                withString(JUMP_URL,jumpUrl)
            }
        }
    }
}


/**
 * Builds a web or PDF fragment and returns it, instead of starting a screen. isBottomNavigation,
 * isHomePage and snapshotEnable default to false.
 */
fun startX5Fragment(
    jumpUrl: String?,
    jumpId: String? = null,
    jumpTitle: String? = null,
    isBottomNavigation: Boolean = false,
    isHomePage: Boolean = false,
    snapshotEnable: Boolean = false
): Fragment {
    // The URL is made absolute once, and that value, not jumpUrl, is both tested and passed on, so
    // PDF detection sees the resolved form.
    val absoluteUrl = PathUtils.absolutePath(jumpUrl)
    return when (absoluteUrl.isPdfIgnoreCase()) {
        // The PDF branch forwards only the id, URL and bottom-navigation flag; the title, home
        // page and snapshot settings are dropped.
        true -> startDocFragment {
            withString(JUMP_ID,jumpId)
            withString(JUMP_URL,absoluteUrl)
            withBoolean(KEY_IS_BOTTOM_NAVIGATION,isBottomNavigation)
        }

        // This call with a trailing block is not recursive: this function's first parameter is a
        // String?, which a block cannot fill, so it resolves to the imported builder.
        false -> startX5Fragment {
            withString(JUMP_ID,jumpId)
            withString(JUMP_URL,absoluteUrl)
            withString(JUMP_TITLE,jumpTitle)
            withBoolean(IS_HOME_PAGE,isHomePage)
            withBoolean(KEY_SNAPSHOT_ENABLE,snapshotEnable)
            withBoolean(KEY_IS_BOTTOM_NAVIGATION,isBottomNavigation)
        }
    }
}

/**
 * Starts a web page, or a document preview when the absolute URL tests as a PDF; jumpH5 uses it
 * for cases 1 and 3.
 */
fun startX5Container(
    jumpUrl: String?,
    jumpId: String? = null,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null
) {
    val absoluteUrl = PathUtils.absolutePath(jumpUrl)
    if (absoluteUrl.isPdfIgnoreCase()) {
        // The preview gets only the URL and title; jumpId, the column fields and CONTENT_TYPE go
        // only to the web activity.
        startDocPreview {
            withString(JUMP_URL,absoluteUrl)
            withString(JUMP_TITLE,jumpTitle)
        }
    } else {
        startX5Activity {
            withString(JUMP_ID,jumpId)
            withString(JUMP_URL,absoluteUrl)
            withString(JUMP_TITLE,jumpTitle)
            withString(COLUMN_ID,columnId)
            withString(COLUMN_NAME,columnName)
            withInt(CONTENT_TYPE,7)
        }
    }
}

/**
 * Uses the same PDF split as startX5Container, but a non-PDF URL opens the native page with just
 * the URL and title, without id, column fields or CONTENT_TYPE.
 */
fun startNativeContainer (jumpUrl: String?,jumpTitle: String? = null) {
    val absoluteUrl = PathUtils.absolutePath(jumpUrl)
    if (absoluteUrl.isPdfIgnoreCase()) {
        startDocPreview {
            withString(JUMP_URL,absoluteUrl)
            withString(JUMP_TITLE,jumpTitle)
        }
    } else {
        startNativeActivity {
            withString(JUMP_URL,absoluteUrl)
            withString(JUMP_TITLE,jumpTitle)
        }
    }
}
