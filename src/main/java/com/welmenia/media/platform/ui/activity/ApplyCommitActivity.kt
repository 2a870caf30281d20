/*
 * Collects a title, body text, phone number, a chosen group, an optional topic label, a location,
 * an anonymity flag and images, then sends them to the view model's publish call. The group and
 * topic picker screens return an id and a title through activity-result launchers into the
 * m-prefixed fields. Text watchers and the group result rerun monitorCommitEnable, which keeps the
 * title-bar apply button disabled until the title, content, phone and group name all pass. A wait
 * dialog opened on submit is closed when resultLiveData emits, and the screen finishes only on
 * true.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.nestedScrollingEnabled2
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.ImagePicker
import com.welmenia.media.platform.R
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformApplyCommitBinding
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.TenantOwner

/**
 * 申请页面的活动类 ApplyCommitActivity。
 * 该活动允许用户提交申请信息，包括标题、内容、联系电话、申请对象、地点等，
 * 同时还可以选择是否匿名以及添加话题等操作。
 * 提供表单填写验证机制，并处理各种交互事件。
 */
@PageTypeWhitelist
class ApplyCommitActivity : BaseActivity(R.layout.platform_apply_commit) {

    // 绑定页面布局视图
    private val binding: PlatformApplyCommitBinding by viewBinding()

    // CommitViewModel，负责处理业务逻辑
    private val viewModel: CommitViewModel by viewModels()

    // 保存多个字段的值
    private var mGroupId: String? = null
    private var mGroupName: String? = null
    private var mLabelId: String? = null
    private var mLabelName: String? = null
    /**
     * Stays null unless the cached weather or a live location update supplies both a city and a
     * district; it is passed to publish as it stands.
     */
    private var mLocation: String? = null

