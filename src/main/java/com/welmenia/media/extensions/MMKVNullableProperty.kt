/*
 * A property delegate that stores a value in the owner's MMKV under the property's name. It reads
 * with decode, passing null as the fallback, so a missing key yields whatever decode returns for
 * null.
 */
package com.welmenia.media.extensions

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MMKVNullableProperty<V>(
    private val decode: (MMKV, String, V?) -> V,
    private val encode: (MMKV, String, V) -> Boolean
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V {
        return decode(thisRef.mmkv, property.name, null)
    }

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        encode(thisRef.mmkv, property.name, value)
    }
}
