/*
 * Builds the news module's network calls by pairing two Retrofit service interfaces with base URLs
 * that are read from GlobalConfig on every call. Static calls go through StaticService against
 * baseStaticUrl, with tenantDecode filling the tenant path segment so each tenant reads its own
 * pre-generated JSON files. Dynamic calls go through NewsService against baseUrl and send either a
 * JSON body or a paged map built by PagedCreator. Each method returns the service's Flow without
 * changing it, and Spider.create is called on every request rather than held in a field.
 */
package com.welmenia.media.news.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.utils.PagedCreator

object Api {

    /**
     * Uses the same static/{tenant}/list/{nodeId}.json file as getStaticLayout, with jumpId as the
     * nodeId, but types the result as a read-only List.
     */
    fun getColumns(jumpId: String) =
        getStaticService().getColumns(
            GlobalConfig.getInstance().tenantDecode,
            jumpId,
        )

    fun getStaticLayout(nodeId: String) =
        getStaticService().getStaticLayout(
            GlobalConfig.getInstance().tenantDecode,
            nodeId
        )

    /**
     * The last three values are joined into one file name: componentCode "c", nodeId "n1",
     * pagedComponentId "p2" and page 3 give static/{tenant}/list/c/n1_p2_3.json.
     */
    fun getStaticLayoutPaged(
        componentCode: String,
        nodeId: String,
        pagedComponentId: String,
        page: Int
    ) =
        getStaticService().getStaticLayoutPaged(
            GlobalConfig.getInstance().tenantDecode,
            componentCode,
            nodeId,
            pagedComponentId,
            page
        )

    /**
     * Reads the static paged file with componentCode fixed to "component_king_kong_site", not the
     * NewsService endpoint of the same name.
     */
    fun getKingKongSiteMore(nodeId: String, pagedComponentId: String, page: Int) =
        getStaticService().getStaticLayoutPaged(
            GlobalConfig.getInstance().tenantDecode,
            "component_king_kong_site",
            nodeId,
            pagedComponentId,
            page
        )

    /**
     * Same static paged file as above, with componentCode fixed to "component_government_voice".
     */
    fun getZhengShenPageDataMore(nodeId: String, pagedComponentId: String, page: Int) =
        getStaticService().getStaticLayoutPaged(
            GlobalConfig.getInstance().tenantDecode,
            "component_government_voice",
            nodeId,
            pagedComponentId,
            page
        )

    fun getDetailSubjectUrl(subjectId: String, page: Int) =
        getStaticService().getDetailSubjectUrl(
            GlobalConfig.getInstance().tenantDecode,
            subjectId,
            page
        )

    fun getDetailGroupUrl(groupId: String) =
        getStaticService().getDetailGroupUrl(
            GlobalConfig.getInstance().tenantDecode,
            groupId
        )

    fun getDetailGroupListUrl(groupId: String, page: Int) =
        getStaticService().getDetailGroupListUrl(
            GlobalConfig.getInstance().tenantDecode,
            groupId,
            page
        )

    /**
     * jumpId fills the newsId segment, giving static/{tenant}/detail/news/{jumpId}.json.
     */
    fun getDetailNewsUrl(jumpId: String) =
        getStaticService().getDetailNewsUrl(
            GlobalConfig.getInstance().tenantDecode,
            jumpId
        )

    fun getDetailImageSet(jumpId: String) =
        getStaticService().getDetailImageSet(
            GlobalConfig.getInstance().tenantDecode,
            jumpId
        )

    /**
     * The filter model is fixed apart from two values: content and labelId are empty, type is 3,
     * isSelf is 0 and noComment is true, while isTopic and labelList come from the component, with
     * a null labelList sent as an empty list.
     */
    fun getSocialPageData(component: ComponentStyleModel, page: Int) =
        getService().getSocialPageData(
            PagedCreator.builder()
                .current(page)
                .model(
                    mapOf(
                        "content" to "",
                        "type" to 3,
                        "isSelf" to 0,
                        "labelId" to "",
                        "noComment" to true,
                        "isTopic" to component.propValue.isTopic,
                        "labelList" to (component.propValue.labelList ?: emptyList())
                    )
                )
                .build().adapt()
        )

    /**
     * Wraps the node id in a one-entry map and encodes it as the JSON body {"nodeId": nodeId}.
     */
    fun getDynamicLayout(
        nodeId: String
    ) = getService().getNewsListFirst(
        mapOf("nodeId" to nodeId).toJsonBody()
    )

    /**
     * The paged model is built from the component's code, node component id, node id, sort number
     * and style list.
     */
    fun getDynamicLayoutPaged(
        component: ComponentStyleModel,
        page: Int
    ) = getService().getNewsListPaged(
        PagedCreator.builder()
            .current(page)
            .model(
                ComponentPaged(
                    component.componentCode,
                    component.nodeComponentId,
                    component.nodeId,
                    component.sortNum,
                    component.propValue.styleList
                )
            ).build().adapt()
    )

    /** The same service, read as a property from Kotlin. */
    val service: NewsService
        /**
         * Without the JvmName this getter would compile to getService(), which would clash with
         * the function below, so Java callers see it as service().
         */
        @JvmName("service") get() = getService()

    fun getService(): NewsService {
        return Spider.create(
            GlobalConfig.getInstance().baseUrl,
            NewsService::class.java
        )
    }

    private fun getStaticService(): StaticService {
        return Spider.create(
            GlobalConfig.getInstance().baseStaticUrl,
            StaticService::class.java
        )
    }

}
