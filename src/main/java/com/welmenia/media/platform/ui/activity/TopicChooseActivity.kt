/*
 * Lists the topics for one content type and returns the one the user taps. The type comes from the
 * launching intent. The list lives in TopicViewModel.topics and is redrawn on every change. Each
 * edit of the search box asks the view model again with the trimmed text. A tap puts the chosen
 * topic's id and title in the result and closes the screen.
 */
package com.welmenia.media.platform.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.TopicModel
import com.welmenia.media.platform.viewmodels.TopicViewModel
import com.welmenia.media.style.base.BaseActivity

/** 选择话题（intent_data：2 问政，3 报料），返回 intent_id、intent_title */
class TopicChooseActivity : BaseActivity(R.layout.platform_choose_activity) {
    /**
     * Scoped to the activity through viewModels(), so the topic list survives a configuration
     * change.
     */
    private val viewModel: TopicViewModel by viewModels()

    private val adapter = object : BaseQuickAdapter<TopicModel, BaseViewHolder>(R.layout.item_topic) {
        override fun convert(holder: BaseViewHolder, item: TopicModel) {
            // Wraps the title in # marks; for example, traffic becomes #traffic#.
            holder.setText(R.id.tv_topic, "#${item.title}#")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is still sent as the type with every
        // request.
        val type = intent.getStringExtra("intent_data").orEmpty()
        findViewById<View>(R.id.iv_back).throttleClick { finish() }
        findViewById<TextView>(R.id.tv_title).setText(R.string.txt_topic)
        findViewById<RecyclerView>(R.id.recycleView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val topic = adapter.getItem(position)
            // The result is RESULT_OK with both extras. Leaving with the back button sets no
            // result, so the caller sees RESULT_CANCELED.
            setResult(RESULT_OK, Intent().putExtra("intent_id", topic.id).putExtra("intent_title", topic.title))
            finish()
        }
        viewModel.topics.observe(this) { adapter.setList(it) }
        // Runs on every text change, and each change launches its own request. Clearing the box
        // sends an empty title, the same as the first load.
        findViewById<EditText>(R.id.et_search).doAfterTextChanged { viewModel.getMicroPlatformTopic(it.toString().trim(), type) }
        viewModel.getMicroPlatformTopic("", type)
    }
}
