/*
 * Turns the stored skin and logo configuration from MMKVHelper into colors, font colors,
 * background images and logos for the top bar, personal center and service page. Every method
 * fetches the skin or logo record again rather than holding it in this object. Color strings are
 * parsed with toStringColorInt and fall back to color resources when the record or field is null.
 * Images load through Glide with full disk caching and resource drawables on error. The top-bar
 * methods share one mode code from topBackgroundMode, which defaults to the light color mode.
 */
package com.welmenia.media.theme

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toStringColorInt
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.absolutePath
import kotlin.jvm.JvmStatic

object SkinTheme {

    /**
     * Codes matched against the fontColorPersonal and fontColorService fields; LIGHT is used
     * whenever those fields or the skin are null.
     */
    const val DARK = 1

    const val LIGHT = 2

    /**
     * Values of the skin's isPageBackground field; the image modes load urlTopBackground, the
     * color modes paint colorTop.
     */
    private const val TOP_BACKGROUND_MODE_IMAGE_DARK = 1

    private const val TOP_BACKGROUND_MODE_IMAGE_LIGHT = 2

    private const val TOP_BACKGROUND_MODE_COLOR_DARK = 3

    private const val TOP_BACKGROUND_MODE_COLOR_LIGHT = 4

    @JvmStatic
    fun colorPrimary(): Int {
        // A null skin or null colorThemes falls back to app_def_second_color.
        return MMKVHelper.getInstance().getSkin()?.colorThemes?.toStringColorInt()
            ?: R.color.app_def_second_color.toColorInt()
    }

    @JvmStatic
    fun colorPrimaryString(): String {
        // Formats colorPrimary, so it follows the same fallback.
        return ColorUtils.int2RgbString(colorPrimary())
    }

    //负一屏背景
    fun setLayoutTopBackground(target: ImageView, view: View) {
        // Both image modes run the same Glide load into target; the color modes and any unknown
        // code paint view instead and leave target's current image untouched.
        val skin = MMKVHelper.getInstance().getSkin()
        when(topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_LIGHT -> {
                Glide.with(target.context)
                    .load(skin?.urlTopBackground.absolutePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target)
            }
            TOP_BACKGROUND_MODE_IMAGE_DARK -> {
                Glide.with(target.context)
                    .load(skin?.urlTopBackground.absolutePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target)
            }
            TOP_BACKGROUND_MODE_COLOR_LIGHT,
            TOP_BACKGROUND_MODE_COLOR_DARK -> {
                view.setBackgroundColor(topBackgroundColor())
            }
            else -> {
                view.setBackgroundColor(topBackgroundColor())
            }
        }
    }

    @JvmStatic
    fun topBackgroundColor(): Int {
        // Used both by the color modes and by unknown mode codes; app_def_main_color applies when
        // no colorTop is stored.
        return MMKVHelper.getInstance().getSkin()?.colorTop?.toStringColorInt()
            ?: R.color.app_def_main_color.toColorInt()
    }

    @JvmStatic
    fun topFontColor(): Int {
        // Light modes and unknown codes give app_main_text_color_90, dark modes give white.
        return when(topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_LIGHT,
            TOP_BACKGROUND_MODE_COLOR_LIGHT -> {
                R.color.app_main_text_color_90.toColorInt()
            }
            TOP_BACKGROUND_MODE_IMAGE_DARK,
            TOP_BACKGROUND_MODE_COLOR_DARK -> {
                R.color.white.toColorInt()
            }
            else -> {
                R.color.app_main_text_color_90.toColorInt()
            }
        }
    }

    @JvmStatic
    fun isTopDark(): Boolean {
        // Yields true for both LIGHT modes and unknown codes and false for both DARK modes; with
        // no skin stored the mode is COLOR_LIGHT, so the result is true.
        return when(topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_LIGHT,
            TOP_BACKGROUND_MODE_COLOR_LIGHT -> {
                true
            }
            TOP_BACKGROUND_MODE_IMAGE_DARK,
            TOP_BACKGROUND_MODE_COLOR_DARK -> {
                false
            }
            else ->   true
        }
    }

    private fun topBackgroundMode(): Int {
        // A null skin or null isPageBackground yields COLOR_LIGHT, giving every top-bar method a
        // defined case.
        val skin = MMKVHelper.getInstance().getSkin()
        return skin?.isPageBackground ?: TOP_BACKGROUND_MODE_COLOR_LIGHT //默认浅色背景
    }

    //个人中心背景
    fun setCenterTopBackground(target: ImageView) {
        val skin = MMKVHelper.getInstance().getSkin()
        // A null skin and an empty URL both take the else branch and show mine_topbg at once; a
        // URL that fails to load also ends on mine_topbg through error.
        if (!skin?.urlPersonalBackground.isNullOrEmpty()) {
            Glide.with(target.context)
                .load(skin?.urlPersonalBackground.absolutePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.mine_topbg)
                .into(target)
        } else {
            target.setImageDrawable(R.mipmap.mine_topbg.toDrawableNotNull())
        }
    }

