/*
 * Route wrappers for the citizen platform. The detail, label, commit and search pages open through
 * navigate, while the apply and report lists are fragments from fragmentOf.
 */
package com.welmenia.media.provider.platform

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.navigate

fun startPlatformApplyDetail(block: Navigator.() -> Unit) = navigate("/platform/apply/detail", block)
fun startPlatformReportDetail(block: Navigator.() -> Unit) = navigate("/platform/report/detail", block)
fun startSocialDetail(block: Navigator.() -> Unit) = navigate("/platform/social/detail", block)
fun startPlatformLabel(block: Navigator.() -> Unit) = navigate("/platform/label", block)
/**
 * LabelTopicActivity passes labelId here and PlatformSearchActivity passes keyword. If the route
 * is missing, the caller gets an UndefinedFragment and still places it in its container.
 */
fun startPlatformApply(block: Navigator.() -> Unit): Fragment = fragmentOf("/platform/apply", block)
fun startPlatformReport(block: Navigator.() -> Unit): Fragment = fragmentOf("/platform/report", block)
fun startPlatformApplyCommit(block: Navigator.() -> Unit) = navigate("/platform/apply/commit", block)
fun startPlatformReportCommit(block: Navigator.() -> Unit) = navigate("/platform/report/commit", block)
fun startPlatformSearch(block: Navigator.() -> Unit) = navigate("/platform/search", block)
