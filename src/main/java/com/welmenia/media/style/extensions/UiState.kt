/*
 * Suspending helpers that emit UiState.Success with a model, or UiState.Error with a cause, into a
 * shared flow.
 */
package com.welmenia.media.style.extensions

import com.welmenia.media.network.UiState
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun <T> MutableSharedFlow<UiState<T>>.updateSuccess(model: T) = emit(UiState.Success(model))

suspend fun <T> MutableSharedFlow<UiState<T>>.updateError(cause: Throwable) = emit(UiState.Error(cause))
