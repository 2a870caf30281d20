// Stand-in for Drake Net's AndroidScope (not served by the registry): a coroutine scope on the main thread whose
// block's failure goes to the handler that catch sets (set before the block runs: the block is dispatched later).
package com.drake.net.scope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class AndroidScope(parent: Job? = null) : CoroutineScope {
    private var onError: (AndroidScope.(Throwable) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob(parent) + CoroutineExceptionHandler { _, e -> onError?.invoke(this, e) }

    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope = apply { (this as CoroutineScope).launch(block = block) }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope = apply { onError = block }

    fun cancel() = (this as CoroutineScope).cancel()
}
