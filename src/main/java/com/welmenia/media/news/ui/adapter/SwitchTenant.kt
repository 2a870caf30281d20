/*
 * Hands the chosen city's Base64 tenant code to SwitchTenantHelper together with the adapter's
 * context.
 */
package com.welmenia.media.news.ui.adapter

import com.welmenia.media.news.model.SwitchCity
import com.welmenia.media.style.utils.SwitchTenantHelper

/**
 * 确认后切换到所选城市的租户（SwitchTenantHelper 随后重新启动应用）
 */
fun switchTenant(adapter: SwitchTenantAdapter, item: SwitchCity) {
    SwitchTenantHelper.changeTenant(adapter.context, item.tenant)
}
