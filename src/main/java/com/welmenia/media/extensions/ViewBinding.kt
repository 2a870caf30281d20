/*
 * Creates ViewBindings for activities and fragments, either through a passed bind function or by
 * reflection through the generated class's static bind(View).
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * 页面布局（setContentView / Fragment(layoutId) 之后）的 ViewBinding，首次读取时绑定
 */
inline fun <reified T : ViewBinding> Activity.viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // The content frame's first child is the layout given to setContentView, so the first read
    // must come after that call. LazyThreadSafetyMode.NONE skips locking and assumes use on the
    // main thread.
    bindView(T::class.java, findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}

/** 以 rootId 的视图为根的 ViewBinding，首次读取时绑定 */
fun <T : ViewBinding> Activity.viewBinding(bind: (View) -> T, @IdRes rootId: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { bind(findViewById(rootId)) }

/** 立即绑定页面布局 */
inline fun <reified T : ViewBinding> Activity.bindingOf(): T =
    bindView(T::class.java, findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    viewBinding { view -> bindView(T::class.java, view) }

fun <T : ViewBinding> Fragment.viewBinding(clazz: KClass<T>): ReadOnlyProperty<Fragment, T> =
    viewBinding { view -> bindView(clazz.java, view) }

/**
 * The binding follows the fragment's view: a new view (after the old one was destroyed) gets a new binding.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var view: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val current = thisRef.requireView()
            // Comparing by identity rebinds when the fragment gets a new view after onDestroyView;
            // requireView throws if no view exists.
            if (current !== view || binding == null) {
                view = current
                binding = bind(current)
            }
            return binding!!
        }
    }

@PublishedApi
internal fun <T : ViewBinding> bindView(clazz: Class<T>, view: View): T {
    // invoke(null, ...) works because bind is static; a class without bind(View) throws
    // NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    return clazz.getMethod("bind", View::class.java).invoke(null, view) as T
}
