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
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.ui.adapter.ObjectSearchAdapter
import com.welmenia.media.platform.viewmodels.SearchViewModel
import com.welmenia.media.style.base.BaseActivity

/** 选择问政对象（受理机构），可按名称查找；返回 intent_id、intent_title */
class ApplyObjectActivity : BaseActivity(R.layout.platform_choose_activity) {
    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_back).throttleClick { finish() }
        findViewById<TextView>(R.id.tv_title).setText(R.string.platform_str_object)
        val list = findViewById<RecyclerView>(R.id.recycleView)
        list.layoutManager = LinearLayoutManager(this)
        val search = findViewById<EditText>(R.id.et_search)
        viewModel.groups.observe(this) { groups ->
            list.adapter = ObjectSearchAdapter(search.text.toString().trim()).apply {
                setList(groups)
                setOnItemClickListener { _, _, position ->
                    val group = getItem(position)
                    setResult(RESULT_OK, Intent().putExtra("intent_id", group.id).putExtra("intent_title", group.institutionName))
                    finish()
                }
            }
        }
        search.doAfterTextChanged { viewModel.getGroups(it.toString().trim()) }
        viewModel.getGroups("")
    }
}
