// Stand-in for Drake Net's ProgressListener (not served by the registry).
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    abstract fun onProgress(p: Progress)
}
