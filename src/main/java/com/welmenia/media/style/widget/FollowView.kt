/*
 * Shows a follow toggle whose background, text colour and label all switch on one boolean.
 * setFollowState stores the flag at once and getFollowState reads it back straight away. The
 * restyle in changeState is queued with post, so what is drawn can briefly trail the stored flag.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.LayoutFollowViewBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme

class FollowView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Starts unfollowed, so the first render in init uses the unfollowed style.
    private var isFollow = false
    private val binding =
        LayoutFollowViewBinding.inflate(context.layoutInflater, this, true)

    init {
        // Skipped in edit mode, so the layout preview shows the inflated layout without this
        // styling.
        if (!isInEditMode) {
            changeState()
        }
    }

    fun getFollowState() = isFollow

    fun setFollowState(isFollow: Boolean) {
        this.isFollow = isFollow
        // The restyle is queued rather than run inline, so it runs on the view's UI thread after
        // the pending messages ahead of it.
        post {
            changeState()
        }
    }

    // Restyles the root text view from isFollow. Followed gets a white fill, a thin grey stroke
    // and dimmed text. Unfollowed gets a faint background and the skin's primary colour.
    private fun changeState() {
        if (isFollow) {
            binding.root.drawableBackground(
                strokeColor = R.color.color_D3D3D3.toColorInt(),
                solidColor = R.color.white.toColorInt(),
                strokeWidthDP = 0.5f
            )
        } else {
            binding.root.drawableBackground(
                alpha = 0.08f
            )
        }
        binding.root.setTextColor(
            if (isFollow) {
                R.color.material_black_1000_alpha_40.toColorInt()
            } else {
                SkinTheme.colorPrimary()
            }
        )
        binding.root.text = if (isFollow) {
            R.string.txt_focused.toText()
        } else {
            R.string.txt_focus.toText()
        }
    }
}
