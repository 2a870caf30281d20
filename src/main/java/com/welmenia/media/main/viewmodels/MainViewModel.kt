/*
 * Loads the main screen's bottom navigation tabs, the agreement version and the tenant's skin,
 * logo and configuration. Both tab loaders collect a base data flow, write the column list to MMKV
 * as JSON only when it differs from the stored copy, and then pass it to saveModel. saveModel
 * registers each tab with NavigationIndexHelper before posting the list to columnsLiveData.
 * loadConfigs sends three requests at once, waits for them under a shared timeout, and always runs
 * the caller's callback at the end.
 */
package com.welmenia.media.main.viewmodels

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.api.Api
import com.welmenia.media.main.utils.ColumnUtils
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.NavigationIndexHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.catch

class MainViewModel : BaseViewModel() {
    val columnsLiveData = MutableLiveData<List<BottomTabModel>>()

    /**
     * A tab's index is its position in the list. Every tab flagged isStartUp marks its index as
     * selected, so more than one index can be marked. An empty list posts nothing and shows the
     * empty state instead.
     */
    private fun saveModel(columns: ArrayList<BottomTabModel>) {
        columns.forEachIndexed { index, bottomTabModel ->
            NavigationIndexHelper.addIndex(
                index,
                bottomTabModel.jumpId,
                bottomTabModel.jumpContentType
            )
            if (bottomTabModel.isStartUp) {
                NavigationIndexHelper.addSelected(index)
            }
        }
        if (columns.isNotEmpty()) {
            columnsLiveData.value = columns
        } else {
            showEmpty()
        }
    }

    fun getStaticBottomTab() {
        viewModelScope.launch {
            Api.bottomTab
                .generateBaseDataFlow(false)
                .catch {
                    // Failures are shown as a toast and also logged. getBottomTab only shows a
                    // long toast.
                    toast(it.message)
                    error(it.message)
                    showError()
                }
                .collect { model ->
                    if (model.isSuccess) {
                        // Only the first element's columns are used; any further elements in data
                        // are ignored.
                        val columns = model.data?.getOrNull(0)?.columns
                        if (!columns.isNullOrEmpty()) {
                            val localJson = GsonUtils.toJson(columns)
                            val json = MMKVHelper.getInstance().getBottomColumns()
                            // The stored JSON is rewritten only when it is missing or differs, the
                            // same rule getBottomTab uses with the condition inverted.
                            if (json.isNullOrEmpty() || json != localJson) {
                                MMKVHelper.getInstance().setBottomColumns(localJson)
                            }
                            saveModel(columns)
                        } else {
                            showEmpty()
                        }
                    } else {
                        // A non-success response falls back to ColumnUtils.columns so tabs still
                        // appear. A successful response with no columns shows the empty state
                        // instead.
                        saveModel(ColumnUtils.columns)
                        toast(model.msg)
                    }
                }
        }
    }

    fun getBottomTab() {
        // 获取底部栏目
        viewModelScope.launch {
            // The request body is a JSON object with type set to "3".
            Api.service
                .getBottomTab(mapOf("type" to "3").toJsonBody())
                .generateBaseDataFlow(false)
                .catch {
                    longToast(it.message)
                    showError()
                }
                .collect { model ->
                    if (model.isSuccess) {
                        val columns = model.data?.getOrNull(0)?.columns
                        if (!columns.isNullOrEmpty()) {
                            val localJson = GsonUtils.toJson(columns)
                            val json = MMKVHelper.getInstance().getBottomColumns()
                            if (!json.isNullOrEmpty() && json == localJson) {
                                // cached columns are already up to date
                            } else {
                                MMKVHelper.getInstance().setBottomColumns(localJson)
                            }
                            saveModel(columns)
                        } else {
                            showEmpty()
                        }
                    } else {
                        saveModel(ColumnUtils.columns)
                        toast(model.msg)
                    }
                }
        }
    }

    fun getUpdateProtocol() {
        viewModelScope.launch {
            try {
                // A response slower than TIMEOUT throws a timeout exception, which the catch below
                // swallows, so no version is stored.
                val result = withTimeout(TIMEOUT) {
                    protocol()
                }
                if (result.isSuccess) {
                    // The version is stored only on success. It is null when data is null.
                    MMKVHelper.getInstance().setAgreementVersion(result.data?.version)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun loadConfigs(
        tenantCode: String = GlobalConfig.getInstance().tenant,
        block: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                // The tenant code is URL-safe Base64 and is decoded before the logo and
                // configuration requests; the skin request takes no tenant. Bad Base64 throws, is
                // caught below, and block still runs.
                val decodeTenantCode = String(Base64.decode(tenantCode, Base64.URL_SAFE))
                // All three requests start together. The timeout below covers only the wait for
                // their results.
                val deferredList = listOf(
                    async {
                        Api.service.getAppSkinInfo()
                    },
                    async {
                        Api.service.getLogoByTenant(decodeTenantCode)
                    },
                    async {
                        Api.service.getConfiguration(decodeTenantCode)
                    }
                )
                val result = withTimeout(TIMEOUT) {
                    deferredList.result()
                }
                // Results are matched by the type of their data rather than by position, so list
                // order does not matter.
                for (obj in result) {
                    if (obj.isSuccess && obj.data is SkinModel) {
                        (obj.data as? SkinModel)?.let {
                            MMKVHelper.getInstance().setSkin(it)
                        }
                        // The skin config is reloaded only after the new skin has been stored.
                        LazyInitializer.loadSkinConfig()
                    }
                    if (obj.isSuccess && obj.data is LogoModel) {
                        (obj.data as? LogoModel)?.apply {
                            // tenantCode here is the function argument, still Base64-encoded. The
                            // cached logo is cleared only when all four logos are null and that
                            // argument equals originTenant. Otherwise the model is saved, even if
                            // every logo is null.
                            if (topNavigateDarkLogo == null &&
                                topNavigateLightLogo == null &&
                                loginLogo == null &&
                                aboutUsLogo == null &&
                                tenantCode == GlobalConfig.getInstance().originTenant
                            ) {
                                MMKVHelper.getInstance().clearLogo()
                            } else {
                                MMKVHelper.getInstance().setLogo(this)
                            }
                        }
                    }
                    if (obj.isSuccess && obj.data is Configs) {
                        (obj.data as? Configs)?.let {
                            Configuration.getInstance().mConfigs = it
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Running in finally means callers continue after success, failure or timeout
                // alike.
                block()
            }
        }
    }

    companion object {
        /**
         * Milliseconds, shared by the agreement request and the config requests.
         */
        private const val TIMEOUT = 2000L
    }
}
