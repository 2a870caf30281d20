/*
 * Renders topic page records through three item providers: one for records with child subjects,
 * one for image content and one for text-only content. Each provider gets its own layout and the
 * same column id. getItemType inspects each record to choose which provider draws it.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.topic.TopicChildSubjectProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentImageProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentTextProvider
import com.welmenia.media.style.R

class TopicAdapter(columnId: String?) :
    BaseProviderMultiAdapter<TopicPageModel.Record>() {
    companion object {
        /**
         * These ids are the keys passed to the providers in init, so getItemType must return only
         * these three values.
         */
        const val CHILD_SUBJECT = 1
        const val CONTENT_IMAGE = 2
        const val CONTENT_TEXT = 3
    }

    init {
        addItemProvider(
            TopicChildSubjectProvider(
                CHILD_SUBJECT,
                R.layout.app_list_item,
                columnId
            )
        )
        addItemProvider(
            TopicContentImageProvider(
                CONTENT_IMAGE,
                R.layout.app_common_item_1,
                columnId
            )
        )
        addItemProvider(
            TopicContentTextProvider(
                CONTENT_TEXT,
                R.layout.app_common_item_1_other2,
                columnId
            )
        )
    }

    /**
     * The checks run in order, so a record with both child subjects and an image is drawn as
     * CHILD_SUBJECT. A null or empty list counts as absent, so a record with neither falls through
     * to CONTENT_TEXT.
     */
    override fun getItemType(data: List<TopicPageModel.Record>, position: Int): Int {
        return when {
            !data[position].childSubjectList.isNullOrEmpty() -> CHILD_SUBJECT
            !data[position].contentImage.isNullOrEmpty() -> CONTENT_IMAGE
            else -> CONTENT_TEXT
        }
    }


}
