/*
 * Lets the user pick a receiving institution and returns it to the caller. Type tabs come from
 * GroupViewModel, and selecting a tab loads that type's groups. Typing a name switches the list to
 * SearchViewModel's results, and clearing the field returns to the selected tab's groups. Both
 * lists end in choose, which sets RESULT_OK and closes.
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
import com.google.android.material.tabs.TabLayout
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.platform.ui.adapter.GroupAdapter
import com.welmenia.media.platform.ui.adapter.ObjectSearchAdapter
import com.welmenia.media.platform.viewmodels.GroupViewModel
import com.welmenia.media.platform.viewmodels.SearchViewModel
import com.welmenia.media.style.base.BaseActivity

/** 选择问政对象：按类型列出受理机构（拼音排序），或按名称查找；返回 intent_id、intent_title */
class ApplyObjectActivity : BaseActivity(R.layout.platform_choose_activity) {
    private val groupViewModel: GroupViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.iv_back).throttleClick { finish() }
        findViewById<TextView>(R.id.tv_title).setText(R.string.platform_str_object)
        val list = findViewById<RecyclerView>(R.id.recycleView)
        list.layoutManager = LinearLayoutManager(this)
        val search = findViewById<EditText>(R.id.et_search)
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        tabs.visibility = View.VISIBLE
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tag holds the type id set when the tab was added. TabLayout selects the first
            // tab added, so filling the tabs also fires the first group request.
            override fun onTabSelected(tab: TabLayout.Tab) = groupViewModel.getGroups(tab.tag as String?)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        groupViewModel.types.observe(this) { types ->
            types.forEach { tabs.addTab(tabs.newTab().setText(it.name).setTag(it.id)) }
        }
        groupViewModel.groups.observe(this) { groups ->
            if (search.text.isNullOrBlank()) list.adapter = GroupAdapter().apply {
                setList(groups)
                // GroupAdapter items hold the group in data, whereas search adapter items are the
                // groups themselves.
                setOnItemClickListener { _, _, position -> choose(getItem(position).data) }
            }
        }
        searchViewModel.groups.observe(this) { groups ->
            list.adapter = ObjectSearchAdapter(search.text.toString().trim()).apply {
                setList(groups)
                setOnItemClickListener { _, _, position -> choose(getItem(position)) }
            }
        }
        // Every edit sends a request. Because of trimming, a field of only spaces counts as empty
        // and reloads the selected tab's groups.
        search.doAfterTextChanged {
            val name = it.toString().trim()
            // With no tab selected, getTabAt receives -1 and returns null, so the request passes a
            // null type.
            if (name.isEmpty()) groupViewModel.getGroups(tabs.getTabAt(tabs.selectedTabPosition)?.tag as String?)
            else searchViewModel.getGroups(name)
        }
        // Types are requested after every observer and listener is attached, so the selection
        // caused by the first added tab is heard.
        groupViewModel.getTypes()
    }

    private fun choose(group: GroupMediaId) {
        setResult(RESULT_OK, Intent().putExtra("intent_id", group.id).putExtra("intent_title", group.institutionName))
        finish()
    }
}
