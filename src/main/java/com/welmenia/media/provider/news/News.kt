/*
 * Route wrappers for the news module. Wrappers without a return type open a page through navigate.
 * Those returning Fragment go through fragmentOf, so a missing route or class yields an
 * UndefinedFragment instead of an exception. Each wrapper only fixes the path; all arguments come
 * from the caller's block.
 */
package com.welmenia.media.provider.news

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.navigate

/**
 * Opening a page has no fallback. What happens on an unknown path is left to TheRouter's
 * navigation().
 */
fun startNewsDetail(block: Navigator.() -> Unit) = navigate("/news/detail", block)
fun startNewsDetailH5(block: Navigator.() -> Unit) = navigate("/news/detailH5", block)
fun startAtlas(block: Navigator.() -> Unit) = navigate("/news/atlas", block)
fun startHeadLineDetail(block: Navigator.() -> Unit) = navigate("/news/headline", block)
fun startTopic(block: Navigator.() -> Unit) = navigate("/news/topic", block)
fun startLiveDetail(block: Navigator.() -> Unit) = navigate("/news/live_detail", block)
fun startMedia(block: Navigator.() -> Unit) = navigate("/news/media", block)
fun startMediaPersonal(block: Navigator.() -> Unit) = navigate("/news/mediaPersonal", block)
fun startColumnEject(block: Navigator.() -> Unit) = navigate("/news/eject", block)
fun startYouZan(block: Navigator.() -> Unit) = navigate("/news/youzan", block)
fun startSearch(block: Navigator.() -> Unit) = navigate("/news/search", block)
fun startSwitchTenant(block: Navigator.() -> Unit) = navigate("/news/switchTenant", block)

/** 新闻列表栏目 */
fun startNewsList(block: Navigator.() -> Unit): Fragment = fragmentOf("/news/newsList", block)

/** 导航栏目：子栏目为标签页 */
fun startNavigation(block: Navigator.() -> Unit): Fragment = fragmentOf("/news/navigation", block)
/**
 * Returns a fragment the caller must add to its own container, with the same fallback as
 * fragmentOf.
 */
fun startChannel(block: Navigator.() -> Unit): Fragment = fragmentOf("/news/channel", block)
fun startCourse(block: Navigator.() -> Unit): Fragment = fragmentOf("/news/course", block)
/**
 * Unlike its fragment-returning neighbours, this one opens a page and returns nothing.
 */
fun startMoreList(block: Navigator.() -> Unit) = navigate("/news/moreList", block)

/** 金刚区更多（jumpId 为组件 id） */
fun startKingKongMore(block: Navigator.() -> Unit) = navigate("/news/kingKongMore", block)

/** 政声更多（jumpId 为组件 id） */
fun startOfficialMore(block: Navigator.() -> Unit) = navigate("/news/officialMore", block)
