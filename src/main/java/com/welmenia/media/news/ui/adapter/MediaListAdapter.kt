/*
 * Picks one of six row layouts for each record of a media news feed, using the multi-provider
 * adapter of the BaseRecyclerViewAdapterHelper library. The init block pairs each type id with a
 * provider and a layout. For every row the library calls getItemType and then binds the record
 * with the provider registered under the returned id. Record type "2" always maps to video and
 * "23" to headlines. Any other record uses its own style value as the id when it has images, and
 * falls back to the text layout otherwise.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.adapter.media.MediaBigImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaHeadlinesProvider
import com.welmenia.media.news.ui.adapter.media.MediaMultiImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaSingleImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaTextProvider
import com.welmenia.media.news.ui.adapter.media.MediaVideoProvider
import com.welmenia.media.style.R

class MediaListAdapter : BaseProviderMultiAdapter<MediaInfoPageModel.Record>() {


    /**
     * These ids are the contract between getItemType and the providers registered in init, so each
     * one must stay unique.
     */
    companion object {
        /**
         * 单图
         */
        private const val TYPE_SINGLE_IMAGE = 1

        /**
         * 大图
         */
        private const val TYPE_BIG_IMAGE = 2

        /**
         * 三图
         */
        private const val TYPE_MULTI_IMAGE = 3

        /**
         * 文章
         */
        private const val TYPE_TEXT = 4

        /**
         * 视频
         */
        private const val TYPE_VIDEO = 5

        /**
         * Headlines rows, chosen only for record type "23".
         */
        private const val TYPE_HEADLINES = 6
    }

    /**
     * A provider has to be registered before any row with its id is bound, so the providers must
     * be added here in the constructor.
     */
    init {
        // This method needs to be called immediately after the Adapter is initialized.
        addItemProvider(
            MediaSingleImageProvider(
                TYPE_SINGLE_IMAGE, R.layout.app_common_item_1
            )
        )
        addItemProvider(
            MediaBigImageProvider(
                TYPE_BIG_IMAGE, R.layout.app_common_item_10
            )
        )
        addItemProvider(
            MediaMultiImageProvider(
                TYPE_MULTI_IMAGE, R.layout.app_common_item_4
            )
        )
        addItemProvider(
            MediaTextProvider(
                TYPE_TEXT, R.layout.app_common_item_1_other2
            )
        )
        addItemProvider(
            MediaVideoProvider(
                TYPE_VIDEO, R.layout.list_video_item_not_play
            )
        )
        addItemProvider(
            MediaHeadlinesProvider(
                TYPE_HEADLINES, R.layout.app_common_headlines_item
            )
        )
    }

    /**
     * Turns the record at position into the id of the provider that will bind it.
     */
    override fun getItemType(data: List<MediaInfoPageModel.Record>, position: Int): Int {
        val recordBean: MediaInfoPageModel.Record = data[position]
        return when (recordBean.type) {
            "4" -> {
                // A record without images always gets the text layout, whatever its style, so a
                // style of 3 with an empty imageUrlList still yields 4.
                if (recordBean.imageUrlList.isNullOrEmpty()) {
                    TYPE_TEXT
                } else if (recordBean.style != null) {
                    recordBean.style!!
                } else {
                    TYPE_TEXT
                }
            }
            "3" -> {
                if (recordBean.imageUrlList.isNullOrEmpty()) {
                    TYPE_TEXT
                } else {
                    // Same rule as type "4", written with the elvis operator; style is returned
                    // unchanged as the view type.
                    recordBean.style ?: TYPE_TEXT
                }
            }
            "2" -> {
                // Video rows ignore both the images and the style.
                TYPE_VIDEO
            }
            "1" -> {
                if (recordBean.imageUrlList.isNullOrEmpty()) {
                    TYPE_TEXT
                } else if (recordBean.style != null) {
                    recordBean.style!!
                } else {
                    TYPE_TEXT
                }
            }
            "23" -> {
                TYPE_HEADLINES
            }
            else -> {
                // Any type not matched above follows the same image and style rule as "1", "3" and
                // "4".
                if (recordBean.imageUrlList.isNullOrEmpty()) {
                    TYPE_TEXT
                } else if (recordBean.style != null) {
                    recordBean.style!!
                } else {
                    TYPE_TEXT
                }
            }
        }
    }
}
