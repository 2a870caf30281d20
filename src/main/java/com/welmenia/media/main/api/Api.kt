/*
 * Gives access to the main and static Retrofit services. Both are getters, so every access calls
 * Spider.create again with the current base URLs from GlobalConfig. bottomTab asks the static host
 * for the menu of the tenant named by tenantDecode.
 */
package com.welmenia.media.main.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import kotlinx.coroutines.flow.Flow

internal object Api {
    val service: MainService
        get() = Spider.create(
            GlobalConfig.instance.baseUrl, MainService::class.java
        )

    private val staticService: StaticService
        get() = Spider.create(
            GlobalConfig.instance.baseStaticUrl, StaticService::class.java
        )

    val bottomTab: Flow<BaseModel<List<BottomModel>>>
        get() = staticService.getBottomTab(GlobalConfig.instance.tenantDecode)
}
