// Stand-in for Drake Net's scope functions (not served by the registry).
package com.drake.net.utils

import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope

/** Runs the block on the main thread, in a scope of its own. */
fun scope(block: suspend CoroutineScope.() -> Unit): AndroidScope = AndroidScope().launch(block)
