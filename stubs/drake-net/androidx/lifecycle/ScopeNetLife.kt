// Stand-in for Drake Net's ViewModel scope (not served by the registry): cancelled with the view model.
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(viewModelScope.coroutineContext[Job]).launch(block)
