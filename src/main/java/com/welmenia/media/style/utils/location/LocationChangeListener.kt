/*
 * Implementers receive a non-null AMapLocation; the interface has no failure method.
 */
package com.welmenia.media.style.utils.location

import com.amap.api.location.AMapLocation

/**
 * 定位成功回调
 */
interface LocationChangeListener {
    fun onLocationChange(location: AMapLocation)
}
