/*
 * Protocol name, link, version and type, and an upgrade check result whose short constructor
 * leaves protocol null.
 */
package com.welmenia.media.style.model

/**
 * 协议：名称、地址、版本
 */
data class ProtocolModel(val name: String?, val url: String?, val version: String? = null, val type: Int? = null)

/**
 * 协议更新检查结果
 */
data class AProtocol(val protocol: ProtocolModel?, val needUpgrade: Boolean) {
    constructor(needUpgrade: Boolean) : this(null, needUpgrade)
}
