package com.welmenia.media.news.viewmodels

import com.welmenia.media.style.base.BaseViewModel

/** 一页加载到了：结束加载中 */
fun BaseViewModel.loadSuccess() = showLoading(false)

/** 一页没加载到：显示错误页，从那里重试 */
fun BaseViewModel.loadFailure() = showError()
