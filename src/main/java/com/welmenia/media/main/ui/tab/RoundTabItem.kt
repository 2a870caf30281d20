/*
 * A bottom-bar tab view with a round icon and a shadow background. initialize copies three icon
 * URLs, the always-selected flag and the title from a BottomTabModel. Each setChecked call then
 * uses the checked flag and isAdaptTheme to choose the icon URL, the tinted round background and
 * the title color. The text color setters only store values, which are read on the next
 * setChecked, so they should be called before it. Badge and title calls go straight to the
 * inflated binding.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.welmenia.media.extensions.createShadowMaterialShapeDrawableBackground
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainRoundTabItemBinding
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.theme.SkinTheme

/**
 * 圆形 tab icon
 */
class RoundTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabItem(context, attrs, defStyleAttr) {

    private var mDefaultImageUrl: String? = null
    private var mCheckedImageUrl: String? = null
    private var mDarkImageUrl: String? = null

    private var mDefaultTextColor = 0x56000000
    private var mCheckedTextColor = 0x56000000
    private var mDarkTextColor = 0x56000000

    private var isAlwaysSelected = false

    private var mChecked = false

    private val binding = MainRoundTabItemBinding.inflate(context.layoutInflater, this, true)

    init {
        // Set once here, on the root, so later state changes only alter iconRoot and never replace
        // this shadow.
        ViewCompat.setBackground(binding.rootView, binding.rootView.createShadowMaterialShapeDrawableBackground())
    }

    fun initialize(tab: BottomTabModel) {
        mDefaultImageUrl = tab.coverUrl
        mCheckedImageUrl = tab.coverUrlSelected
        mDarkImageUrl = tab.douyinUrl

        // When true, the unchecked state still looks selected: it shows the checked image and a
        // primary-tinted oval.
        isAlwaysSelected = tab.isAlwaysSelected

        binding.title.text = tab.title
    }

    /**
     * A checked tab always shows the checked image, a primary-tinted oval and the checked text
     * color, whatever the theme. For example, if unchecked with isAlwaysSelected true and
     * isAdaptTheme true, it gets the checked URL, the dark drawable tinted primary, and
     * mDarkTextColor.
     */
    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        if (checked) {
            imageLoaderOf().loadImage(binding.icon, mCheckedImageUrl)
            binding.iconRoot.background = if (isAdaptTheme) getDarkRoundDrawable(true) else getDefaultRoundDrawable(true)
            binding.title.setTextColor(mCheckedTextColor)
        } else {
            // isAlwaysSelected is tested first, so it wins over the dark-theme image.
            val url = when {
                isAlwaysSelected -> mCheckedImageUrl
                isAdaptTheme -> mDarkImageUrl
                else -> mDefaultImageUrl
            }
            imageLoaderOf().loadImage(binding.icon, url)

            binding.iconRoot.background = if (isAdaptTheme) getDarkRoundDrawable(isAlwaysSelected) else getDefaultRoundDrawable(isAlwaysSelected)
            binding.title.setTextColor(if (isAdaptTheme) mDarkTextColor else mDefaultTextColor)
        }
        mChecked = checked
    }

    override fun setDefaultDrawable(drawable: Drawable) {
    }

    override fun setSelectedDrawable(drawable: Drawable) {

    }

    override fun setMessageNumber(number: Int) {
        binding.messages.setMessageNumber(number)
    }

    override fun setHasMessage(hasMessage: Boolean) {
        binding.messages.setHasMessage(hasMessage)
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun getTitle() = binding.title.text.toString()

    /**
     * Only takes effect on the next setChecked call.
     */
    fun setTextDefaultColor(@ColorInt mDefaultTextColor: Int) {
        this.mDefaultTextColor = mDefaultTextColor
    }

    fun setTextCheckedColor(@ColorInt mCheckedTextColor: Int) {
        this.mCheckedTextColor = mCheckedTextColor
    }

    fun setTextDarkColor(@ColorInt mDarkTextColor: Int) {
        this.mDarkTextColor = mDarkTextColor
    }

    /**
     * Builds a fresh LayerDrawable each call, so tinting never affects another tab. The resource
     * must be a layer list with a layer whose id is oval. That layer gets the skin primary color
     * when checked, else the grey color resource.
     */
    private fun getDefaultRoundDrawable(checked: Boolean): LayerDrawable {
        return (R.drawable.main_special_tab_round_bg.toDrawable() as LayerDrawable).apply {
            (findDrawableByLayerId(R.id.oval)).setTint(if (checked) SkinTheme.colorPrimary() else R.color.color_999999.toColorInt())
        }
    }

    /**
     * Same tinting as getDefaultRoundDrawable, applied to the dark-theme layer list.
     */
    private fun getDarkRoundDrawable(checked: Boolean): LayerDrawable {
        return (R.drawable.main_special_tab_round_dark_bg.toDrawable() as LayerDrawable).apply {
            (findDrawableByLayerId(R.id.oval)).setTint(if (checked) SkinTheme.colorPrimary() else R.color.color_999999.toColorInt())
        }
    }
}
