/*
 * Builds MMKV-backed property delegates, each pairing an MMKV read function with MMKV's encode;
 * the bool and int versions also carry a default value.
 */
package com.welmenia.media.extensions

import com.tencent.mmkv.MMKV

/**
 * The process-wide default MMKV that [MMKVOwner]s store in unless they override mmkv.
 */
val defaultMMKV: MMKV by lazy { MMKV.defaultMMKV() }

fun mmkvString() = MMKVNullableProperty<String?>(MMKV::decodeString, MMKV::encode)

fun mmkvBool(default: Boolean = false) = MMKVProperty(MMKV::decodeBool, MMKV::encode, default)

fun mmkvInt(default: Int = 0) = MMKVProperty(MMKV::decodeInt, MMKV::encode, default)
