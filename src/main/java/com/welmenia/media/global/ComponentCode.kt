/*
 * Defines the string identifiers for page components, grouped into added components, common
 * components and components shared between apps. Each constant name matches a name in
 * ComponentViewType, which holds integer ids instead. For example,
 * COMPONENT_LIST_LEFT_IMAGE_RIGHT_TEXT is "component_list_item_1" here and 111 there. The
 * list-item suffixes 1 to 15 line up with the ids 111 to 125 in the same way, and neither file
 * uses suffix 6 or id 116. Because these are const vals, their text is inlined wherever they are
 * used, so only the string value matters when comparing.
 */
package com.welmenia.media.global

/**
 * Some names here have no counterpart in ComponentViewType: COMPONENT_INFINITY_CONTENT,
 * COMPONENT_FINITY_CONTENT, COMPONENT_VIDEO, COMPONENT_LIST_ITEM and COMPONENT_NAVIGATION.
 * COMPONENT_KING_KONG_SITE is a prefix of both the vertical and the horizontal king-kong strings,
 * and COMPONENT_LIST_ITEM is a prefix of every numbered list-item string. Any prefix-based
 * matching would therefore treat them as related. Exact equality checks keep them distinct.
 */
object ComponentCode {
    /*=================================增加组件标识===================================*/
    /**
     * 轮播组件标识
     */
    const val COMPONENT_BANNER = "component_banner"

    /**
     * 王牌聚合组件标识
     */
    const val COMPONENT_INFINITY_CONTENT = "component_infinity_content"

    /**
     * Tab切换王牌聚合组件标识
     */
    const val COMPONENT_FINITY_CONTENT = "component_finity_content"

    /**
     * 金刚区垂直组件标识
     */
    const val COMPONENT_KINGKONG_VERTICAL = "component_king_kong_site_vertical"

    /**
     * 金刚区水平组件标识
     */
    const val COMPONENT_KINGKONG_HORIZONTAL = "component_king_kong_site_horizontal"
    /*=================================end===================================*/

    /*======================================通用组件标识(保持统一)=======================================*/
    /**
     * 页头组件标识
     */
    const val COMPONENT_HEADER = "component_header"

    /**
     * 页尾组件标识
     */
    const val COMPONENT_FOOTER = "component_footer"

    /**
     * 社交账号组件标识
     */
    const val COMPONENT_SOCIAL_LABEL = "component_social_label"

    /**
     * 视频宫格组件标识
     */
    const val COMPONENT_VIDEO_GRID = "component_video_1"

    /**
     * 视频水平组件标识
     */
    const val COMPONENT_VIDEO_HORIZONTAL = "component_video_2"

    /**
     * 视频瀑布组件标识
     */
    const val COMPONENT_VIDEO_STAGGERED = "component_video_3"
    /*====================================end======================================*/

    /*===============================APP间共用组件标识，请与后台约束===================================*/
    /**
     * 视频播放组件标识
     */
    const val COMPONENT_VIDEO = "component_video"

    /**
     * 金刚区组件标识
     */
    const val COMPONENT_KING_KONG_SITE = "component_king_kong_site"

    /**
     * 资讯列表组件标识
     */
    const val COMPONENT_LIST_ITEM = "component_list_item"

    /**
     * 组合信息组件标识
     */
    const val COMPONENT_GROUP = "component_group"

    /**
     * 悬浮窗组件标识
     */
    const val COMPONENT_LAYER = "component_suspended_layer"

    /**
     * 跑马灯组件标识
     */
    const val COMPONENT_MARQUEE = "component_marquee"

    /**
     * 互动直播部件
     */
    const val COMPONENT_INTERACTION_LIVE = "component_interaction_live"

    /**
     * 政务直播间组件标识
     */
    const val COMPONENT_GOVERNMENT_VOICE = "component_government_voice"

    /**
     * 社交组件标识
     */
    const val COMPONENT_SOCIAL = "component_social_contact"

    /**
     * 腰封组件标识
     */
    const val COMPONENT_WAIST_SEAL = "component_waist_seal"

    /**
     * 导航组件标识
     */
    const val COMPONENT_NAVIGATION = "component_navigation"
    /**
     * 左文右图标识
     */
    const val COMPONENT_LIST_LEFT_IMAGE_RIGHT_TEXT = "component_list_item_1"

    /**
     * 右文左图标识
     */
    const val COMPONENT_LIST_RIGHT_IMAGE_LEFT_TEXT = "component_list_item_2"

    /**
     * 底部渐变上文标识
     */
    const val COMPONENT_LIST_BOTTOM_IMAGE_TOP_TEXT = "component_list_item_3"

    /**
     * 顶部渐变下文标识
     */
    const val COMPONENT_LIST_TOP_IMAGE_BOTTOM_TEXT = "component_list_item_4"

    /**
     * 大图标识
     */
    const val COMPONENT_LIST_IMAGE = "component_list_item_5"

    /**
     * 纯文字标识
     */
    const val COMPONENT_LIST_TEXT = "component_list_item_7"

    /**
     * 话题标识
     */
    const val COMPONENT_LIST_TOPIC = "component_list_item_8"

    /**
     * 视频标识
     */
    const val COMPONENT_LIST_VIDEO_HORIZONTAL = "component_list_item_9"

    /**
     * 头条标识
     */
    const val COMPONENT_LIST_HEADLINES = "component_list_item_10"

    /**
     * 图集标识
     */
    const val COMPONENT_LIST_IMAGE_INSIDE_TEXT = "component_list_item_11"

    /**
     * 直播标识
     */
    const val COMPONENT_LIST_TOP_TEXT_BOTTOM_VIDEO = "component_list_item_12"

    /**
     * 视频-图片轮播
     */
    const val COMPONENT_LIST_TOP_VIDEO_BOTTOM_TEXT = "component_list_item_13"

    /**
     * 栏目报标识
     */
    const val COMPONENT_LIST_REPORT = "component_list_item_14"

    /**
     * 政务直播标识
     */
    const val COMPONENT_LIST_SOCIAL = "component_list_item_15"

    /**
     * Has no javadoc and no matching id in ComponentViewType, unlike most other identifiers in the
     * shared section.
     */
    const val COMPONENT_TEACH_VIDEO = "component_teach_video"
    /*===============================End===================================*/
}
