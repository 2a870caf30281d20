package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAboutBinding
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startNativeContainer
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

/**
 * description: 关于我们
 */
class AboutActivity: BaseActivity(R.layout.center_activity_about){

    private val binding: CenterActivityAboutBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar,R.string.center_about)
        SkinTheme.setLogo(binding.iconView, SkinTheme.LogoType.ABOUT_LOGO)
        binding.tvName.text = AppUtils.getAppName()
        // The version shows as the name followed by the code in parentheses, e.g. "2.1.0(210)".
        binding.tvVersion.text = "${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})"
        binding.company.text = "${ GlobalConfig.getInstance().copyright.let { if (it.isNullOrEmpty()) AppUtils.getAppName() else it }} ${toText(R.string.center_copyright_reserved)}"
        binding.agreementRoot.onClick {
            startNativeContainer(Protocol.getUserAgreementPath(),toText(R.string.center_agreement))
        }
        binding.privacyPolicyRoot.onClick {
            startNativeContainer(Protocol.getPrivacyPolicyPath(),toText(R.string.center_privacy_policy))
        }
        binding.tvReport.text = getString(R.string.center_apply_report_agreement, GlobalConfig.getInstance().reportTxt)
        //隐藏政治相关的权限申报
        binding.applyReportAgreementRoot.visibility = if (GlobalConfig.getInstance().isShowPolitically){View.VISIBLE}else{View.GONE}
        // Unlike the two rows above, this one uses throttleClick, and its target comes from an
        // asynchronous lookup rather than a fixed path.
        binding.applyReportAgreementRoot.throttleClick {
            Protocol.getProtocolApplyReport {
                // A null protocol from the lookup is ignored, so that click opens nothing.
                it?.let { protocol ->
                    startNativeContainer(protocol.url, protocol.name)
                }
            }
        }
        // The attribution drawable is only set when the flag is on; when off, the view is GONE and
        // keeps whatever image the layout declares.
        binding.ivLogoAttribution.visibility = if (GlobalConfig.getInstance().isShowAttrLogo){
            binding.ivLogoAttribution.setImageDrawable(ResourcesCompat.getAttrLogoDrawable())
            View.VISIBLE
        }else{
            View.GONE
        }
        // A null or empty license number makes the line INVISIBLE rather than GONE, so it still
        // takes up its space in the layout.
        binding.licenseNumber.visibility = if (!GlobalConfig.getInstance().licenseNumber().isNullOrEmpty()){
            // The label string and the number are concatenated directly, with no separator added
            // here.
            binding.licenseNumber.text = getString(R.string.center_license_number)+GlobalConfig.getInstance().licenseNumber()
            View.VISIBLE
        }else{
            View.INVISIBLE
        }
        binding.programLicenseNumber.visibility =
            if (!GlobalConfig.getInstance().programLicenseNumber().isNullOrEmpty()) {
                binding.programLicenseNumber.text =
                    getString(R.string.center_program_license_number) + GlobalConfig.getInstance()
                        .programLicenseNumber()
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }
}
