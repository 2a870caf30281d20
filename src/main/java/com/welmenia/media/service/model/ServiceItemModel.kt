/*
 * Holds one service entry that can be passed between Android components as a Parcelable and sorted
 * by first letter, then name. The @IgnoredOnParcel fields sit outside the primary constructor, so
 * they are left out of equals, hashCode and toString. They are also not written to the parcel and
 * return to their defaults after unparceling.
 */
package com.welmenia.media.service.model

import android.os.Parcelable
import com.welmenia.media.style.model.pinyin.CN
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceItemModel(
    var id: String?,
    var serviceTypeId: String?,
    var coverUrl: String?,
    var name: String,
    var url: String?,
    var type: String?,
    var phone: String?,
    var isHead: Boolean,
    var wechatAppletId: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
) : CN, Comparable<ServiceItemModel>, Parcelable {
    @IgnoredOnParcel
    @JvmField
    var firstChar: Char? = null

    @IgnoredOnParcel
    @JvmField
    var pinyinsTotalLength: Int = 0

    @IgnoredOnParcel
    @JvmField
    var firstChars: String? = null

    @IgnoredOnParcel
    @JvmField
    var pinyins = emptyArray<String>()

    /**
     * 自定义头部数据源
     */
    constructor(name: String, isHead: Boolean) : this(
        null,
        null,
        null,
        name,
        null,
        null,
        null,
        isHead,
        null,
        null,
        null,
        null,
        null
    )

    override fun chinese(): String {
        return name
    }

    private fun compareValue(): Int {
        // '[' follows 'Z', so '#' entries sort after the letters
        val firstCh = if (firstChar == '#') '[' else firstChar
        // A null firstChar becomes 0, so it sorts before 'A' (65), while '#' becomes '[' (91),
        // after 'Z' (90).
        return (firstCh ?: '\u0000').code
    }

    override fun compareTo(other: ServiceItemModel): Int {
        // Char codes are at most 65535, so this subtraction cannot overflow. For example, 'C' (67)
        // minus 'A' (65) gives 2, so this item sorts after the other. Equal keys fall back to
        // comparing names.
        val result = this.compareValue() - other.compareValue()
        return if (result == 0) {
            this.name.compareTo(other.name)
        } else {
            result
        }
    }
}
