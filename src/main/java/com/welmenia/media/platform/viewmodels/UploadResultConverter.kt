/*
 * Maps each upload result to a publish attachment, turning the dimensions into strings and using
 * the list index as the id. It then passes the whole list to the stored block in a single call.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.model.UploadModel
import com.welmenia.media.platform.model.PublishFileModel

/**
 * Turns uploaded files into publish attachments, numbered by their position.
 */
internal class UploadResultConverter(private val block: (List<PublishFileModel>) -> Unit) :
    (List<UploadModel>) -> Unit {
    override fun invoke(result: List<UploadModel>) {
        // The index becomes the id text, so three results get ids "0", "1" and "2", and a width of
        // 1080 becomes "1080".
        result.mapIndexed { id, item ->
            PublishFileModel(
                item.type,
                item.createTime,
                item.updateTime,
                "${item.realWidth}",
                "${item.realHeight}",
                item.shotImageUrl,
                item.length,
                item.url,
                "$id",
            )
        }.let {
            block(it)
        }
    }
}
