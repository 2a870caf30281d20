/*
 * Builds a mixed list in which each ComponentStyleModel row is drawn by one of many item
 * providers, chosen by the row's itemViewType string. The init block registers each provider under
 * an integer view type along with its layout. getItemType turns each row's string into one of
 * those integers, so the two tables must agree value for value. Most providers receive the column
 * id and name from the constructor, and the banner and media providers also get the lifecycle
 * owner. Any string getItemType does not recognise goes to a fallback provider, so such rows
 * render with the unknown-item layout.
 */
package com.welmenia.media.news.ui.adapter

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.ui.adapter.layout.component.ComponentCommonProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongHorizontalProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongVerticalProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMediaProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentOfficialProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentWaistSealProvider
import com.welmenia.media.news.ui.adapter.layout.component.StyleBannerProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemBarVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemFooterProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemGridVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeaderProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeadlinesProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHotTopicProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftImageRightTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftTextRightImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLiveCommonProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemMultigraphTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoTopTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemReportProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemStaggeredVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextInsideImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopImageBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopTextBottomImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopicProvider
import com.welmenia.media.style.R
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * The constructor arguments are not stored as fields. They are only handed to the providers built
 * in init, so every provider shares the same column id, name and lifecycle owner for the adapter's
 * whole life.
 */
