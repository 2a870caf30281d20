/*
 * Implements every ActivityLifecycleCallbacks method as a no-op, so a subclass registered with the
 * Application overrides only the events it needs and silently ignores the rest.
 */
package com.welmenia.media.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * ActivityLifecycleCallbacks with empty bodies, so users override only what they need.
 */
open class SampleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Each body is empty, so an override need not call super.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
