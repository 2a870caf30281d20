package com.welmenia.media.center

/**
 * Codes for the personal center entries; each one also keys an icon in iconMap.
 */
object CenterType {
    const val APPOINTMENT = "PF01"//预约

    const val FAVORITES = "PF02"//收藏

    const val COMMENT = "PF03"//评论

    const val HISTORY = "PF04"//浏览历史

    const val APPEAL = "PF05"//诉求

    const val CODE = "PF06"//邀请码

    const val LIVE = "PF07"//直播中

    const val PHONE = "PF08"//联系我们

    const val HELP = "PF09"//帮助中心

    const val FEEDBACK = "PF10"//意见反馈

    const val INTEGRAL = "PF11"//积分
}
