package com.welmenia.media.provider.platform

import com.therouter.router.Navigator
import com.welmenia.media.provider.navigate

fun startPlatformApplyDetail(block: Navigator.() -> Unit) = navigate("/platform/apply/detail", block)
fun startPlatformReportDetail(block: Navigator.() -> Unit) = navigate("/platform/report/detail", block)
fun startSocialDetail(block: Navigator.() -> Unit) = navigate("/platform/social/detail", block)
