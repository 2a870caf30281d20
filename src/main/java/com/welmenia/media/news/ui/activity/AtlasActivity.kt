/*
 * Shows one image set as swipeable pages, with a page counter, the shared title, per-image text
 * and a like, comment and collect toolbar. The state layout's refresh callback asks AtlasViewModel
 * for the set, and its empty, error and result LiveData drive the loading, empty, error and
 * content states. Each result refills the adapter, selects the first page and requests interaction
 * status for jumpId, which then builds the bottom toolbar. Page changes, from a swipe or from
 * code, reach setPageSelected through one callback, which is registered in onCreate and removed in
 * onDestroy.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityAtlasBinding
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.ui.adapter.AtlasAdapter
import com.welmenia.media.news.viewmodels.AtlasViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper

/**
 * Description:图集
 */
@PageWhitelist
@DetailsWhitelist
class AtlasActivity : BaseActivity(R.layout.news_activity_atlas) {

    /**
     * Created lazily from the layout given to BaseActivity, so it is only valid once the activity
     * is being created.
     */
    private val binding by viewBinding<NewsActivityAtlasBinding>()
    private val viewModel by viewModels<AtlasViewModel>()
    /**
     * Holds the image pages, and its item count is the total shown in the indicator.
     */
    private val mAdapter by lazy { AtlasAdapter() }
    /**
     * Lazy, so the same instance is registered in onCreate and unregistered in onDestroy.
     */
    private val mPagerCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setPageSelected(position)
            }
        }
    }

    /**
     * 稿件ID
     */
    @JvmField
    var jumpId: String? = null
    /**
     * Set from each result before the first page is selected, because buildIndicator reads it on
     * every page change.
     */
    private var mTitle: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. With clipping off,
        // pages can draw past their bounds, and with no item animator, setList does not animate.
        binding.viewer.getChildAt(0).let { view ->
            if (view is RecyclerView) {
                view.setClipChildren(false)
                view.itemAnimator = null
            }
        }
        binding.viewer.registerOnPageChangeCallback(mPagerCallback)
        // Keeps one page built on each side of the current one.
        binding.viewer.offscreenPageLimit = 1
        binding.viewer.isUserInputEnabled = true
        binding.viewer.adapter = mAdapter
        binding.stateLayout.onRefresh {
            viewModel.getImageSetDetail()
        }.showLoading()
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            // A null image list becomes an empty list, so the adapter is emptied rather than
            // keeping old pages.
            mAdapter.setList(it.imageList ?: emptyList())
            mTitle = it.title

            // If the pager is already on page 0, this may not fire onPageSelected. The next line
            // sets the indicator directly, and it is skipped on an empty list because getItem(0)
            // would have no item to return.
            binding.viewer.setCurrentItem(0, true)
            if (mAdapter.itemCount > 0) setPageSelected(0)

            // jumpId must be set by now because of the non-null assertion. The toolbar is only
            // built after the status call answers, and each new result starts another call.
            DefaultApiRepository.instance.getInteractionStatus(this, jumpId!!) { model ->
                buildBottom(it, model)
            }

            val disclaimer = Configuration.instance.disclaimer
            //如果开启了免责声明且为自媒体稿件
            if (disclaimer != null && it.isMediaGroup) {
                binding.tvResponsibility.isVisible = true
                binding.tvResponsibility.throttleClick {
                    ResponsibilityDialog.show(this, disclaimer)
                }
            }
        }

        //加积分
        IntegralManager.addIntegralReadNews(this, jumpId)
    }

    /**
     * Looks up the image at position, so position must be within the adapter's current list.
     */
    private fun setPageSelected(position: Int) {
        buildIndicator(position, mAdapter.getItem(position))
    }

    private fun buildIndicator(position: Int, item: AtlasModel.ImageModel) {
        // SpanUtils applies a style to the text appended just before it, so only the "/total" part
        // is set to 14sp. For position 2 of 5 images, the text reads "3/5".
        binding.atlasIndicator.text = SpanUtils()
                .append((position + 1).toString())
                .append("/${mAdapter.itemCount}")
                .setFontSize(14, true)
                .create()
        binding.atlasTitle.text = mTitle
        binding.atlasMessage.setContent(item.description)
    }

    /**
     * Combines the article's own flags and share data with the live like, comment and collect
     * state from InteractiveModel.
     */
    private fun buildBottom(
            item: AtlasModel,
            model: InteractiveModel,
    ) {

        val helper = BottomToolViewHelper(this).also {
            it.setContent(jumpId, item.title, 30, item.isComment,
                    item.isCanLike, ShareModel(item.shareUrl, item.shareTitle, item.shareImageUrl,
                    item.shareDescription))
        }

        binding.rlBottom.also {
            it.bottomToolViewHelper = helper
            // Likes and comments are passed with both their server counts and whether the article
            // allows them.
            it.setViewStatus(model.status.isLike,
                    model.statistics.likeCount,
                    item.isCanLike,
                    model.statistics.commentCount,
                    item.isComment,
                    model.status.isCollect)
            it.initClickEvent()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.viewer.unregisterOnPageChangeCallback(mPagerCallback)
    }

}
