/*
 * Supplies the flow layout with one text tag for each stored search record.
 */
package com.welmenia.media.news.ui.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.welmenia.media.news.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 搜索记录的标签，最近的在前
 */
class SearchRecordAdapter(records: List<String>, private val activity: Activity) : TagAdapter<String>(records) {

    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        // The parent is passed so the tag gets its layout params, but the view is not attached,
        // because the flow layout adds the returned view itself.
        val tag = LayoutInflater.from(activity).inflate(R.layout.news_item_search_record, parent, false) as TextView
        tag.text = t
        return tag
    }
}
