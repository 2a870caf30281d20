/*
 * Retrofit interface for the static host that fetches a tenant's bottom menu JSON; tenantDecode
 * "abc" requests static/abc/bottom_menu.json, with the path value URL-encoded.
 */
package com.welmenia.media.main.api

import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

internal interface StaticService {

    @GET("static/{tenant}/bottom_menu.json")
    fun getBottomTab(@Path("tenant") tenantDecode: String): Flow<BaseModel<List<BottomModel>>>
}
