/*
 * Shortcuts into the style module's network layer: an ApiService built on the global base URL, the
 * app upgrade request, and the share configuration URL.
 */
package com.welmenia.media.style.api

import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.style.model.UpgradeModel

import kotlinx.coroutines.flow.Flow

object Api{

    /**
     * As a getter, every access calls Spider.create again with whatever base URL is current.
     */
    val service: ApiService
        get() = Spider.create(GlobalConfig.getInstance().baseUrl, ApiService::class.java)

    val appUpgradeInfo: Flow<BaseModel<UpgradeModel>>
        get() = service.getAppUpgradeInfo(mutableMapOf<String, String>().apply {
            this["appType"] = "0"
            this["versionCodeOfAndroid"] = AppUtils.getAppVersionCode().toString()
        })

    val shareConfig: String
        get() = GlobalConfig.getInstance().baseStaticUrl +
                "static/" +
                GlobalConfig.getInstance().tenantDecode +
                "/conf/share.json"
}
