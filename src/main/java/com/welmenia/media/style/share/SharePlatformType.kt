/*
 * Holds string keys for share targets and related actions such as copy, download, shield and
 * block, one constant per entry, each followed by its Chinese label.
 */
package com.welmenia.media.style.share

object SharePlatformType {
    const val SHARE_WX = "Wechat"           // 微信
    const val SHARE_PYQ = "WechatMoments"   // 朋友圈
    const val SHARE_QQ = "QQ"               // QQ
    const val SHARE_WB = "SinaWeibo"        // 微博
    const val SHARE_COPY = "Copy"           // 复制链接
    const val SHARE_DOWNLOAD = "Download"   // 下载
    const val SHARE_SHIELD = "Shield"       // 屏蔽
    const val SHARE_BLACK = "Black"         // 拉黑
    const val SHARE_ACCOUNT = "Account"     // 其他手机账号登录
}
