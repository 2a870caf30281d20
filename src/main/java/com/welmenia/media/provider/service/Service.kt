/*
 * Route wrappers for the service module. The contact page opens directly, while the service hall
 * comes back as a fragment, or as an UndefinedFragment when its route is missing.
 */
package com.welmenia.media.provider.service

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.navigate

fun startServerContact(block: Navigator.() -> Unit) = navigate("/server/contact", block)

/** 服务大厅 */
fun startServerMain(block: Navigator.() -> Unit): Fragment = fragmentOf("/server/main", block)
