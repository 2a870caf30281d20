/*
 * Route wrappers for the video module. The detail, ad and list pages open directly. The two detail
 * layouts come back as fragments, each falling back to an UndefinedFragment when its route cannot
 * be built.
 */
package com.welmenia.media.provider.video

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.navigate

fun startVideoDetail(block: Navigator.() -> Unit) = navigate("/video/detail", block)
fun startVideoAd(block: Navigator.() -> Unit) = navigate("/video/ad", block)
fun startVideoList(block: Navigator.() -> Unit) = navigate("/video/tiktokActivity", block)

/** 视频详情：全屏短视频样式 */
fun startVideoDetailTiktok(block: Navigator.() -> Unit): Fragment = fragmentOf("/video/detail_tiktok", block)

/** 视频详情：播放器在评论之上 */
fun startVideoDetailComments(block: Navigator.() -> Unit): Fragment = fragmentOf("/video/detail_comment", block)
