/*
 * Defines the fixed set of search tabs: an ordered list of tab ids with labels, a title for each
 * result type, and each type's index in that list. Labels and reportTxt are read only once, when
 * these top-level values are first initialized, so later changes to GlobalConfig do not show here.
 * The three collections must be edited together, because the positions in tabPositionMap follow
 * the order of the list.
 */
package com.welmenia.media.news.ui

import com.blankj.utilcode.util.StringUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.news.R
import com.welmenia.media.news.model.SearchTabModel

/**
 * The order here is the display order, and the ids are not in sequence: id 15 sits at index 4,
 * ahead of id 4. Id 0 is the only tab with no entry in the maps below.
 */
val searchTabs = listOf(
    SearchTabModel(
        0,
        toText(R.string.news_str_search_tabs_comprehensive)
    ),
    SearchTabModel(
        1,
        toText(R.string.news_str_search_tabs_news)
    ),
    SearchTabModel(
        2,
        toText(R.string.news_str_search_tabs_video)
    ),
    SearchTabModel(
        3,
        toText(R.string.news_str_search_tabs_living)
    ),
    SearchTabModel(
        15,
        toText(R.string.news_str_search_tabs_topic)
    ),
    SearchTabModel(
        4,
        toText(R.string.news_str_search_tabs_government_affairs)
    ),
    SearchTabModel(
        5,
        GlobalConfig.instance.reportTxt
    ),
    SearchTabModel(
        9,
        toText(R.string.news_str_search_tabs_ad)
    ),
    SearchTabModel(
        20,
        toText(R.string.news_str_search_tabs_service)
    ),
    SearchTabModel(
        22,
        toText(R.string.news_str_search_tabs_financial_media)
    )
)

private const val newsKey = 1
private const val videoKey = 2
private const val livingKey = 3
private const val topicKey = 15
private const val appealKey = 4
private const val governmentKey = 5
private const val adKey = 9
private const val serviceKey = 20
private const val financialKey = 22

/**
 * The titles are keyed by result type. Type 5's title is txt_news followed by reportTxt, and type
 * 4 uses the appeal string.
 */
val searchTitles = mapOf(
    newsKey to toText(R.string.news_str_search_tabs_news),
    videoKey to toText(R.string.news_str_search_tabs_video),
    livingKey to toText(R.string.news_str_search_tabs_living),
    topicKey to toText(R.string.news_str_search_tabs_topic),
    appealKey to toText(R.string.news_str_search_tabs_appeal),
    governmentKey to StringUtils.getString(R.string.txt_news) + GlobalConfig.instance.reportTxt,
    adKey to toText(R.string.news_str_search_tabs_ad),
    serviceKey to toText(R.string.news_str_search_tabs_service),
    financialKey to toText(R.string.news_str_search_tabs_financial_media)
)

/**
 * This gives each type's index in searchTabs. For example, topicKey 15 maps to 4 because that tab
 * is fifth in the list. Type 0 has no entry, so a lookup for it returns null.
 */
val tabPositionMap = mapOf(
    newsKey to 1,//新闻
    videoKey to 2,//视频
    livingKey to 3,//直播
    topicKey to 4,//话题
    appealKey to 5,//诉求
    governmentKey to 6,
    adKey to 7,//广告
    serviceKey to 8,//服务
    financialKey to 9//金融媒体
)
