package com.welmenia.media.provider.style

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.navigate
import com.welmenia.media.style.ui.fragment.UndefinedFragment

/** 评论详情 */
fun startCommentDetail(block: Navigator.() -> Unit) = navigate("/style/commentDetail", block)

/** 未定义栏目 */
fun startUndefined(): Fragment = UndefinedFragment()
