/*
 * A nullable delegate that decodes a Parcelable of the given class from the owner's MMKV under the
 * property's name. Assigned values, null included, are encoded back under that same key.
 */
package com.welmenia.media.extensions

import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MMKVParcelableProperty<V : Parcelable>(
    private val clazz: Class<V>
) : ReadWriteProperty<MMKVOwner, V?> {

    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V? {
        return thisRef.mmkv.decodeParcelable(property.name, clazz)
    }

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V?) {
        thisRef.mmkv.encode(property.name, value)
    }
}
