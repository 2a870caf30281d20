/*
 * Its implementers supply the MMKV instance that the delegates read and write, and it defaults to
 * defaultMMKV.
 */
package com.welmenia.media.extensions

import com.tencent.mmkv.MMKV

interface MMKVOwner {
    val mmkv: MMKV
        get() = defaultMMKV
}
