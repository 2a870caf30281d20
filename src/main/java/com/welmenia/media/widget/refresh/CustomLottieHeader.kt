package com.welmenia.media.widget.refresh

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 下拉刷新头
 */
class CustomLottieHeader(context: Context) : ClassicsHeader(context)
