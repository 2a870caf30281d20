/*
 * Loads the launcher's protocol and ad list, each under a two-second timeout. The protocol's
 * version is compared with the locally stored agreement version to decide whether an upgrade is
 * needed. Any error yields AProtocol(false) or a null ad list.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.extensions.error
import com.welmenia.media.main.model.AdModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.AProtocol
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.VersionUtils
import kotlinx.coroutines.withTimeout

class LauncherViewModel : BaseViewModel() {
    suspend fun protocolUpdate(): AProtocol {
        try {
            val protocolResp =
                withTimeout(TIMEOUT) { fetchProtocol() }
            val needUpgrade = VersionUtils.checkNeedUpgrade(
                MMKVHelper.getInstance()
                    .getAgreementVersion(),
                protocolResp.data?.version
            )
            return AProtocol(protocolResp.data, needUpgrade)
        } catch (e: Throwable) {
            error(e.message)
            return AProtocol(false)
        }
    }

    suspend fun getAdvertisementList(): AdModel? {
        try {
            val response = withTimeout(TIMEOUT) { fetchAdvertisement() }
            // A null voList counts as empty, so a model is returned only with at least one entry.
            return response.data?.takeIf { it.voList?.isNotEmpty() ?: false }
        } catch (e: Throwable) {
            error(e.message)
        }
        return null
    }

    companion object {
        private const val TIMEOUT = 2 * 1000L
    }

}
