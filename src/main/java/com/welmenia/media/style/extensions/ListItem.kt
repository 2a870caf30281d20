/*
 * Formatting and binding helpers for list items. They turn raw server strings (publish time,
 * counts, video duration, live status) into display text and set item views' visibility from them.
 * formatTime depends on one shared parser for the server's "yyyy-MM-dd HH:mm:ss" format, and all
 * the count helpers go through formatNumber. The @JvmName wrappers give Java callers a name
 * distinct from the matching String? extension. Image preview helpers open ViewerHelper only from
 * a FragmentActivity.
 */
package com.welmenia.media.style.extensions

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.databinding.AppCommonItem17Binding
import com.welmenia.media.style.databinding.AppCommonItem18Binding
import com.welmenia.media.style.databinding.AppCommonItemInclude1Binding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.PropValue
import com.welmenia.media.style.widget.viewer.ViewerHelper
import java.text.SimpleDateFormat
import java.util.Locale

/** 四个角的圆角（dp）：左上、右上、右下、左下 */
data class CornersRadius(
    val cornersTopLeftRadiusDP: Float,
    val cornersTopRightRadiusDP: Float,
    val cornersBottomRightRadiusDP: Float,
    val cornersBottomLeftRadiusDP: Float
) {
    /**
     * A single radius applies to all four corners; for example, CornersRadius(8f) equals
     * CornersRadius(8f, 8f, 8f, 8f).
     */
    constructor(radius: Float) : this(radius, radius, radius, radius)
}

private val serverTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

/**
 * 发布时间：1 小时内“x分钟前”，24 小时内“x小时前”，今年“MM-dd”，更早“yyyy-MM-dd”；不是服务端时间格式时原样显示
 */
fun String?.formatTime(): String {
    val time = this ?: return ""
    // A null string gives "", and a string that fails to parse is shown as it came. Otherwise the
    // elapsed whole minutes pick the format.
    val date = runCatching { serverTime.parse(time) }.getOrNull() ?: return time
    // Integer division truncates, and a time in the future gives a negative value, which falls
    // into the first branch.
    val minutes = (System.currentTimeMillis() - date.time) / 60_000
    return when {
        minutes < 1 -> "刚刚"
        minutes < 60 -> "${minutes}分钟前"
        // Hours are truncated; for example, 125 minutes gives 125 / 60 = 2, so "2小时前".
        minutes < 24 * 60 -> "${minutes / 60}小时前"
        // This compares the first four characters with the current year. On a match, substring(5,
        // 10) keeps the "MM-dd" part.
        time.take(4) == SimpleDateFormat("yyyy", Locale.CHINA).format(System.currentTimeMillis()) -> time.substring(5, 10)
        else -> time.take(10)
    }
}

/**
 * Without this, the JVM signature would clash with the String? extension formatTime, which
 * compiles to the same static method.
 */
@JvmName("formatTimeOf")
fun formatTime(time: String?) = time.formatTime()

/** 阅读数：一万起以“万”为单位 */
fun String?.formatRead(): String = formatNumber(this)

@JvmName("formatReadOf")
fun formatRead(count: String?) = count.formatRead()

/** 视频播放数，同阅读数 */
@JvmName("formatNumberFormVideoOf")
fun formatNumberFormVideo(count: String?) = count.formatRead()

/**
 * For this extension, Java callers use the separate formatNumberFormVideoOf wrapper above.
 */
fun String?.formatNumberFormVideo() = formatRead()

/** 视频时长：秒数显示为“mm:ss”（一小时起“h:mm:ss”），已是时间格式的原样显示 */
fun String?.formatVideoTime(): String {
    // Non-numeric input such as "05:30" is returned unchanged, and null gives "".
    val seconds = this?.toLongOrNull() ?: return this.orEmpty()
    // For example, 3725 seconds gives 1:02:05 (3725 / 3600 = 1, 125 / 60 = 2, 5), and 125 seconds
    // gives 02:05.
    return if (seconds >= 3600) String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    else String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
}

@JvmName("formatVideoTimeOf")
fun formatVideoTime(duration: String?) = duration.formatVideoTime()

/** 是否显示视频时长：有时长且不为 0 */
fun String?.isViewVideoTime(): Boolean = !isNullOrEmpty() && this != "0" && this.trim('0', ':').isNotEmpty()

@JvmName("isViewVideoTimeOf")
fun isViewVideoTime(duration: String?) = duration.isViewVideoTime()

