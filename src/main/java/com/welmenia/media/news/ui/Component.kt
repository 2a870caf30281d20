/*
 * Extension functions that prepare a page's component list for display. filterPageList flattens
 * each data-bearing component into one item per data entry, giving each a new componentCode that
 * selects its row layout, and adds header, footer or label items where needed. hasPagedComponent
 * and hasLayerComponent find the last component able to load more pages and the first
 * floating-layer component. layoutType and loadingType map style codes to layout choices. intro
 * passes a data entry's jump fields on to startDetails.
 */
package com.welmenia.media.news.ui

import android.content.Context
import androidx.annotation.LayoutRes
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/**
 * 获取组件列表是否有上拉加载组件
 */
fun List<ComponentStyleModel>.hasPagedComponent(): ComponentStyleModel? = lastOrNull { it.componentCode == "component_infinity_content" || it.componentCode == "component_video" || it.componentCode == "component_interaction_live" || it.componentCode == "component_social_contact" }

/**
 * 获取组件列表是否有浮层组件
 */
fun List<ComponentStyleModel>.hasLayerComponent(): ComponentStyleModel? = firstOrNull { it.componentCode == "component_suspended_layer" }

// 列表组件布局方式
fun ComponentStyleModel?.layoutType(columnType: String?): Int {
	// Only a non-null component in a column of type "2" can pick a layout other than the default.
	if (this != null && columnType == "2") {
		// A style with no data falls back to 2, so for example styleType "1" with an empty
		// dataList gives 2.
		if (propValue.styleType == "1" && !propValue.dataList.isNullOrEmpty()) return 1
		if (propValue.styleType == "3" && !propValue.dataList.isNullOrEmpty()) return 3
	}
	return 2
}

/**
 * 过滤出需要展示的组件列表
 */
fun List<ComponentStyleModel>.filterPageList(): List<ComponentStyleModel> {
	// Items are appended in source order, so each component's expanded items stay together in
	// their original position.
	val typedList = mutableListOf<ComponentStyleModel>()
	forEach { componentModel ->
		typedList += when (componentModel.componentCode) {
			"component_interaction_live" -> componentModel.propValue.dataList?.map {
				// Each live entry becomes its own item carrying a one-element dataList; a null
				// dataList gives no items.
				componentModel.copy(componentCode = componentModel.componentCode, propValue = componentModel.propValue.copy(dataList = listOf(it)))
			} ?: emptyList()
			"component_social_contact" -> componentModel.propValue.dataList?.map {
				// These assignments change the shared entry object, so the original component's
				// dataList is also updated.
				it.jumpType = "2"
				it.jumpContentType = "29"
				it.shareDescription = it.shareInfo?.shareDescription
				it.shareImageUrl = it.shareInfo?.shareImageUrl
				it.shareTitle = it.shareInfo?.shareTitle
				it.shareUrl = it.shareInfo?.shareUrl
				// hotLabelList is cleared on each post item so that only the label item inserted
				// below carries the labels.
				componentModel.copy(componentCode = componentModel.componentCode, propValue = componentModel.propValue.copy(dataList = listOf(it), hotLabelList = null))
			}?.toMutableList()?.apply {
				if (isNotEmpty() && !componentModel.propValue.hotLabelList.isNullOrEmpty()) {
					// The label item goes first, and only when there is at least one post and the
					// labels are non-empty.
					add(0, componentModel.copy("component_social_label", componentCode = "component_social_label", propValue = componentModel.propValue.copy(dataList = null)))
				}
			} ?: emptyList()
			"component_infinity_content" ->
				componentModel.propValue.dataList?.map {
					// The entry's own styleType picks the row, so styleType "5" gives
					// "component_list_item_5".
					componentModel.copy(componentCode = "component_list_item_" + it.styleType, propValue = componentModel.propValue.copy(dataList = listOf(it)))
				} ?: emptyList()
			"component_finity_content" -> componentModel.propValue.dataList?.map {
				componentModel.copy(componentCode = "component_list_item_" + it.styleType, propValue = componentModel.propValue.copy(dataList = listOf(it)))
			}?.toMutableList()?.apply {
				// Example: 3 entries, showListTitle true, total "10", limits "3" gives header, 3
				// items and a footer, 5 in all. A null or non-numeric total counts as 0, so no
				// footer is added.
				if (isNotEmpty() && componentModel.propValue.showListTitle == true) {
					// 列表不为空 且需要显示标题头状态变更为 true 时添加 header
					add(0, componentModel.copy(componentModel.componentCode, componentCode = "component_header", propValue = componentModel.propValue.copy(dataList = null)))
					// 如果总数大于展示限制则添加 footer
					if ((componentModel.propValue.total?.toIntOrNull() ?: 0) > (componentModel.propValue.limits?.toIntOrNull()
							?: 0)
					) {
						add(componentModel.copy(componentModel.componentCode, componentCode = "component_footer", propValue = componentModel.propValue.copy(dataList = null)))
					}
				}
			} ?: emptyList()
			"component_video" -> componentModel.propValue.dataList?.map {
				// The component's styleType, not the entry's, is appended, so styleType "2" gives
				// "component_video_2".
				componentModel.copy(componentCode = "${componentModel.componentCode}_${componentModel.propValue.styleType}", propValue = componentModel.propValue.copy(dataList = listOf(it)))
			} ?: emptyList()
			"component_king_kong_site" -> {
				// isSlide selects the horizontal or the vertical variant; the data is not split
				// into separate items.
				if (componentModel.propValue.isSlide) listOf(componentModel.copy(componentCode = componentModel.componentCode + "_horizontal"))
				else listOf(componentModel.copy(componentCode = componentModel.componentCode + "_vertical"))
			}
			"component_suspended_layer" ->
				// 浮层组件不添加
				emptyList()
			else ->
				listOf(componentModel.copy(componentCode = componentModel.componentCode))
		}
	}
	return typedList
}

/**
 * 根据数据载体类型 获取预加载布局类型
 */
@LayoutRes
fun String?.loadingType() = when (this) {
	"2" -> R.layout.state_loading_video_s
	"3" -> R.layout.state_loading_video_b
	else -> R.layout.state_loading_new_list
}

/**
 * 将主站数据转换成 组件数据
 */
fun List<DataListModel>.transformStyle(component: ComponentStyleModel): List<ComponentStyleModel> {
	// Uses the same per-entry naming as infinity content, without header or footer items.
	return map { data ->
		component.copy(componentCode = "component_list_item_" + data.styleType, propValue = component.propValue.copy(dataList = listOf(data)))
	}
}

/**
 * 专题详情跳转
 */
fun DataListModel?.intro(
	columnId: String? = null,
	videoStyle: Int? = null,
	columnName: String? = null,
	context: Context? = null
) {
	// With a null receiver, every data-derived argument is passed as null.
	startDetails(
		jumpType = this?.jumpType,
		jumpContentType = this?.jumpContentType,
		jumpId = this?.jumpId,
		jumpUrl = this?.jumpUrl,
		jumpTitle = this?.title,
		columnId = columnId,
		columnName = columnName,
		advertisementType = this?.advertisementType,
		isAdvertisement = this?.isAdvertisement,
		videoAdvertisementUrl = this?.mediaUrl,
		videoStyle = videoStyle,
		context = context
	)
}
