package com.welmenia.media.style.model

/**
 * 租户（城市）：id、名称与编码
 */
data class TenantModel(val tenentId: String?, val name: String?, val code: String?)
