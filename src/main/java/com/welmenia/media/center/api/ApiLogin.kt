/*
 * Wraps LoginService for callers. Each method gets the service through Spider against
 * GlobalConfig's baseUrl and forwards its map; every call except getProtocol first turns the map
 * into a request body with toJsonBody.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.Flow

object ApiLogin {
    fun getProtocol(params: Map<String, String>): Flow<BaseModel<ProtocolModel>> {
        // The map is passed unchanged because the service sends these values as GET query
        // parameters rather than as a body.
        return service().getProtocol(params)
    }

    fun thirdPartyLogin(params: Map<String, String>): Flow<BaseModel<UserInfo>> {
        return service().thirdPartyLogin(params.toJsonBody())
    }

    /**
     * The only suspend call: it returns the model directly instead of a Flow, so it must be called
     * from a coroutine.
     */
    suspend fun accountLogin(params: Map<String, String>): BaseModel<UserInfo> {
        return service().accountLogin(params.toJsonBody())
    }

    fun phoneLogin(params: Map<String, String>): Flow<BaseModel<UserInfo>> {
        return service().phoneLogin(params.toJsonBody())
    }

    fun authCode(params: Map<String, String>): Flow<BaseModel<AuthCodeModel>> {
        return service().authCode(params.toJsonBody())
    }

    fun checkAccount(params: Map<String, String>): Flow<BaseModel<String>> {
        return service().checkAccount(params.toJsonBody())
    }

    fun checkPassword(params: Map<String, String>): Flow<BaseModel<String>> {
        return service().checkPassword(params.toJsonBody())
    }

    fun dealAccount(params: Map<String, String>): Flow<BaseModel<UserInfo>> {
        return service().dealAccount(params.toJsonBody())
    }

    fun getUserTagList(params: Map<String, String>): Flow<BaseModel<ArrayList<TopicContent>>> {
        return service().getUserTagList(params.toJsonBody())
    }

    /**
     * Unlike the other methods, this one accepts non-string values in the map.
     */
    fun updateUserTag(params: Map<String, Any>): Flow<BaseModel<String>> {
        return service().updateUserTag(params.toJsonBody())
    }

    private fun service(): LoginService {
        // Asked for on each call with the baseUrl current at that moment, so GlobalConfig must be
        // set before the first request.
        return Spider.create(GlobalConfig.getInstance().baseUrl, LoginService::class.java)
    }
}
