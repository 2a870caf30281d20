/*
 * Singleton function objects that are passed around as lambdas, plus the route argument parser
 * that TheRouter asks for each injected field.
 */
package com.welmenia.media.style.common

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser
import com.therouter.router.setRouterInterceptor
import com.welmenia.media.extensions.ViewSize
import com.welmenia.media.extensions.dp2px

/**
 * 单图/单视频的横向尺寸：屏宽减去两侧 16dp，16:9
 */
internal object ViewSizeHorizontalInitializer : () -> ViewSize {
    override fun invoke(): ViewSize {
        // Example at 1080px wide and density 3: 32dp is 96px, so the width is 984 and the height
        // is 984*9/16, truncated to 553.
        val width = ScreenUtils.getScreenWidth() - 32f.dp2px().toInt()
        return ViewSize(width, width * 9 / 16)
    }
}

/**
 * 单图/单视频的竖向尺寸：横向宽度的 2/3，3:4
 */
internal object ViewSizeVerticalInitializer : () -> ViewSize {
    override fun invoke(): ViewSize {
        // Same example: 984*2/3 = 656 wide and 656*4/3 = 874 tall. Multiplying before dividing
        // keeps integer truncation to one step.
        val width = (ScreenUtils.getScreenWidth() - 32f.dp2px().toInt()) * 2 / 3
        return ViewSize(width, width * 4 / 3)
    }
}

/**
 * 加载中状态：重试按钮在加载时不可点
 */
internal object LoadingStateCallback : (View, Any?) -> Unit {
    override fun invoke(view: View, tag: Any?) {
        // Layouts without a retryView are left unchanged.
        view.findViewById<View>(com.welmenia.media.style.R.id.retryView)?.isEnabled = false
    }
}

/**
 * 切换语言后重启应用，让每个页面都用新语言重建
 */
internal object RelaunchLanguageCallback : () -> Unit {
    override fun invoke() = AppUtils.relaunchApp(true)
}

/**
 * 所有路由经过 [SetAllRouterInterceptorLambda]
 */
fun setAllRouterInterceptor() = setRouterInterceptor(SetAllRouterInterceptorLambda)

/**
 * 路由参数类型兼容：深链接等带来的文本参数转成字段要的 int/long/boolean，数字参数转成文本字段
 */
class CustomAutowiredParser : AutowiredParser {
    // Returns null, which leaves the field to other parsers, unless the stored value's type
    // differs from the field's type. Examples: "12" for an int gives 12; an Integer 12 gives null;
    // "abc" gives null; "True" for a boolean gives null, since only exact true or false pass; a
    // stored 5 for a String gives "5".
    override fun <T> parse(type: String?, target: Any?, item: AutowiredItem?): T? {
        item ?: return null
        // Only an activity's intent extras or a fragment's arguments are read. Any other target,
        // or a missing bundle, returns null.
        val extras = when (target) {
            is Activity -> target.intent?.extras
            is Fragment -> target.arguments
            else -> null
        } ?: return null
        @Suppress("DEPRECATION")
        val value = extras.get(item.key) ?: return null
        val text = value.toString()
        val result: Any? = when (type) {
            "int", "java.lang.Integer" -> if (value is String) text.toIntOrNull() else null
            "long", "java.lang.Long" -> if (value is String) text.toLongOrNull() else null
            "boolean", "java.lang.Boolean" -> if (value is String) text.toBooleanStrictOrNull() else null
            "java.lang.String" -> if (value is Number || value is Boolean) text else null
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }
}
