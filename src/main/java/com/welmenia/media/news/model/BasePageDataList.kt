package com.welmenia.media.news.model

import com.welmenia.media.style.model.DataListModel

/** 列表的第 page 页内容 */
data class BasePageDataList(val page: Int, val data: List<DataListModel>)
