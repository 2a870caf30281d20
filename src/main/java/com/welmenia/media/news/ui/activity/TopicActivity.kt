/*
 * Shows a topic page made of a 16:9 header image, a title, a share button and a paged list of
 * records that TopicViewModel loads. onCreate connects pull-to-refresh and load-more to the view
 * model and then reacts to its LiveData streams. Empty and error states show the state layout with
 * dark toolbar icons. A result replaces the list when it is page 1, which also sets the title,
 * header and share action, and appends records for later pages. coordinateEvent sizes the
 * collapsing area to the header and switches the toolbar style as the header stretches. jumpId is
 * read during onCreate, so it must be assigned before then.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityTopicBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.RefreshLayoutMediator

@PageTypeWhitelist
@PageWhitelist
class TopicActivity : BaseActivity(R.layout.news_activity_topic) {


    private val binding: NewsActivityTopicBinding by viewBinding()

    private val viewModel: TopicViewModel by viewModels()

    @JvmField
    var jumpId: String? = null

    /**
     * Assigned in onCreate before any observer or the item click listener can use it.
     */
    private lateinit var mAdapter: TopicAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setSystemPadding()

        showTitleBarTransparentCompat()

        // Runs before any data arrives, so the header layout and the initial transparent toolbar
        // are in place for the first frame.
        coordinateEvent()

        binding.ivBack.onClick { onBackPressed() }

        // Refresh and load-more only ask the view model for data; the spinners stop later, when
        // finishRefreshLoadMoreLiveData or loadMoreWithNoMoreDataLiveData fires.
        binding.refreshLayout.run {
            setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }

        mAdapter = TopicAdapter(jumpId)

        binding.recyclerView.adapter = mAdapter

        // Set before the state layout's retry hook is installed, so every refresh() call from any
        // trigger carries this id.
        viewModel.subjectId = jumpId

        binding.stateLayout.firstAndRetry { viewModel.refresh() }

        // Empty and error handling are identical apart from the state shown; both use the
        // dark-font toolbar and dark icons, the same as the non-stretched branch in
        // coordinateEvent.
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
            showTitleBarTransparentDarkFontCompat()
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
            showTitleBarTransparentDarkFontCompat()
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
        }

        // Both finish calls are made every time, whichever request was in progress.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.run {
                finishRefresh()
                finishLoadMore()
            }
        }

        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        viewModel.result.observe(this) { pageModel ->
            binding.stateLayout.showContent()

            val contentPageList = pageModel.contentPageList

            // When contentPageList is missing, the response is treated as page 1 with no records,
            // which clears the list.
            val currentPage = contentPageList?.current ?: 1
            // Copied into a mutable list so the child-subject row can be inserted at index 0
            // below.
            val records = contentPageList?.records?.toMutableList() ?: arrayListOf()

            if (currentPage == 1) {

                binding.titleView.text = pageModel.title
                binding.titleBarView.text = pageModel.title

                Glide.with(this)
                    .asBitmap()
                    .load(PathUtils.absolutePath(pageModel.image))
                    .into(object : ImageViewTarget<Bitmap>(binding.ivHeader) {
                        // A null bitmap falls back to the 16:9 placeholder, the same as a failed
                        // load.
                        override fun setResource(resource: Bitmap?) {
                            if (resource != null) {
                                // Darken a mutable copy of the header image with a translucent overlay
                                val tmp =
                                    resource.copy(resource.config, true)
                                // Canvas requires a mutable bitmap, which is why the copy passes
                                // true; the loaded resource itself is not drawn on.
                                val canvas = Canvas(tmp)
                                canvas.drawColor(R.color.app_main_text_color_30.toColorInt())
                                binding.ivHeader.setImageBitmap(tmp)
                            } else {
                                binding.ivHeader.setImageResource(R.mipmap.pic_placeholder_16_9)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            binding.ivHeader.setImageResource(R.mipmap.pic_placeholder_16_9)
                        }
                    })

                // The listener is set again on every page-1 result, so sharing always uses the
                // latest page's share fields.
                binding.ivShare.throttleClick {
                    thirdShareForId(
                        context = this@TopicActivity,
                        contentId = jumpId,
                        shareData = ShareModel(
                            shareUrl = pageModel.shareUrl,
                            shareTitle = pageModel.shareTitle,
                            shareImageUrl = pageModel.shareImageUrl,
                            shareDescription = pageModel.shareDescription
                        ),
                        contentType = 15
                    ) { _, _ -> }
                }

                // Only on page 1, all child subjects are wrapped in one Record placed at the top
                // of the list.
                if (!pageModel.childSubjectList.isNullOrEmpty()) {
                    records.add(0, TopicPageModel.Record(pageModel.childSubjectList))
                }

                mAdapter.setList(records)
            } else {
                mAdapter.addData(records)
            }
        }

        // The safe cast skips any item that is not a Record, so clicks on it do nothing.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position) as? TopicPageModel.Record
            item?.apply {
                startDetails("2", contentType, contentId, jumpTitle = contentTitle, columnId = jumpId)
            }
        }

    }


    private fun coordinateEvent() {
        //collapse
        val layoutParams = binding.collapse.layoutParams as ViewGroup.MarginLayoutParams
        // Places the collapse view 90dp above the bottom of a 16:9 header that spans the screen
        // width. For example, 1080px wide gives 1080*9/16 = 607 with integer division, and at
        // density 3 the result is 607 - 270 = 337px.
        layoutParams.topMargin = ScreenUtils.getScreenWidth() * 9 / 16 - dp2px(90f).toInt()
        binding.collapse.layoutParams = layoutParams

        RefreshLayoutMediator(
            refreshLayout = binding.refreshLayout,
            scrollView = binding.scrollView,
            header = binding.ivHeader,
            titleBar = binding.toolbar,
            titleBarContainer = binding.buttonBarLayout
        ).stretching {
            // A true flag gives a transparent bar with white icons over the header. A false flag
            // gives dark font and dark icons.
            if (it) {
                showTitleBarTransparentCompat()
                binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
                binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_white_24)
            } else {
                showTitleBarTransparentDarkFontCompat()
                binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
                binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
            }
        }


        // The button bar starts invisible and the toolbar has a fully transparent background
        // (color 0), so the header shows through before any scrolling.
        binding.buttonBarLayout.alpha = 0f
        binding.toolbar.setBackgroundColor(0)

    }
}
