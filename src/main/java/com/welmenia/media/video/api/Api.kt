/*
 * Builds the request bodies for the video endpoints as string-keyed maps and passes them to
 * VideoService. A null id or content id goes into the map as a null value.
 */
package com.welmenia.media.video.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {
    fun getDetailVideoUrlAsync(id: String) = service.getVideoDetailAsync(mapOf("id" to id))

    /** 短视频栏目：id 之后的一页 */
    fun getVideoPage(id: String?) = service.getVideoPage(mapOf("id" to id))

    /** 组件里的视频：从 id 起（first）或 id 之后的一页 */
    fun getComponentVideoPage(nodeComponentContentId: String?, id: String?, first: Boolean) =
        service.getVideoPage(mapOf("nodeComponentContentId" to nodeComponentContentId, "id" to id, "first" to first))

    /**
     * Not cached here: every call above reads this getter, so Spider.create runs again with the
     * configured base URL each time.
     */
    val service: VideoService
        get() = Spider.create(GlobalConfig.getInstance().baseUrl, VideoService::class.java)
}
