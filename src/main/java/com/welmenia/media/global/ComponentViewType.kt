package com.welmenia.media.global

/**
 * @Description 组件ID标识
 * @Filename ComponentViewType
 */
object ComponentViewType {

    /**
     * 轮播图组件标识
     */
    const val COMPONENT_BANNER = 1

    /**
     * 金刚区
     */
    const val COMPONENT_KING_KONG_SITE = 2

    /**
     * 腰封组件标识
     */
    const val COMPONENT_WAIST_SEAL = 14

    /**
     * 互动直播间组件标识
     */
    const val COMPONENT_INTERACTION_LIVE = 5

    /**
     * 政务直播间标识
     */
    const val COMPONENT_GOVERNMENT_VOICE = 11

    /**
     * 组合信息组件标识
     */
    const val COMPONENT_GROUP = 12

    /**
     * 跑马灯部件ID
     */
    const val COMPONENT_MARQUEE = 8

    /**
     * 悬浮层部件ID
     */
    const val COMPONENT_LAYER = 18

    /**
     * 社交账号部件ID
     */
    const val COMPONENT_SOCIAL = 17

    /**
     * 页头组件ID
     */
    const val COMPONENT_HEADER = 2000

    /**
     * 页尾组件ID
     */
    const val COMPONENT_FOOTER = 2002

    /**
     * 社交账号组件ID
     */
    const val COMPONENT_SOCIAL_LABEL = 2001

    /**
     * 视频宫格部件ID
     */
    const val COMPONENT_VIDEO_GRID = 1000

    /**
     * 视频水平部件ID
     */
    const val COMPONENT_VIDEO_HORIZONTAL = 1001

    /**
     * 视频瀑布部件ID
     */
    const val COMPONENT_VIDEO_STAGGERED = 1002

    /**
     * 金刚区部件左图右文ID
     */
    const val COMPONENT_KINGKONG_HORIZONTAL = 3010

    /**
     * 金刚区部件上图下文ID
     */
    const val COMPONENT_KINGKONG_VERTICAL = 3011

    /**
     * 底部渐变上文下图ID
     */
    const val COMPONENT_LIST_BOTTOM_IMAGE_TOP_TEXT = 113

    /**
     * 顶部渐变下文下文ID
     */
    const val COMPONENT_LIST_TOP_IMAGE_BOTTOM_TEXT = 114

    /**
     * 左文右图ID
     */
    const val COMPONENT_LIST_LEFT_IMAGE_RIGHT_TEXT = 111

    /**
     * 右文左图ID
     */
    const val COMPONENT_LIST_RIGHT_IMAGE_LEFT_TEXT = 112

    /**
     * 大图ID
     */
    const val COMPONENT_LIST_IMAGE = 115

    /**
     * 文字ID
     */
    const val COMPONENT_LIST_TEXT = 117

    /**
     * 话题ID
     */
    const val COMPONENT_LIST_TOPIC = 118

    /**
     * 视频橱窗ID
     */
    const val COMPONENT_LIST_VIDEO_HORIZONTAL = 119

    /**
     * 头条输出ID
     */
    const val COMPONENT_LIST_HEADLINES = 120

    /**
     * 图集小块ID
     */
    const val COMPONENT_LIST_IMAGE_INSIDE_TEXT = 121

    /**
     * 上文下直播多视频
     */
    const val COMPONENT_LIST_TOP_TEXT_BOTTOM_VIDEO = 122

    /**
     * 上视频下图文
     */
    const val COMPONENT_LIST_TOP_VIDEO_BOTTOM_TEXT = 123

    /**
     * 栏目报ID
     */
    const val COMPONENT_LIST_REPORT = 124

    /**
     * 政务直播ID
     */
    const val COMPONENT_LIST_SOCIAL = 125
}
