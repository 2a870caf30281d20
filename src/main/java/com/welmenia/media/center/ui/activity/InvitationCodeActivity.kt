/*
 * Shows the user's invite code as a swipeable banner of images and lets them share the image of
 * the page currently shown to a third-party platform. The state layout starts in loading and uses
 * getInviteCode as its refresh action; the view model's empty, error and code live data then
 * switch it to the matching state. Each code emission rebuilds the banner adapter and rebinds the
 * share buttons to that adapter.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityInvitationCodeBinding
import com.welmenia.media.center.extensions.getCenterString
import com.welmenia.media.center.ui.adapter.InvitationCodeAdapter
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.CodeViewModel
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.view2bitmap
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.share.bindShareView
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.saveBitmapToDir

@PageTypeWhitelist
@PageWhitelist
class InvitationCodeActivity : BaseActivity(R.layout.center_activity_invitation_code) {
    private val binding: CenterActivityInvitationCodeBinding by viewBinding()

    private val viewModel: CodeViewModel by viewModels { Injector.provideCodeViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, getCenterString("PF06"))

        // Registers getInviteCode as the refresh action, then shows loading until one of the
        // observers below replaces that state.
        binding.stateLayout
            .onRefresh { viewModel.getInviteCode() }
            .showLoading()

        viewModel.emptyLiveData
            .observe(this) {
                binding.stateLayout.showEmpty()
            }
        viewModel.errorLiveData
            .observe(this) {
                binding.stateLayout.showError()
            }
        viewModel.codeLiveData
            .observe(this) {
                binding.stateLayout.showContent()

                val banner = binding.banner
                banner.setBannerGalleryEffect(55, 12)

                banner.setIndicator(binding.indicator, false)
                banner.setIndicatorSelectedWidth(15F.dp2px().toInt())
                // The adapter gets both the image URLs and the invite code from the emitted value;
                // the share handler below captures this same adapter.
                val adapter = InvitationCodeAdapter(it.urls, it.inviteCode)
                banner.setAdapter(adapter)
                banner.isAutoLoop(false)
                banner.setIndicatorSelectedColor(SkinTheme.colorPrimary())

                binding.thirdPartyContainer
                    .bindShareView(true) { sharePlatform ->
                        val viewHolder = adapter.getViewHolder(banner.currentItem)
                        // If that page has no holder, or its bitmap comes back null, the tap does
                        // nothing.
                        if (viewHolder != null) {
                            // The bitmap is saved with the "invite_" prefix, and the saved file's
                            // path, not the bitmap, is passed to the platform.
                            viewHolder.view2bitmap()?.saveBitmapToDir("invite_") { _, path ->
                                sharePlatform.shareImage(path)
                            }
                        }
                    }
            }
    }
}
