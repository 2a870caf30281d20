/*
 * Collects small helpers used across the app: an integer check, view and web view snapshots,
 * header-aware adapter positions, guarded list updates and null defaults. The adapter helpers
 * subtract headerLayoutCount to turn holder positions into data indices, and add it back when
 * notifying, so data and view indices stay aligned.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.smtt.sdk.WebView

fun applicationContext(): Context = Utils.getApp().applicationContext


fun CharSequence.isMatchInteger(): Boolean {
    // Matches only positive integers without a leading zero: "12" passes, while "0", "012" and
    // "-3" fail.
    return RegexUtils.isMatch("^[1-9]\\d*\$", this)
}

fun View.view2bitmap(): Bitmap? {
    var bitmap: Bitmap?
    try {
        // createBitmap throws when width or height is 0, as happens before layout, and the catch
        // then returns null.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill gives transparent areas of the view a white background in the bitmap.
        canvas.drawColor(Color.WHITE)
        this.draw(canvas)
    } catch (e: Exception) {
        bitmap = null
    }

    return bitmap
}

fun WebView.snapshotWholePage(): Bitmap? {
    //创建存放图片的bitmap

    val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.RGB_565)
    // 存放bitmap的canvas
    val canvas = Canvas(bitmap)
    if (x5WebViewExtension == null) {
        return null
    } else {
        x5WebViewExtension.snapshotWholePage(canvas, false, false)
        return Bitmap.createBitmap(bitmap)
    }
}

fun WebView.snapshotVisible(): Bitmap? {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return Bitmap.createBitmap(bitmap)
}

fun <T> BaseItemProvider<T>.position(helper: BaseViewHolder): Int {
    val adapter: BaseProviderMultiAdapter<T>? = getAdapter()
    // With one header and an adapterPosition of 3, this returns data index 2; a null adapter
    // counts as having no header.
    return helper.adapterPosition - (adapter?.headerLayoutCount ?: 0)
}

/** The same, called on the holder with the provider as argument. */
fun <T> BaseViewHolder.position(provider: BaseItemProvider<T>): Int = provider.position(this)

/**
 * 获取List的item的实际位置
 * @receiver BaseQuickAdapter<T, BaseViewHolder>
 * @param helper BaseViewHolder
 * @return Int  实际位置
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.position(helper: BaseViewHolder): Int {
    return helper.adapterPosition - headerLayoutCount
}

/**
 * 替换脏数据
 * @receiver BaseQuickAdapter<T, BaseViewHolder>
 * @param index Int
 * @param data T
 * @param payload Any?
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.setPayloadData(index: Int, data: T, payload: Any?) {
    // Indices outside 0 until data.size are ignored, and no notification is sent.
    if (index >= this.data.size) return
    if (index < 0) return
    this.data[index] = data
    notifyItemChanged(index + headerLayoutCount, payload)
}

fun <T> BaseQuickAdapter<T, BaseViewHolder>.notifyChanged(block: BaseQuickAdapter<T, BaseViewHolder>.() -> Unit) {
    try {
        // RecyclerView rejects change notifications while it computes layout, so block is posted
        // to run after the current pass.
        if (recyclerView.isComputingLayout) {
            recyclerView.post {
                block(this)
            }
        } else {
            block(this)
        }
    } catch (e: IllegalStateException) {
        block(this)
    }
}

fun RecyclerView.notifyChanged(block: () -> Unit) {
    if (isComputingLayout) {
        post {
            block()
        }
    } else {
        block()
    }
}

fun <T> T.ifEmpty(defaultValue: () -> T): T {
    // Only null counts as empty here, so empty strings or lists are returned unchanged.
    if (this == null) {
        return defaultValue()
    }
    return this
}

fun String?.ifTextEmpty(defaultValue: () -> String): String? {
    // Both null and "" give the default, while "  " is returned as it is.
    if (this.isNullOrEmpty()) {
        return defaultValue()
    }
    return this
}

fun <T> List<T>?.toArrayList(): ArrayList<T>? = this?.let { ArrayList(it) }
