/*
 * Base activity that, before the parent's creation runs, asks the window for a 90 Hz display mode
 * whose physical size matches the real screen size in the current orientation. On each touch-down
 * outside a focused EditText, it clears that focus and hides the soft keyboard. The protected
 * helpers pass title-bar and status-bar styling to applyStatusBar or ImmersionBar, and give
 * TitleBar titles a shared color and an 18sp size. This class never calls those helpers itself;
 * subclasses decide which ones to use.
 */
package com.welmenia.media.internal

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.TypedValue
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.Style
import com.welmenia.media.extensions.applyStatusBar
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.widget.toolbar.TitleBar

open class AppActivity : DarkActivity {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        // 选择与当前屏幕尺寸匹配的90Hz显示模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getRealSize reports the full pixel size including system bars, for example 1080x2400
            // in portrait, so it can be compared with a mode's physical dimensions.
            val defaultDisplay = window.windowManager.defaultDisplay
            val size = Point()
            defaultDisplay.getRealSize(size)
            val displayModes: Array<Display.Mode> = defaultDisplay.supportedModes

            if (displayModes.size > 1) {
                //升序
                displayModes.sortBy { mode -> mode.refreshRate }
            }

            // Portrait compares the real size directly, and landscape swaps it: a real size of
            // 2400x1080 in landscape matches a mode with physicalWidth 1080 and physicalHeight
            // 2400. The rate check is exact float equality with 90f, and lastOrNull takes the last
            // qualifying mode in the sorted array.
            val mDisplayMode =
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    displayModes.filter { mode -> mode.refreshRate == 90f && mode.physicalWidth == size.x && mode.physicalHeight == size.y }
                        .lastOrNull()
                else
                    displayModes.filter { mode -> mode.refreshRate == 90f && mode.physicalWidth == size.y && mode.physicalHeight == size.x }
                        .lastOrNull()
            // When no mode qualifies, the window attributes are left untouched; otherwise the
            // modified attributes are assigned back so the window picks up the change.
            mDisplayMode?.let {
                val windowAttr: WindowManager.LayoutParams = window.attributes
                windowAttr.preferredDisplayModeId = mDisplayMode.modeId
                window.attributes = windowAttr
            }
        }
        // The display-mode preference is set before the parent's onCreate, so it is already in
        // place when that creation logic runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * This helper and the dark-font variant below both use Style.Transparent with a title bar that
     * defaults to null; only the trailing true argument differs.
     */
    protected open fun showTitleBarTransparentCompat(titleBar: View? = null) {
        applyStatusBar(Style.Transparent, titleBar)
    }

    protected open fun showTitleBarTransparentDarkFontCompat(titleBar: View? = null) {
        applyStatusBar(Style.Transparent, titleBar, true)
    }

    protected open fun showTitleBarDarkCompat(titleBar: View?) {
        applyStatusBar(Style.Dark, titleBar)
    }

    protected open fun showTitleBarLightCompat(titleBar: View?) {
        applyStatusBar(Style.Light, titleBar)
    }

    /**
     * This is the only helper that passes a caller-supplied status color, paired with Style.CUSTOM
     * and false.
     */
    protected open fun showTitleBarCompat(titleBar: View?, statusColor: Int) {
        applyStatusBar(Style.CUSTOM, titleBar, false, statusColor)
    }

    /**
     * The status bar is black with light text, and the navigation bar is white with dark icons;
     * the settings take effect only when init() is called after them.
     */
    protected open fun showStatusBarCompat(statusBar: ViewGroup) {
        with(ImmersionBar.with(this)) {
            statusBarColor(com.welmenia.media.basiclib.R.color.black)  //状态栏颜色
            statusBarView(statusBar)
            statusBarDarkFont(false)//是否使用黑色状态栏文字
            navigationBarColor(com.welmenia.media.basiclib.R.color.white) //导航栏颜色
            navigationBarDarkIcon(true) //导航栏深色图标
            init()
        }
    }

    /**
     * The text overload and the resource-id overload below apply the same color and 18sp size
     * after setting the title.
     */
    protected open fun setTitleCompat(titleBar: TitleBar, title: String?) {
        titleBar.setTitle(title)
            .setTitleColor(com.welmenia.media.basiclib.R.color.app_main_text_color_90.toColorInt())
            .setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    protected open fun setTitleCompat(titleBar: TitleBar, title: Int) {
        titleBar.setTitle(title)
            .setTitleColor(com.welmenia.media.basiclib.R.color.app_main_text_color_90.toColorInt())
            .setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    /**
     * 系统当前是否为深色模式
     */
    val isSystemInDarkTheme: Boolean
        get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES


    /**
     * Only ACTION_DOWN is inspected, and the event is still passed to super, so the touched view
     * receives the tap after the keyboard is dismissed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isShouldHideKeyboard(v, ev)) {
                v.clearFocus()
                hideKeyboard(v.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Focus on a view that is not an EditText gives false. Comparisons are strict, so a touch
     * exactly on an edge counts as outside: an EditText at (100,200) sized 300x80 hides the
     * keyboard for a touch at (50,220) or (100,220).
     */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }

        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        // A null token, as for a view with no window, skips hiding. HIDE_NOT_ALWAYS leaves a
        // keyboard that was shown explicitly open.
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