    @JvmStatic
    fun centerBackgroundMode(): Int {
        val skin = MMKVHelper.getInstance().getSkin()
        // Passes the raw code through, so values other than DARK and LIGHT reach the caller
        // unchanged, unlike centerFontColor.
        return skin?.fontColorPersonal ?: LIGHT
    }

    @JvmStatic
    fun centerFontColor(): Int {
        val skin = MMKVHelper.getInstance().getSkin()
        val mode = skin?.fontColorPersonal ?: LIGHT
        // LIGHT gives white and DARK gives app_main_text_color_90; any other code, say 5, is
        // treated like LIGHT and gives white.
        return when(mode) {
            LIGHT -> {
                R.color.white.toColorInt()
            }
            DARK -> {
                R.color.app_main_text_color_90.toColorInt()
            }
            else -> {
                R.color.white.toColorInt()
            }
        }
    }

    //服务页背景
    fun setServiceTopBackground(target: ImageView) {
        val skin = MMKVHelper.getInstance().getSkin()
        // Same flow as the personal-center background, with urlServiceBackground and
        // pic_service_bg as the fallback.
        if (!skin?.urlServiceBackground.isNullOrEmpty()) {
            Glide.with(target.context)
                .load(skin?.urlServiceBackground.absolutePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.pic_service_bg)
                .into(target)
        } else {
            target.setImageDrawable(R.mipmap.pic_service_bg.toDrawableNotNull())
        }
    }

    @JvmStatic
    fun serviceBackgroundMode(): Int {
        val skin = MMKVHelper.getInstance().getSkin()
        // Raw fontColorService code, LIGHT when absent; other values pass through unchanged.
        return skin?.fontColorService ?: LIGHT
    }

    @JvmStatic
    fun serviceFontColor(): Int {
        val skin = MMKVHelper.getInstance().getSkin()
        val mode = skin?.fontColorService ?: LIGHT
        // Same mapping as centerFontColor, applied to fontColorService.
        return when(mode) {
            LIGHT -> {
                R.color.white.toColorInt()
            }
            DARK -> {
                R.color.app_main_text_color_90.toColorInt()
            }
            else -> {
                R.color.white.toColorInt()
            }
        }
    }

    //各个Logo
    enum class LogoType {
        /**
         * TITLE_BAR chooses a dark or light variant by isDark; the other two types each have a
         * single stored logo.
         */
        TITLE_BAR,
        APP_LOGO,
        ABOUT_LOGO,
    }

    fun setLogo(imageView: ImageView?, type: LogoType, isDark: Boolean = false) {
        if (imageView == null) {
            return
        }
        // Reads getLogo rather than getSkin; the run block ends in an assignment and so returns
        // Unit, which means the fallback branch runs only when this record is null, not when one
        // of its URLs is null.
        val skin = MMKVHelper.getInstance().getLogo()
        var logo: Any? = null
        // Local fallbacks are used only when no logo configuration is stored
        skin?.run {
            val logoUrl = when(type) {
                LogoType.TITLE_BAR -> {
                    if (isDark) {
                        skin.topNavigateDarkLogo
                    } else {
                        skin.topNavigateLightLogo
                    }
                }
                LogoType.APP_LOGO -> {
                    skin.loginLogo
                }
                LogoType.ABOUT_LOGO -> {
                    skin.aboutUsLogo
                }
            }
            // String URLs go through absolutePath; any other value, null included, is kept as is,
            // and a null model makes Glide show the error drawable set below.
            logo = if (logoUrl is String) logoUrl.absolutePath() else logoUrl
        } ?: run {
            // TITLE_BAR yields a resource id, the other types a Drawable: pic_logo_login_qx, or
            // the app icon when toDrawable gives null.
            logo = when(type) {
                LogoType.TITLE_BAR -> {
                    if (isDark) {
                        R.drawable.ic_logo_bar_black
                    } else {
                        R.drawable.ic_logo_bar_white
                    }
                }
                LogoType.APP_LOGO -> {
                    R.drawable.pic_logo_login_qx.toDrawable() ?: AppUtils.getAppIcon()
                }
                LogoType.ABOUT_LOGO -> {
                    R.drawable.pic_logo_login_qx.toDrawable() ?:  AppUtils.getAppIcon()
                }
            }
        }
        // The error drawables match the local fallbacks, so a failed or null stored logo shows the
        // same image as having no logo record at all.
        when(type) {
            LogoType.TITLE_BAR -> {
                Glide.with(imageView.context)
                    .load(logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(
                        if (isDark) {
                            R.drawable.ic_logo_bar_black
                        } else {
                            R.drawable.ic_logo_bar_white
                        }
                    )
                    .into(imageView)
            }
            LogoType.APP_LOGO -> {
                Glide.with(imageView.context)
                    .load(logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.pic_logo_login_qx.toDrawable() ?: AppUtils.getAppIcon())
                    .into(imageView)
            }
            LogoType.ABOUT_LOGO -> {
                Glide.with(imageView.context)
                    .load(logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.pic_logo_login_qx.toDrawable() ?: AppUtils.getAppIcon())
                    .into(imageView)
            }
        }
    }
}
