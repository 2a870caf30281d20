package com.welmenia.media.center.extensions

import com.blankj.utilcode.util.StringUtils
import com.welmenia.media.center.R

/** 个人中心功能的名称，按 CenterType 的 code（PF01…PF11）取 */
fun getCenterString(code: String): String =
    StringUtils.getStringArray(R.array.center_function_names).getOrElse(code.removePrefix("PF").toInt() - 1) { "" }
