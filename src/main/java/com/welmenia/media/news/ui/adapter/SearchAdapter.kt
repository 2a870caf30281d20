/*
 * Renders mixed search results by the item's class rather than by a numeric type. Each model class
 * is registered with a binder, and the library picks the binder from the runtime class of each
 * item in the data list. Every binder except those for Header and Divider receives the adapter's
 * content string.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.welmenia.media.news.model.Advertisement
import com.welmenia.media.news.model.Divider
import com.welmenia.media.news.model.Group
import com.welmenia.media.news.model.Header
import com.welmenia.media.news.model.Live
import com.welmenia.media.news.model.News
import com.welmenia.media.news.model.Question
import com.welmenia.media.news.model.Revelation
import com.welmenia.media.news.model.Service
import com.welmenia.media.news.model.Subject
import com.welmenia.media.news.model.Video
import com.welmenia.media.news.ui.adapter.search.binder.AdBinder
import com.welmenia.media.news.ui.adapter.search.binder.ApplyBinder
import com.welmenia.media.news.ui.adapter.search.binder.DividerBinder
import com.welmenia.media.news.ui.adapter.search.binder.HeaderBinder
import com.welmenia.media.news.ui.adapter.search.binder.LiveBinder
import com.welmenia.media.news.ui.adapter.search.binder.MediaBinder
import com.welmenia.media.news.ui.adapter.search.binder.NewsBinder
import com.welmenia.media.news.ui.adapter.search.binder.ReportBinder
import com.welmenia.media.news.ui.adapter.search.binder.ServiceBinder
import com.welmenia.media.news.ui.adapter.search.binder.SubjectBinder
import com.welmenia.media.news.ui.adapter.search.binder.VideoBinder

/**
 * content is fixed at construction and passed to the binders in init, so changing it means
 * building a new adapter.
 */
class SearchAdapter(val content: String) : BaseBinderAdapter() {

    /**
     * Each class can map to only one binder, so adding a result kind means registering its class
     * here.
     */
    init {
        addItemBinder(Header::class.java, HeaderBinder())
        addItemBinder(Divider::class.java, DividerBinder())
        addItemBinder(News::class.java, NewsBinder(content))
        addItemBinder(Video::class.java, VideoBinder(content))
        addItemBinder(Live::class.java, LiveBinder(content))
        addItemBinder(Subject::class.java, SubjectBinder(content))
        addItemBinder(Advertisement::class.java, AdBinder(content))
        addItemBinder(Service::class.java, ServiceBinder(content))
        // The binder names differ from the model names here: Group goes to MediaBinder, Question
        // to ApplyBinder and Revelation to ReportBinder.
        addItemBinder(Group::class.java, MediaBinder(content))
        addItemBinder(Question::class.java, ApplyBinder(content))
        addItemBinder(Revelation::class.java, ReportBinder(content))
    }

}
