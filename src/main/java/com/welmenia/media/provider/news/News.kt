package com.welmenia.media.provider.news

import com.therouter.router.Navigator
import com.welmenia.media.provider.navigate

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
