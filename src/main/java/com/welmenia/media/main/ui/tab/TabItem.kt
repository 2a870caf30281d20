/*
 * A plain bottom-bar tab view. It inflates its layout and gives shadowRoot a shadow background.
 * initialize copies the icon URLs, title and jump content type from a BottomTabModel. Each
 * setChecked call sets the icon, the title color and the root background from the checked flag and
 * isAdaptTheme. The text color setters only store values, which are used on the next setChecked.
 * Badge and title calls go straight to the binding.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.welmenia.media.extensions.createShadowMaterialShapeDrawableBackground
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainTabItemBinding
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.style.model.BottomTabModel

class TabItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseTabItem(context, attrs, defStyle) {

    private var mDefaultImageUrl: String? = null
    private var mCheckedImageUrl: String? = null
    private var mDarkImageUrl: String? = null

    private var mDefaultTextColor = 0x56000000
    private var mCheckedTextColor = 0x56000000
    private var mDarkTextColor = 0x56000000

    private var mJumpContentType: Int = -1

    private var mChecked = false

    private val binding = MainTabItemBinding.inflate(context.layoutInflater, this, true)

    init {
        ViewCompat.setBackground(binding.shadowRoot, binding.shadowRoot.createShadowMaterialShapeDrawableBackground())
    }

    fun initialize(tab: BottomTabModel) {
        mDefaultImageUrl = tab.coverUrl
        mCheckedImageUrl = tab.coverUrlSelected
        mDarkImageUrl = tab.douyinUrl

        binding.title.text = tab.title

        // If the string is null or not a number, the value falls back to -1. For example, "3"
        // becomes 3, while "abc" or null becomes -1.
        mJumpContentType = tab.jumpContentType?.toIntOrNull() ?: -1
    }

    override fun setDefaultDrawable(drawable: Drawable) {
    }

    override fun setSelectedDrawable(drawable: Drawable) {
    }

    /**
     * When checked, it uses the selected URL and the checked color in either theme. When
     * unchecked, it picks the dark or default URL and color.
     */
    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        if (checked) {
            imageLoaderOf().loadImage(binding.icon, mCheckedImageUrl)
            binding.title.setTextColor(mCheckedTextColor)
        } else {
            val url = if (isAdaptTheme) mDarkImageUrl else mDefaultImageUrl
            imageLoaderOf().loadImage(binding.icon, url)
            binding.title.setTextColor(if (isAdaptTheme) mDarkTextColor else mDefaultTextColor)
        }
        // This runs in both branches, so a theme change repaints the background even for a tab
        // that is already checked.
        binding.rootView.background = (if (isAdaptTheme) R.color.color_tiktok_navigation else R.color.white).toDrawable()
        mChecked = checked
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
     * Stored only; it is applied on the next setChecked call.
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
}
