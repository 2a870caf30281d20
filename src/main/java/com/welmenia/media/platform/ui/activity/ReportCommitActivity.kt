/*
 * Builds a report screen where the user writes up to 500 characters, may attach picked images, a
 * topic label and a location, and sends them through CommitViewModel.publish with publishType 2.
 * The label comes back from TopicChooseActivity through an activity-result launcher, and ivClear
 * removes it. The location is taken from TenantOwner's cached weather or from later
 * LocationManager updates. The apply button starts disabled and is re-enabled by
 * monitorCommitEnable once content is non-empty. Tapping it shows a wait dialog that
 * resultLiveData dismisses, and the screen closes only on a true result.
 */
package com.welmenia.media.platform.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.nestedScrollingEnabled2
import com.welmenia.media.factory.ImagePicker
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.platform.R
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformReportCommitBinding
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.TenantOwner

/**
 * 举报反馈
 */
@PageTypeWhitelist
class ReportCommitActivity : BaseActivity(R.layout.platform_report_commit) {

    private val binding by viewBinding<PlatformReportCommitBinding>()

    private val viewModel by viewModels<CommitViewModel>()

    private var mLabelId: String? = null

    private var mLabelName: String? = null

    private var mLocation: String? = null

    /**
     * Registered as a property initializer so it exists before the activity starts. Only RESULT_OK
     * changes the label, so cancelling keeps the previous choice. The title is shown wrapped in
     * hashes: a returned title of News is displayed as #News#.
     */
    private val mLabelActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                mLabelId = it.data?.getStringExtra("intent_id")
                mLabelName = it.data?.getStringExtra("intent_title")
                binding.tvTopic.setTextColor(SkinTheme.colorPrimary())
                binding.tvTopic.text = "#$mLabelName#"
                binding.ivClear.visibility = View.VISIBLE
                binding.ivEnter.visibility = View.GONE
                // Enablement depends only on the content text, so choosing a label alone never
                // enables publishing.
                monitorCommitEnable()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleRoot)

        binding.titleBar.ivBack.throttleClick {
            finish()
        }

        binding.titleBar.tvTopTitle.text =
            toText(R.string.txt_publish_report) + GlobalConfig.instance.reportTxt

        binding.ivTopic.imageTintListCompat()

        // Stays disabled until monitorCommitEnable sees typed content.
        binding.titleBar.tvApply.commitViewEnable(false)

        initViews()

        binding.imagePreview.initView(this)

        // Values are read at click time. mLabelId, mLabelName and mLocation are still null here
        // when no label was chosen or no location resolved.
        binding.titleBar.tvApply.throttleClick {
            val content = binding.tvContent.text.toString()
            val anonymous = binding.anonymous.isChecked
            val localMedia = binding.imagePreview.localMedia
            DialogManager.wait(this@ReportCommitActivity, toText((R.string.str_publishing)))
            viewModel.publish(
                content,
                publishType = 2,
                isAnonymous = anonymous,
                labelId = mLabelId,
                labelName = mLabelName,
                location = mLocation,
                files = localMedia
            )
        }

        // The dialog is dismissed on any result, but a false result keeps the screen open with its
        // input intact.
        viewModel.resultLiveData.observe(this) {
            DialogManager.waitDismiss()
            if (it) finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker returns null for results that are not its own, in which case the preview is
        // left unchanged.
        ImagePicker
            .asActivityForResult()
            .onImagePickerResult(requestCode, resultCode, data)?.let(binding.imagePreview::bindAdapter)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initView(this) in onCreate.
        binding.imagePreview.destroy()
    }

    private fun initViews() {
        // Input beyond 500 characters is cut off, so the counter tops out at 500/500.
        binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(500))
        binding.tvLength.text = "0/500"

        binding.tvContent.nestedScrollingEnabled2()
        binding.tvContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // For example, typing 12 characters shows 12/500.
                    binding.tvLength.text = "${s.length}/500"
                }
                monitorCommitEnable()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.reTopic.throttleClick {
            // The extra value 3 is passed to TopicChooseActivity as the intent_data string.
            mLabelActivityLauncher.launch(Intent(this@ReportCommitActivity, TopicChooseActivity::class.java).apply {
                putExtra("intent_data", "3")
            })
        }

        binding.ivClear.throttleClick {
            // Nulling both fields means the next publish sends no label. The button state is not
            // rechecked here because it ignores the label.
            mLabelId = null
            mLabelName = null
            binding.tvTopic.text = toText(R.string.txt_topic)
            binding.tvTopic.setTextColor(toColorInt(R.color.app_main_text_color_40))
            binding.ivClear.visibility = View.GONE
            binding.ivEnter.visibility = View.VISIBLE
        }

        val weather = TenantOwner.instance.weather
        // If either the city or the district is missing, the location is only fetched once the
        // user taps. Otherwise it is filled in at once as city-district, for example city A and
        // district B give A-B.
        if (weather?.city.isNullOrEmpty() || weather?.district.isNullOrEmpty()) {
            binding.tvLocation.throttleClick {
                LocationManager.getInstance().startLocation(this@ReportCommitActivity)
            }
        } else {
            binding.tvLocation.text = "${weather?.city}-${weather?.district}"
            mLocation = "${weather?.city}-${weather?.district}"
        }
        // Updates lacking a city or district are ignored, so an earlier complete location is kept
        // rather than blanked.
        LocationManager.getInstance().liveWeather.observe(this) {
            if (it.city.isNullOrEmpty() || it.district.isNullOrEmpty())
                return@observe
            binding.tvLocation.text = "${it.city}-${it.district}"
            mLocation = "${it.city}-${it.district}"
        }

        binding.anonymous.thumbTintList = ColorStateList.valueOf(Color.WHITE)
        // The track takes the skin primary colour when checked and grey when unchecked, while the
        // thumb stays white in both states.
        binding.anonymous.trackTintList = DrawableCreator.Builder()
            .setCheckedTextColor(SkinTheme.colorPrimary())
            .setUnCheckedTextColor(toColorInt(R.color.color_999999))
            .buildTextColor()

        binding.tvRule.text = toText(R.string.str_user_publish_tip)

    }

    private fun monitorCommitEnable() {
        // Any non-empty text counts, including text made only of spaces.
        if (!binding.tvContent.text.isNullOrEmpty()) {
            binding.titleBar.tvApply.commitViewEnable(true)
        } else {
            binding.titleBar.tvApply.commitViewEnable(false)
        }
    }

}
