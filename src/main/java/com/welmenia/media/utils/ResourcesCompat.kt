/*
 * Looks up drawables by name at run time, returning null or an empty list when they are absent.
 */
package com.welmenia.media.utils

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils

/**
 * 按名称查找的资源
 */
object ResourcesCompat {

    /** 归属单位标识（图片 ic_logo_attribution），没有时为 null */
    fun getAttrLogoDrawable(): Drawable? =
        ResourceUtils.getDrawableIdByName("ic_logo_attribution").takeIf { it != 0 }?.let { ResourceUtils.getDrawable(it) }


    /** 引导页图片 ic_launch_guide_1、ic_launch_guide_2 … 依次查找，到第一个不存在的为止 */
    fun getLauncherGuideList(): List<Int> {
        val list = mutableListOf<Int>()
        while (true) {
            // Names count from 1; a gap stops the scan, so with _1, _2 and _4 present only two ids
            // are returned.
            val id = ResourceUtils.getDrawableIdByName("ic_launch_guide_${list.size + 1}")
            if (id == 0) break
            list.add(id)
        }
        return list
    }
}
