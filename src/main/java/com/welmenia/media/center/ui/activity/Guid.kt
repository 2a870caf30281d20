package com.welmenia.media.center.ui.activity

import com.blankj.utilcode.util.DeviceUtils

/** 设备码（与登录时上报的 guid 相同） */
fun getGuid(): String = DeviceUtils.getUniqueDeviceId()
