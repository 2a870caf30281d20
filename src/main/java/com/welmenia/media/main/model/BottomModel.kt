package com.welmenia.media.main.model

import com.welmenia.media.style.model.BottomTabModel

/**
 * 底部栏目配置
 */
data class BottomModel(val columns: ArrayList<BottomTabModel>?)
