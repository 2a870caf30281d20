/*
 * Holds the app-wide Configs in a lazily created, double-checked singleton and answers feature
 * switches from it. The first read loads Configs from MMKVHelper and caches it in the field.
 * Assigning Configs writes it to MMKVHelper first and then to the field, so the stored copy and
 * the in-memory copy change together.
 */
package com.welmenia.media.global

import com.welmenia.media.model.Configs
import com.welmenia.media.utils.MMKVHelper

class Configuration {

    /**
     * While the cached field stays null, every read goes back to MMKVHelper.
     */
    var mConfigs: Configs? = null
        get() {
            if (field == null) {
                field = MMKVHelper.getInstance().getConfigs()
            }
            return field
        }
        set(config) {
            MMKVHelper.getInstance().setConfigs(config)
            field = config
        }

    /**
     * 全局是否可以点赞
     * @return
     */
    fun globalCanLike(): Boolean {
        // Returns false only when Configs exists and canLike is 0. Missing Configs or a null
        // canLike gives true. For example, canLike = 1 makes the inner test false, so the result
        // is true.
        return !(mConfigs?.run {
            canLike?.run { this == 0 }
        } ?: false)
    }

    /**
     * 免责声明
     * @return
     */
    val disclaimer: String?
        get() {
            // Returns null when Configs is missing or isDisclaimer is 0. Any other isDisclaimer
            // value returns disclaimerContent, which may itself be null.
            mConfigs?.run {
                return if (mConfigs?.isDisclaimer == 0) {
                    null
                } else {
                    mConfigs?.disclaimerContent
                }
            } ?: run {
                return null
            }
        }

    /**
     * 全局是否可以评论
     * @return
     */
    fun globalCanComment(): Boolean {
        // Applies the same rule as globalCanLike, this time to canComment.
        return !(mConfigs?.run {
            canComment?.run {
                this == 0
            }
        } ?: false)
    }

    /**
     * 复制粘贴
     * @return
     */
    fun globalCanCopyPaste(): Boolean {
        return !(mConfigs?.run {
            copypaste?.run {
                this == 0
            }
        } ?: false)
    }

    /**
     * 节点全局ID集合
     * @return
     */
    val ashNodeId: List<String>?
        get() = mConfigs?.run { ashNodeId }

    companion object {
        /** The same singleton, read as a property from Kotlin. */
        val instance: Configuration
            @JvmName("instance") get() = getInstance()

        @Volatile
        private var sInstance: Configuration? = null

        @JvmStatic
        fun getInstance(): Configuration {
            // The volatile field lets the unlocked read see a fully built instance. The second
            // check under the lock stops two threads from each creating one.
            return sInstance ?: synchronized(this) {
                sInstance ?: Configuration().also { sInstance = it }
            }
        }
    }
}
