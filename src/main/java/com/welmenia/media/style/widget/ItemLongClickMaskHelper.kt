/*
 * Puts one reusable action mask over a comment item and passes the tapped action on to a listener.
 * show detaches the mask from whatever container held it, records the new container, sets up and
 * animates the mask for the given comment, then adds it. dismiss only detaches it. The listener is
 * read when a button is clicked, so it can be set before or after show. The mask view is inflated
 * once and shared, so only one item can carry the mask at a time.
 */
package com.welmenia.media.style.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.RippleLayout

class ItemLongClickMaskHelper(
    val context: Context
) {

    private var itemMaskClickListener: ItemMaskClickListener? = null
    private var rootFrameLayout: FrameLayout? = null
    /**
     * Inflated once per helper and reused. A view can have only one parent, so show must detach it
     * before adding it elsewhere.
     */
    private val maskItemLayout: View = context.layoutInflater(
        R.layout.item_long_shield_black_layout
    )

    /**
     * Synchronized on the helper, so two show calls cannot interleave the remove, reassign and add
     * steps on the shared mask.
     */
    @Synchronized
    fun show(root: FrameLayout?, item: CommentList?, position: Int) {
        // Removing from the previous root first stops addView below from failing while the mask
        // still has a parent. A null root still runs createView but adds nothing.
        rootFrameLayout?.run {
            removeView(maskItemLayout)
        }
        rootFrameLayout = root
        // For a null item the null userId is compared with the saved id, so it counts as owned
        // only when that id is also null.
        createView(
            isOwner = item?.userId == UserSaved.userId,
            item = item,
            position = position
        )
        rootFrameLayout?.run {
            addView(maskItemLayout)
        }
    }

    /**
     * rootFrameLayout stays set. A later show removes from it again, which does nothing once the
     * mask is no longer its child.
     */
    fun dismiss() {
        rootFrameLayout?.run {
            removeView(maskItemLayout)
        }
    }

    /**
     * Shows the delete action for the owner's own comment, otherwise the block and shield
     * actions, animates them in and wires their click handlers.
     */
    private fun createView(isOwner: Boolean, item: CommentList?, position: Int) {
        // The as? casts mean a missing or non-TextView id leaves that action null instead of
        // throwing.
        val tvBlack = maskItemLayout.findViewById<View>(R.id.tv_black) as? TextView
        val tvShield = maskItemLayout.findViewById<View>(R.id.tv_shield) as? TextView
        val tvDelete = maskItemLayout.findViewById<View>(R.id.tv_delete) as? TextView
        val backgroundView = maskItemLayout.findViewById<View>(R.id.mask_bg)
        val animatorSet = AnimatorSet()
        // This is null unless mask_bg is a RippleLayout.
        val backgroundViewAnimator = (backgroundView as? RippleLayout)?.getRadiusAnimator()
        if (isOwner) {
            tvDelete?.visibility = View.VISIBLE
            tvBlack?.visibility = View.GONE
            tvShield?.visibility = View.GONE
            animatorSet.play(backgroundViewAnimator)
        } else {
            tvDelete?.visibility = View.GONE
            tvBlack?.visibility = View.VISIBLE
            tvShield?.visibility = View.VISIBLE
            // Offsets are whole pixels. At density 2.0, 55dp gives 110 px and 45dp gives 90 px.
            val blackOffset = context.dip2px(55f)
            val shieldOffset = context.dip2px(45f)
            val blackTranslation = ObjectAnimator.ofFloat(
                tvBlack,
                "translationX",
                -blackOffset.toFloat(), -shieldOffset.toFloat()
            )
            val shieldTranslation = ObjectAnimator.ofFloat(
                tvBlack,
                "translationX",
                0f, -blackOffset.toFloat()
            )
            val shieldMarginTranslation = ObjectAnimator.ofFloat(
                tvShield,
                "translationX",
                0f, blackOffset.toFloat()
            )
            val shieldMarginStartTranslation = ObjectAnimator.ofFloat(
                tvShield,
                "translationX", blackOffset.toFloat(), shieldOffset.toFloat()
            )
            // The background radius animator and the first pair of translations start together.
            // The next two statements chain the second pair to start once the background animator
            // ends.
            animatorSet.play(backgroundViewAnimator).with(shieldTranslation)
                .with(shieldMarginTranslation)
            animatorSet.play(blackTranslation).with(shieldMarginStartTranslation)
            animatorSet.play(backgroundViewAnimator).before(blackTranslation)
        }
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        // Duration and interpolator set on the AnimatorSet apply to every child animator. Each
        // phase lasts 200 ms, so the non-owner sequence takes 400 ms and the owner case 200 ms.
        animatorSet.duration = 200
        animatorSet.start()
        // Handlers are set again on each show, so the lambdas capture the current item and
        // position. A tap or long press on the mask itself closes it.
        this.maskItemLayout.throttleClick {
            dismiss()
        }
        this.maskItemLayout.onLongClick(includeTouch = true) {
            dismiss()
        }
        tvBlack?.throttleClick {
            // With no listener set, the button does nothing and the mask stays open.
            if (itemMaskClickListener != null) {
                dismiss()
                // The mask is dismissed before the callback, so the listener finds the item
                // without the overlay.
                itemMaskClickListener!!.onBlack(it, item, position)
            }
        }
        tvShield?.throttleClick {
            if (itemMaskClickListener != null) {
                dismiss()
                itemMaskClickListener!!.onShield(it, item, position)
            }
        }
        tvDelete?.throttleClick {
            if (itemMaskClickListener != null) {
                dismiss()
                itemMaskClickListener!!.onDelete(it, item, position)
            }
        }
    }

    fun setMaskItemListener(listener: ItemMaskClickListener?) {
        this.itemMaskClickListener = listener
    }

    /**
     * Receives the actions chosen on the long-click mask.
     */
    interface ItemMaskClickListener {
        fun onBlack(v: View, item: CommentList?, position: Int)
        fun onShield(v: View, item: CommentList?, position: Int)

        /**
         * Only reachable for the current user's own comment, since the delete button is visible
         * only then.
         */
        fun onDelete(v: View, item: CommentList?, position: Int)
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. 45dp at density 1.5 is 67.5 + 0.5
     * = 68.
     */
    private fun Context.dip2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
