/*
 * Collects feedback text and submits it. The text field scrolls on its own and keeps touches from
 * its parent. While the user types, a counter shows the length out of 200 and the submit button is
 * dimmed when the field is empty. A click with text runs addUserFeedback inside withLogin. A true
 * result is tracked, shown in a toast and closes the screen; a false result does nothing.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityFeedbackBinding
import com.welmenia.media.center.extensions.getCenterString
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.FeedbackViewModel
import com.welmenia.media.coroutines.onTouch
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

@PageWhitelist
@PageTypeWhitelist
class UserFeedbackActivity : BaseActivity(R.layout.center_activity_feedback) {

    private val binding: CenterActivityFeedbackBinding by viewBinding()

    /**
     * Lazily built through the factory Injector provides for this activity.
     */
    private val viewModel by viewModels<FeedbackViewModel> { Injector.provideFeedbackViewModelFactory(this@UserFeedbackActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // The title is looked up through getCenterString with the key "PF10".
        binding.titleBar.setTitle(getCenterString("PF10"))
        KeyboardUtils.showSoftInput(binding.tvContent)

        // The text view scrolls its own content, which the touch handler below depends on.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Keep the parent from stealing touches while the text field scrolls
        binding.tvContent.onTouch { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // The block is lifted on ACTION_UP, so the parent can intercept touches again once the
            // finger leaves.
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        binding.tvContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as zero. For example, 37 typed characters show "37/200".
                val length = s?.length ?: 0
                binding.tvLength.text = "${length}/200"

                // The button is full strength as soon as there is any text and dimmed to 0.37
                // alpha when the field is cleared.
                if (!s.isNullOrEmpty()) {
                    binding.btnFeedback.drawableBackground()
                } else {
                    binding.btnFeedback.drawableBackground(alpha = 0.37f)
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        // The button starts dimmed with a 22f corner radius, since the field is empty when the
        // screen opens.
        binding.btnFeedback.drawableBackground(cornersRadius = CornersRadius(22f), alpha = 0.37f)
        binding.btnFeedback.throttleClick {
            val content = binding.tvContent.text.toString()
            // Empty content only shows a hint toast and never reaches the view model.
            if (content.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.txt_feedback_submit_tips))
            } else {
                // The submit call is wrapped in withLogin with this activity as its argument.
                withLogin(this@UserFeedbackActivity) {
                    viewModel.addUserFeedback(content)
                }
            }
        }

        viewModel.resultLiveData.observe(this) {
            if (it) {
                // The tracked content is read again from the field when the result arrives, not
                // taken from the string that was submitted.
                StatisticsManager.instance.trackerClick("内容举报", content = binding.tvContent.text.toString())
                ToastUtils.showShort(R.string.center_commit_success.toText())
                finish()
            }

        }
    }



}
