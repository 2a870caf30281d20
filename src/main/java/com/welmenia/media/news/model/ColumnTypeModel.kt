/*
 * Immutable value holding a column type and an index, both Int.
 */
package com.welmenia.media.news.model

data class ColumnTypeModel(
    val columnType: Int, val firstVideoGridAndStaggeredIndex: Int
)
