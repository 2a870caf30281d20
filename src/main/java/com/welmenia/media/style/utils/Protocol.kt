/*
 * Maps agreement type codes to fetch calls and to static page URLs. The fetch helpers pass a type
 * code to the API repository together with a callback that receives a ProtocolModel. The URL
 * helpers build page addresses from GlobalConfig's base URL and tenant value.
 */
package com.welmenia.media.style.utils

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.ProtocolModel

object Protocol {

    /**
     * 用户协议 : 1
     * 报名协议 : 2
     * 隐私协议 : 3
     * APP安装提示：4
     * 版本更新协议：5
     */

    const val USER_AGREEMENT = 1
    const val APPLY_REPORT_AGREEMENT = 2
    const val PRIVACY = 3
    const val AGREEMENT_INSTALL = 4
    const val AGREEMENT_UPDATE = 5

    private fun getProtocol(type: Int, action: (ProtocolModel) -> Unit) {
        DefaultApiRepository.instance.getProtocol(type, action)
    }

    fun getProtocolUser(action: (ProtocolModel) -> Unit) {
        getProtocol(USER_AGREEMENT, action)
    }

    fun getProtocolApplyReport(action: (ProtocolModel) -> Unit) {
        getProtocol(APPLY_REPORT_AGREEMENT, action)
    }

    fun getProtocolPrivacy(action: (ProtocolModel) -> Unit) {
        getProtocol(PRIVACY, action)
    }

    fun getUserAgreementPath() = getUrlByType(USER_AGREEMENT)

    fun getPrivacyPolicyPath() = getUrlByType(PRIVACY)

    /**
     * Type 3 gives "<basePrivacyUrl>file/<tenantDecode>/3.html". No separator is added after the
     * base URL, and any Int is accepted without checking it against the constants.
     */
    fun getUrlByType(type: Int): String {
        return "${GlobalConfig.instance.basePrivacyUrl}file/${
            GlobalConfig.instance.tenantDecode
        }/${type}.html"
    }

}