    // 接收话题选择页面返回的结果
    private val mLabelActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // Both pickers return the same "intent_id" and "intent_title" extras;
                // getStringExtra gives null when an extra is absent.
                mLabelId = it.data?.getStringExtra("intent_id")
                mLabelName = it.data?.getStringExtra("intent_title")
                binding.tvTopic.setTextColor(SkinTheme.colorPrimary())
                // The label is shown wrapped in hashes, so "Travel" becomes "#Travel#", and the
                // clear icon takes the place of the arrow so ivClear can undo the choice.
                binding.tvTopic.text = "#${mLabelName}#"
                binding.ivClear.visibility = View.VISIBLE
                binding.ivEnter.visibility = View.GONE
                monitorCommitEnable()
            }
            else -> {}
        }
    }

    // 接收申请对象选择页面返回的结果
    private val mObjectActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                mGroupId = it.data?.getStringExtra("intent_id")
                mGroupName = it.data?.getStringExtra("intent_title")
                // The displayed name changes only when a non-empty name comes back, while mGroupId
                // is overwritten regardless.
                if (!mGroupName.isNullOrEmpty()) {
                    binding.tvInstitution.text = mGroupName
                }
                // The group name shown in tvInstitution is one of the required checks, so the
                // button state must be recomputed here.
                monitorCommitEnable()
            }
            else -> {}
        }
    }

    /**
     * 初始化活动所需的各项设置和行为，
     * 包括标题栏、视图初始化、点击事件绑定以及发布结果的监听。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        KeyboardUtils.fixAndroidBug5497(this)
        binding.titleBar.ivBack.throttleClick {
            finish()
        }
        binding.titleBar.tvTopTitle.text = R.string.txt_my_commit.toText()
        binding.ivTopic.imageTintListCompat()
        // The button starts disabled because the form is empty; only monitorCommitEnable turns it
        // on.
        binding.titleBar.tvApply.commitViewEnable(false)
        initViews()
        binding.imagePreview.initView(this)
        binding.titleBar.tvApply.throttleClick {
            // Field values are read at click time, so edits made up to the tap are what get
            // published.
            val title = binding.etTitle.text.toString()
            val content = binding.tvContent.text.toString()
            val contact = binding.etPhone.text.toString()
            val anonymous = binding.anonymous.isChecked
            val listLocalMedia = binding.imagePreview.localMedia
            // The dialog stays open until resultLiveData emits, which dismisses it whatever the
            // outcome.
            DialogManager.wait(this@ApplyCommitActivity, R.string.str_publishing.toText())
            viewModel.publish(
                content, 1, mGroupId,
                mGroupName, title, contact,
                anonymous, mLabelId, mLabelName,
                mLocation, listLocalMedia
            )
        }
        viewModel.resultLiveData.observe(this) {
            DialogManager.waitDismiss()
            // On false the activity stays open with its fields intact, so the user can submit
            // again.
            if (it) finish()
        }
    }

    /**
     * 初始化页面上的视图和相关组件，
     * 如 EditText、TextView，并为它们设置适当的监听器和绑定事件。
     * 同时还包括一些特定的功能性配置，例如位置信息显示等。
     */
    private fun initViews() {
        // These caps match the counters below, 40 for the title and 500 for the content, and they
        // also limit pasted text.
        binding.etTitle.filters = arrayOf(InputFilter.LengthFilter(40))
        binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(500))
        // The watcher only runs on a change, so the initial counter is set by hand.
        binding.tvLength.text = "0/500"
        binding.etTitle.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            movementMethod = ScrollingMovementMethod.getInstance()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        binding.titleLengthView.text = "${s.length}/40"
                        // The counter appears only when 10 or fewer characters remain: at 30
                        // characters 40 - 30 = 10 shows it, and at 29 it is hidden.
                        binding.titleLengthView.visibility = if (40 - s.length <= 10) View.VISIBLE else View.GONE
                    }
                    monitorCommitEnable()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        binding.tvContent.nestedScrollingEnabled2()
        binding.tvContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    binding.tvLength.text = "${s.length}/500"
                }
                monitorCommitEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The phone field has no counter, so its watcher only reruns the validation.
                monitorCommitEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.reTopic.throttleClick {
            mLabelActivityLauncher.launch(
                Intent(this@ApplyCommitActivity, TopicChooseActivity::class.java).also {
                    it.putExtra("intent_data", "2")
                }
            )
        }
        // Clearing does not rerun validation, because the topic is not a required field.
        binding.ivClear.throttleClick {
            mLabelId = null
            mLabelName = null
            binding.tvTopic.text = R.string.txt_topic.toText()
            binding.tvTopic.setTextColor(R.color.app_main_text_color_40.toColorInt())
            binding.ivClear.visibility = View.GONE
            binding.ivEnter.visibility = View.VISIBLE
        }
        binding.reApply.throttleClick {
            mObjectActivityLauncher.launch(
                Intent(this@ApplyCommitActivity, ApplyObjectActivity::class.java)
            )
        }

        // If the cached weather lacks a city or a district, tapping the location starts locating;
        // otherwise the text is shown as "city-district", for example "Hangzhou-Xihu", and the
        // click handler is never set.
        val weather = TenantOwner.getInstance().weather
        if (weather?.city.isNullOrEmpty() || weather?.district.isNullOrEmpty()) {
            binding.tvLocation.throttleClick {
                LocationManager.getInstance().startLocation(this@ApplyCommitActivity)
            }
        } else {
            binding.tvLocation.text = "${weather?.city}-${weather?.district}"
            mLocation = binding.tvLocation.text.toString()
        }
        // Live updates override the cached text whenever both parts are non-empty, and the
        // observer is bound to this activity's lifecycle.
        LocationManager.getInstance().liveWeather.observe(this) {
            if (!it.city.isNullOrEmpty() && !it.district.isNullOrEmpty()) {
                binding.tvLocation.text = "${it.city}-${it.district}"
                mLocation = binding.tvLocation.text.toString()
            }
        }
        binding.anonymous.apply {
            thumbTintList = ColorStateList.valueOf(Color.WHITE)
            // The track uses the theme's primary colour when checked and gray when unchecked,
            // while the thumb stays white in both states.
            trackTintList = DrawableCreator.Builder()
                .setCheckedTextColor(SkinTheme.colorPrimary())
                .setUnCheckedTextColor(R.color.color_999999.toColorInt())
                .buildTextColor()

        }
        binding.tvRule.text = R.string.str_user_publish_tip.toText()
    }

    /**
     * 判断当前表单是否符合提交条件，
     * 并根据结果动态调整提交按钮的状态（启用/禁用）。
     */
    private fun monitorCommitEnable() {
        // The checks run in order, and the first failure disables the button and returns. For
        // example, with title "A", content "B" and phone "123", the mobile pattern fails, so the
        // button stays disabled even if a group is set.
        val phone = binding.etPhone.text.toString()
        val title = binding.etTitle.text
        if (title.isNullOrEmpty()) {
            binding.titleBar.tvApply.commitViewEnable(false)
            return
        }
        val content = binding.tvContent.text
        if (content.isNullOrEmpty()) {
            binding.titleBar.tvApply.commitViewEnable(false)
            return
        }
        if (phone.isEmpty() || !RegexUtils.isMobileSimple(phone)) {
            binding.titleBar.tvApply.commitViewEnable(false)
            return
        }
        // This reads the displayed text rather than mGroupId, so what counts is whatever
        // tvInstitution currently shows.
        val institution = binding.tvInstitution.text
        if (institution.isNullOrEmpty()) {
            binding.titleBar.tvApply.commitViewEnable(false)
            return
        }
        binding.titleBar.tvApply.commitViewEnable(true)
    }

    /**
     * 当图片选择完成后回调此方法，更新图片预览列表，
     * 并确保其他未被处理的消息也能正常传递下去。
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Image-picker results arrive through this older callback; a null return skips binding,
        // and super still runs so other results keep flowing.
        ImagePicker.asActivityForResult().onImagePickerResult(
            requestCode, resultCode, data
        )?.let {
            binding.imagePreview.bindAdapter(it)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 清理资源，释放图片预览控件的资源。
     */
    override fun onDestroy() {
        super.onDestroy()
        // The preview is torn down after super.onDestroy, once the activity has finished its own
        // cleanup.
        binding.imagePreview.destroy()
    }
}
