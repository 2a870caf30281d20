package com.welmenia.media.provider.video

import com.therouter.router.Navigator
import com.welmenia.media.provider.navigate

fun startVideoDetail(block: Navigator.() -> Unit) = navigate("/video/detail", block)
fun startVideoAd(block: Navigator.() -> Unit) = navigate("/video/ad", block)
fun startVideoList(block: Navigator.() -> Unit) = navigate("/video/tiktokActivity", block)
