/*
 * A non-null Parcelable delegate. When decodeParcelable yields null, as it does for an absent key,
 * reads return defaultValue. The default is never written back to storage.
 */
package com.welmenia.media.extensions

import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MMKVParcelablePropertyWithDefault<V : Parcelable>(
    private val clazz: Class<V>,
    private val defaultValue: V
) : ReadWriteProperty<MMKVOwner, V> {

    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V {
        return thisRef.mmkv.decodeParcelable(property.name, clazz) ?: defaultValue
    }

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        thisRef.mmkv.encode(property.name, value)
    }
}