class CommonStyleAdapter(lifecycleOwner: LifecycleOwner, columnId: String?, columnName: String?) :
    BaseProviderMultiAdapter<ComponentStyleModel>() {
    companion object {
        /**
         * Fallback view type that getItemType returns for any unrecognised itemViewType. It is
         * registered in init like the others, so the fallback itself has a provider.
         */
        const val NO_VIEW_TYPE = -1
    }

    init {
        // Registered under NO_VIEW_TYPE with the unknown-item layout. This provider is the target
        // of getItemType's else branch and takes no column data.
        addItemProvider(ComponentCommonProvider(NO_VIEW_TYPE, R.layout.app_unknown_item))
        // Besides the column data, the banner provider gets the lifecycle owner; only this one and
        // the media provider below receive it.
        addItemProvider(
            StyleBannerProvider(
                1,
                R.layout.app_banner_item,
                lifecycleOwner,
                columnId,
                columnName
            )
        )//轮播
        // The horizontal and vertical king-kong providers share the app_common_item_8 layout and
        // differ only in class and view type (3010 vs 3011).
        addItemProvider(ComponentKingKongHorizontalProvider(3010, R.layout.app_common_item_8, columnId, columnName))//横向金刚区（单独）
        addItemProvider(ComponentKingKongVerticalProvider(3011, R.layout.app_common_item_8, columnId, columnName))//竖向金刚区（单独）
        addItemProvider(
            ComponentMarqueeProvider(
                8,
                R.layout.app_common_item_3,
                columnId,
                columnName
            )
        )//右上广告
        addItemProvider(ComponentOfficialProvider(11, R.layout.app_common_item_12, columnId, columnName))//政务
        addItemProvider(
            ComponentMediaProvider(
                12,
                R.layout.app_common_item_14,
                lifecycleOwner,
                columnId,
                columnName
            )
        )//媒体
        // Header (2000), hot topic (2001) and footer (2002) form a separate number block;
        // getItemType maps component_header, component_social_label and component_footer to them.
        addItemProvider(ItemHeaderProvider(2000, R.layout.app_common_item_header, columnId, columnName))//列表头部样式
        addItemProvider(ItemFooterProvider(2002, R.layout.app_common_item_footer, columnId, columnName))//列表底部样式
        // The integer is what links a row to a provider. component_list_item_2 maps to 112 and is
        // drawn by ItemLeftTextRightImageProvider with app_common_item_1, while
        // component_list_item_1 maps to 111 and goes to ItemLeftImageRightTextProvider.
        addItemProvider(ItemLeftTextRightImageProvider(112, R.layout.app_common_item_1, columnId, columnName))//左图右文
        addItemProvider(ItemLeftImageRightTextProvider(111, R.layout.app_common_item_2, columnId, columnName))//左文右图
        addItemProvider(ItemTopImageBottomTextProvider(114, R.layout.app_common_item_5, columnId, columnName))//上图下文
        addItemProvider(ItemTopTextBottomImageProvider(113, R.layout.app_common_item_10, columnId, columnName))//上文下图
        addItemProvider(ItemTextProvider(117, R.layout.app_common_item_1_other2, columnId, columnName))//纯文字
        addItemProvider(ItemMultigraphTextProvider(115, R.layout.app_common_item_4, columnId, columnName))//多图文
        addItemProvider(ItemTopicProvider(118, R.layout.app_common_item_11, columnId, columnName))//列表专题
        addItemProvider(ItemNewsVideoProvider(119, R.layout.list_video_item_not_play, columnId, columnName))//三分之二的视频
        addItemProvider(ItemHeadlinesProvider(120, R.layout.app_common_headlines_item, columnId, columnName))//头条
        addItemProvider(ItemLiveCommonProvider(5, R.layout.app_common_item_6, columnId, columnName))//直播
        // The video types use the 1000 range: component_video_1 maps to 1000 (grid),
        // component_video_2 to 1001 (bar) and component_video_3 to 1002 (staggered), each with its
        // own layout.
        addItemProvider(ItemBarVideoProvider(1001, R.layout.list_video_item_normal, columnId, columnName))//条形视频
        addItemProvider(ItemGridVideoProvider(1000, R.layout.item_video_rectangle, columnId, columnName))//方形视频
        addItemProvider(ItemStaggeredVideoProvider(1002, R.layout.item_video_stagger, columnId, columnName))//瀑布流视频
        addItemProvider(ComponentWaistSealProvider(14, R.layout.app_common_item_21, columnId, columnName))//腰封
        addItemProvider(ItemTextInsideImageProvider(121, R.layout.app_common_item_22, columnId, columnName))//图片带标题
        addItemProvider(ItemNewsVideoTopTextProvider(122, R.layout.list_video_item_top_text, columnId, columnName))//上文下视频
        addItemProvider(ItemNewsVideoBottomTextProvider(123, R.layout.list_video_item_bottom_text, columnId, columnName))//下文上视频
        // ItemSocialProvider is registered twice with the same layout. Here it is under 17 with a
        // final argument of false, and at the end under 125 with true, so component_social_contact
        // and component_list_item_15 share one class.
        addItemProvider(ItemSocialProvider(17, R.layout.app_common_item_social, columnId, columnName,false))//社交热点
        // Unlike the rest, this provider is built from only a view type and a layout, without the
        // column id or name.
        addItemProvider(ItemHotTopicProvider(2001, R.layout.app_common_item_topic))//热门话题
        addItemProvider(ItemReportProvider(124, R.layout.app_common_report_item, columnId, columnName))//投诉故障和爆料
        // Second ItemSocialProvider instance; getItemType sends component_list_item_15 here.
        addItemProvider(ItemSocialProvider(125, R.layout.app_common_item_social, columnId, columnName,true))
    }

    /**
     * Reads the row's itemViewType and does an exact, case-sensitive string match; position must
     * be a valid index into data. For example, a row with "component_list_item_3" returns 113,
     * which resolves to ItemTopTextBottomImageProvider and layout app_common_item_10.
     */
    override fun getItemType(data: List<ComponentStyleModel>, position: Int): Int {
        val type = data[position].itemViewType
        return when (type) {
            "component_banner" -> {//轮播
                1
            }
            "component_list_item_1" -> {//左文右图
                111
            }
            "component_list_item_2" -> {//左图右文
                112
            }
            "component_list_item_3" -> {//上文下图
                113
            }
            "component_list_item_4" -> {//上图下文
                114
            }

            "component_list_item_7" -> {//纯文字
                117
            }
            "component_list_item_5" -> {//多图文
                115
            }
            "component_list_item_8" -> {//专题
                118
            }
            "component_list_item_9" -> {//三分之二的视频
                119
            }
            "component_list_item_10" -> {//头条
                120
            }
            "component_interaction_live" -> {//直播
                5
            }
            "component_marquee" -> {//右上广告
                8
            }
            "component_group" -> {//媒体
                12
            }
            "component_government_voice" -> {//政务
                11
            }
            "component_video_2" -> {//条形视频
                1001
            }
            "component_video_1" -> {//方形视频
                1000
            }
            "component_video_3" -> {//瀑布流视频
                1002
            }
            "component_waist_seal" -> {//腰封
                14
            }
            "component_list_item_11" -> {//图片带文字
                121
            }
            "component_list_item_12" -> {//上文下视频
                122
            }
            "component_list_item_13" -> {//下文上视频
                123
            }
            "component_social_contact" -> {//社交热点
                17
            }
            "component_king_kong_site_horizontal" -> {//金刚区-横版
                3010
            }
            "component_king_kong_site_vertical" -> {//金刚区-竖版
                3011
            }
            "component_social_label" -> {//热门话题
                2001
            }
            "component_header" -> {//列表头部样式
                2000
            }
            "component_footer" -> {//列表底部样式
                2002
            }
            "component_list_item_14" -> {//投诉故障
                124
            }
            "component_list_item_15" -> {//网络爆料
                125
            }
            else -> {//未知类型
                // Any value not listed above falls through to NO_VIEW_TYPE and is drawn with
                // app_unknown_item, so the row still has a registered provider.
                NO_VIEW_TYPE
            }
        }
    }

}
