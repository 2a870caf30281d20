/*
 * Loads the city list once in onCreate and shows it in a SwitchTenantAdapter, marking the city
 * whose encoded code equals the tenant stored in GlobalConfig. The request runs in lifecycleScope,
 * so it is cancelled together with the activity. A failure only shows its message as a toast and
 * leaves the list empty.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncodeUtils
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.news.R
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SwitchCity
import com.welmenia.media.news.ui.adapter.SwitchTenantAdapter
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.widget.toolbar.TitleBar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 切换城市（/news/switchTenant）：列出各城市（租户），当前的选中；选另一个并确认后切换租户，应用重新启动
 */
class SwitchTenantActivity : BaseActivity(R.layout.news_activity_switch_tenant) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TitleBar>(R.id.titleBar).setTitle(R.string.news_switch_city)
        val adapter = SwitchTenantAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        lifecycleScope.launch {
            Api.getService().getAllCityData(emptyMap()).generateDataFlow()
                .catch { toast(it.message) }
                .collect { cities ->
                    val current = GlobalConfig.getInstance().tenant
                    // Every city is kept. isSelected is true only where the encoded code matches
                    // the stored tenant, so no city is marked when none matches.
                    adapter.setList(cities.map {
                        // tenants travel as Base64 text, as GlobalConfig keeps them
                        val tenant = EncodeUtils.base64Encode2String(it.code.orEmpty().toByteArray())
                        // The comparison is plain string equality, so the stored tenant must be in
                        // the same encoded form for the current city to be found.
                        SwitchCity(it.name, it.image, tenant, tenant == current)
                    })
                }
        }
    }
}