/** 金刚区是否显示视频时长 */
fun String?.isKingKongTimeEnable() = isViewVideoTime()

/** 直播状态 1 为直播中 */
fun String?.isLive() = this == "1"

@JvmName("isLiveOf")
fun isLive(liveStatus: String?) = liveStatus.isLive()

/**
 * 标题前的直播角标：直播中时显示，block 得到角标宽度（不显示时为 0），据此缩进标题首行
 */
fun AppCommonItem17Binding.viewHot(liveStatus: String?, count: String?, withLifecycle: Boolean, block: ((frontSpaceWidth: Int) -> Unit)? = null) {
    val live = liveStatus.isLive()
    root.visibility = if (live) View.VISIBLE else View.GONE
    // The width is the measured text width of root plus its left and right padding, truncated to
    // Int. It is 0 when hidden, so the title is not indented.
    val width = if (live) (root.paint.measureText(root.text.toString()) + root.paddingLeft + root.paddingRight).toInt() else 0
    block?.invoke(width)
}

/**
 * 标题前的视频标记：有视频时长时显示，block 得到标记宽度（不显示时为 0）
 */
fun AppCommonItem18Binding.viewVideoLeading(duration: String?, block: (leadingWidth: Int) -> Unit) {
    val video = duration.isViewVideoTime()
    root.visibility = if (video) View.VISIBLE else View.GONE
    // The leading width is 16f.dp2px() plus root's horizontal padding when the mark is shown, and
    // 0 when it is hidden.
    block(if (video) (16f.dp2px() + root.paddingLeft + root.paddingRight).toInt() else 0)
}

/**
 * 列表项底部：时间、阅读数、置顶、广告
 */
fun AppCommonItemInclude1Binding.bind(data: DataListModel, propValue: PropValue) {
    tvTime.text = data.publishTime.formatTime()
    tvRead.text = data.pageViewsCount.formatRead()
    // The read count is hidden when the count is null or empty, rather than showing an empty
    // label.
    tvRead.visibility = if (data.pageViewsCount.isNullOrEmpty()) View.GONE else View.VISIBLE
    tvTop.visibility = if (data.isTop) View.VISIBLE else View.GONE
    // isAdvertisement is compared with true so that a null value counts as not an advertisement.
    tvAd.visibility = if (data.isAdvertisement == true) View.VISIBLE else View.GONE
}

@JvmName("spannableViewColorOf")
fun spannableViewColor(view: SpannableTextView) = view.spannableViewColor()

@JvmName("spannableViewClickedOf")
fun spannableViewClicked(view: SpannableTextView) = view.spannableViewClicked()

/** 点击单图预览大图 */
fun ImageView.previewImage(activity: Activity?, url: String?) {
    // Passing activity explicitly overrides previewRadius's default, which would otherwise derive
    // the activity from the view's context.
    throttleClick { previewRadius(url, activity) }
}

/** 预览多图，从第一张看起（在点击中调用） */
fun ImageView.previewImage(activity: Activity?, urls: List<String>) {
    if (activity is FragmentActivity && urls.isNotEmpty()) {
        // The viewer opens at index 0 and receives this ImageView. It does nothing for other
        // activity types or an empty list.
        ViewerHelper.Builder().imageUrls2(urls).build().show(activity, 0, this)
    }
}

/** 预览单图（在点击中调用） */
fun ImageView.previewRadius(url: String?, activity: Activity? = context.getActivity()) {
    // A null url opens nothing. A single url is wrapped in a one-item list.
    if (url != null) previewImage(activity, listOf(url))
}

/**
 * 计数：unit 时一万起以“万”为单位；hideZero 时 0（或不是数字）为空
 */
fun formatNumber(count: String?, hideZero: Boolean = false, unit: Boolean = true): String {
    // Non-numeric or null input gives "" when hideZero is set; otherwise it gives the raw string,
    // or "" for null.
    val number = count?.toLongOrNull() ?: return if (hideZero) "" else count.orEmpty()
    return when {
        number == 0L && hideZero -> ""
        // One decimal is kept after rounding: 12345 gives 1.2万, and 99999 gives 10.0万. Negative
        // values never reach this branch.
        unit && number >= 10_000 -> String.format(Locale.CHINA, "%.1f万", number / 10_000.0)
        else -> number.toString()
    }
}

/** 点赞、评论数：没有时为空 */
fun String?.formatNumberHandle(): String = formatNumber(this, hideZero = true)
