/*
 * Works like the nullable delegate, but a null from decode is replaced by defaultValue on read.
 * Writes pass through to encode under the property name, and its boolean result is dropped.
 */
package com.welmenia.media.extensions

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MMKVNullablePropertyWithDefault<V>(
    private val decode: (MMKV, String, V?) -> V,
    private val encode: (MMKV, String, V) -> Boolean,
    private val defaultValue: V
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V {
        // Example: with defaultValue 5, a missing key decoded as null reads as 5, while a stored 0
        // reads as 0.
        return decode(thisRef.mmkv, property.name, null) ?: defaultValue
    }

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        encode(thisRef.mmkv, property.name, value)
    }
}
