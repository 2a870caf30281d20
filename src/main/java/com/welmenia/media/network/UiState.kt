/*
 * Screen states; Nothing together with out T lets the data-free states stand in for any
 * UiState<T>.
 */
package com.welmenia.media.network

/**
 * 页面状态：数据、空、出错、加载完成、没有更多
 */
abstract class UiState<out T> {
    object None : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    object Complete : UiState<Nothing>()
    object NoMoreData : UiState<Nothing>()
    data class Success<T>(val model: T) : UiState<T>()
    data class Error(val cause: Throwable) : UiState<Nothing>() {
        /**
         * Falls back to the throwable's own text when message is null.
         */
        override fun toString() = cause.message ?: cause.toString()
    }
}
