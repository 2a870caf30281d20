package com.welmenia.media.news.model

// 咨询广告
data class Advertisement(
    val form: String?,//广告类型 1大图模态弹窗 2视听广告
    val id: String,//广告弹窗id
    val imgUrl: String?,//广告图片地址
    val jumpContentType: String?,//跳转活动/文章的类型1 活动，2 文章
    val jumpType: String?,//跳转活动/文章的类型 1 原生，2 html5
    val length: String?,//视听广告时长（分钟）
    val name: String,//名称
    val redirectProgramId: String,//跳转节目/图文
    val redirectType: Int,//跳转类型
    val redirectUrl: String,//跳转链接
    val style: Int,//样式 1竖版（高灯、文图），2横版
    val videoUrl: String?,//视听广告地址
    val jumpUrl: String?
)
{
    /**
     * True only when form is exactly "2"; a null or empty form, or any other value such as "1",
     * counts as not video, so videoUrl is only meaningful when this holds.
     */
    fun isVideo(): Boolean {
        return !form.isNullOrEmpty() && form == "2"
    }
}
