/*
 * A non-null delegate that stores each value under the property name in the owner's MMKV. decode
 * receives defaultValue as its fallback, so reading does not write the default. Writes call encode
 * and ignore its boolean result.
 */
package com.welmenia.media.extensions

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * mmkv的delegate
 * decode可接收MMKV类的扩展方法
 * encode可接收MMKV类的扩展方法
 */
class MMKVProperty<V>(
    private val decode: (MMKV, String, V) -> V,
    private val encode: (MMKV, String, V) -> Boolean,
    private val defaultValue: V
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V {
        return decode(thisRef.mmkv, property.name, defaultValue)
    }

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        encode(thisRef.mmkv, property.name, value)
    }
}
