package com.welmenia.media.service.model

/**
 * 服务分组：组名与其中的服务
 */
data class ServiceDataModel(
    val name: String?,
    val list: MutableList<ServiceItemModel>?,
)
