/*
 * Screen for composing a social post from a title, body text, an optional topic, a location string
 * and picked media. Text watchers on the title and body update their counters and call
 * monitorCommitEnable, which turns the apply button on only when both fields have text. The topic
 * comes back through an activity-result launcher, while media arrives through onActivityResult
 * into imagePreview. Tapping apply shows a wait dialog and passes the gathered state to
 * CommitViewModel.publish, and the screen closes only when resultLiveData reports success.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.welmenia.media.extensions.nestedScrollingEnabled2
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.ImagePicker
import com.welmenia.media.platform.R
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformSocialCommitActivityBinding
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.TenantOwner

@PageTypeWhitelist
class SocialCommitActivity : BaseActivity(R.layout.platform_social_commit_activity) {

    private val binding by viewBinding<PlatformSocialCommitActivityBinding>()

    private val viewModel by viewModels<CommitViewModel>()

    private var mLabelId: String? = null
    private var mLabelName: String? = null

    private var mLocation: String? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val mLabelActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Both extras may be absent, so the topic id and name stay nullable and are passed to
            // publish as they are.
            mLabelId = result.data?.getStringExtra("intent_id")
            mLabelName = result.data?.getStringExtra("intent_title")
            binding.tvTopic.setTextColor(SkinTheme.colorPrimary())
            // The name is wrapped in hashes, so a topic named "Travel" shows as "#Travel#".
            binding.tvTopic.text = "#$mLabelName#"
            binding.ivClear.visibility = View.VISIBLE
            binding.ivEnter.visibility = View.GONE
            // The enabled state depends only on title and body, so this call just refreshes the
            // button after returning from the chooser.
            monitorCommitEnable()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleRoot)

        KeyboardUtils.fixAndroidBug5497(this)

        binding.titleBar.ivBack.throttleClick {
            finish()
        }

        binding.titleBar.tvTopTitle.text = toText(R.string.str_publish_social_title)
        binding.ivTopic.imageTintListCompat()
        // Both fields start empty, so the button starts disabled until the watchers see text in
        // each.
        binding.titleBar.tvApply.commitViewEnable(false)

        initViews()

        binding.imagePreview.initView(this)

        binding.titleBar.tvApply.throttleClick {
            // Title, body and media are read at click time, so the latest edits and picks are what
            // get published.
            val title = "${binding.etTitle.text}"
            val content = "${binding.tvContent.text}"
            val medias = binding.imagePreview.localMedia
            DialogManager.wait(this@SocialCommitActivity, toText(R.string.str_publishing))
            viewModel.publish(content, 3, title = title, labelId = mLabelId, labelName = mLabelName, location = mLocation, files = medias)
        }
        // The wait dialog is dismissed on every emission; on failure the screen stays open so the
        // user can retry.
        viewModel.resultLiveData.observe(this) { success ->
            DialogManager.waitDismiss()
            if (success) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Media picks arrive here rather than through a launcher. A null result means this request
        // was not an image pick, and the preview is left unchanged.
        val selectorMedia = ImagePicker.asActivityForResult().onImagePickerResult(requestCode, resultCode, data)
        if (selectorMedia != null) {
            binding.imagePreview.bindAdapter(selectorMedia)
        }
        // super is still called so results for other requests keep reaching their handlers.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The preview is released here, after the activity's own teardown.
        binding.imagePreview.destroy()
    }

    private fun initViews() {
        // These length limits match the "/40" and "/1000" counters the watchers write.
        binding.etTitle.filters = arrayOf(InputFilter.LengthFilter(40))
        binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(1000))
        // The watcher only fires on changes, so the empty state's counter is set by hand.
        binding.tvLength.text = "0/1000"

        binding.etTitle.let { etTitle ->
            etTitle.isFocusable = true
            etTitle.isFocusableInTouchMode = true
            etTitle.requestFocus()
            etTitle.movementMethod = ScrollingMovementMethod.getInstance()
            etTitle.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    //Don't use
                }

                override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    charSequence?.also {
                        binding.titleLengthView.text = "${it.length}/40"
                        // The title counter appears only when ten or fewer characters remain: at
                        // 30 characters, 40 - 30 = 10 and it shows; at 29 it stays hidden.
                        binding.titleLengthView.visibility = if ((40 - it.length) <= 10) View.VISIBLE else View.GONE
                    }
                    monitorCommitEnable()
                }

            })
        }

        binding.tvContent.let { tvContent ->
            tvContent.nestedScrollingEnabled2()
            tvContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    //Don't use
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    charSequence?.also {
                        binding.tvLength.text = "${it.length}/1000"
                    }
                    monitorCommitEnable()
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })
        }

        //Binding the topic area click event
        binding.reTopic.throttleClick {
            //Start the topic chooser activity
            mLabelActivityLauncher.launch(Intent(this@SocialCommitActivity, TopicChooseActivity::class.java).apply {
                // The chooser is expected to return "intent_id" and "intent_title", which the
                // launcher callback reads.
                putExtra("intent_data", "4")
            })
        }

        binding.ivClear.throttleClick {
            // Clearing brings back the placeholder text and color and swaps the icons back. The
            // button state is left alone because it does not depend on the topic.
            mLabelId = null
            mLabelName = null
            binding.tvTopic.text = toText(R.string.txt_topic)
            binding.tvTopic.setTextColor(toColorInt(R.color.app_main_text_color_40))
            binding.ivClear.visibility = View.GONE
            binding.ivEnter.visibility = View.VISIBLE
        }

        // A cached city and district fill the location at once, for example city "A" and district
        // "B" give "A-B". If either is missing, tapping the field starts locating instead.
        TenantOwner.getInstance().weather?.also {
            if (!it.city.isNullOrEmpty() && !it.district.isNullOrEmpty()) {
                "${it.city}-${it.district}".also { location ->
                    binding.tvLocation.text = location
                    mLocation = location
                }
            } else {
                binding.tvLocation.throttleClick {
                    LocationManager.getInstance().startLocation(this@SocialCommitActivity)
                }
            }
        } ?: binding.tvLocation.throttleClick {
            LocationManager.getInstance().startLocation(this@SocialCommitActivity)
        }

        // Each result that has both city and district overwrites the shown text and mLocation.
        // Results missing either one are ignored, so an earlier value is kept.
        LocationManager.getInstance().liveWeather.observe(this) {
            if (!it.city.isNullOrEmpty() && !it.district.isNullOrEmpty()) {
                "${it.city}-${it.district}".also { location ->
                    binding.tvLocation.text = location
                    mLocation = location
                }
            }
        }
        binding.tvRule.text=toText(R.string.str_user_publish_tip)
    }

    private fun monitorCommitEnable() {
        // Topic, location and media play no part here. Only non-empty title and body enable
        // publishing.
        if (!binding.etTitle.text.isNullOrEmpty() && !binding.tvContent.text.isNullOrEmpty()) {
            binding.titleBar.tvApply.commitViewEnable(true)
        } else {
            binding.titleBar.tvApply.commitViewEnable(false)
        }
    }

    private fun initScrollHandler() {
        // While the body can scroll in either direction, the parent is asked not to intercept, so
        // drags scroll the text rather than the page. This is released on ACTION_UP.
        binding.tvContent.setOnTouchListener { v, event ->
            if (binding.tvContent.canScrollVertically(1) || binding.tvContent.canScrollVertically(-1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the text field still handles cursor
            // placement and its own scrolling.
            false
        }
    }
}
