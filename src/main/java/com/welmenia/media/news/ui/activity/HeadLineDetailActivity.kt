/*
 * Shows one headline item: the view model fetches the detail for mJumpId, and each emission of
 * micTopicDetail runs initViews, which fills the author header, the labelled title, a video player
 * or image grid, the comment list, and the share and like controls. The page stays in the loading
 * state of stateLayout until the detail or an error arrives, and retrying from that layout asks
 * for the detail again. Comments go through one CommentManager, which pull-to-refresh, load-more,
 * the comment dialog and the "comment_success" event all refresh. Video playback is paused in
 * onPause and released, with the comment manager, in onDestroy.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityHeadlineDetailBinding
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.news.viewmodels.HeadLineDetailViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.shuyu.gsyvideoplayer.GSYVideoManager
import androidx.activity.viewModels

@DetailsWhitelist
@PageWhitelist
class HeadLineDetailActivity : BaseActivity(R.layout.news_activity_headline_detail) {

    private val binding: NewsActivityHeadlineDetailBinding by viewBinding()
    private val viewModel: HeadLineDetailViewModel by viewModels()

    /**
     * Assigned in onCreate before initData runs, because the refresh, load-more and event
     * listeners registered there all call into it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCommentManager: CommentManager
    /**
     * Follow state of the media group, passed to updateFollowState as the current state and
     * replaced by whatever state that call reports back.
     */
    var isFans = false
    /**
     * Exposed as a plain Java field. It keys the detail request and the comment integral call,
     * while comments, sharing and likes use the id inside the loaded detail instead.
     */
    @JvmField
    var mJumpId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        // Must come before initData, since the listeners registered there use the manager.
        mCommentManager = CommentManager(this)
        initData()
        binding.shareBar.ivBack.throttleClick { finish() }
        // Sharing is reached through btnShare further down, not through the title bar.
        binding.shareBar.ivShare.isVisible = false
    }

    private fun initData() {
        // The retry callback re-requests the detail. The loading view stays up until initViews
        // calls showContent or the error observer calls showError.
        binding.stateLayout.onRefresh {
            viewModel.findMictopDetail(mJumpId)
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mCommentManager.loadMore()
        }
        // Every emission rebinds the whole page, registering its click listeners and comment
        // callbacks again.
        viewModel.micTopicDetail.observe(this) {
            initViews(it)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Only a true payload refreshes the list; a false one is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }
    }

    private fun initViews(data: HeadLineDetailModel) {
        binding.stateLayout.showContent()
        // A null isCanComment counts as false, so comments are allowed only when the item says so
        // explicitly and the global switch agrees.
        val canComment =
            data.isCanComment == true && Configuration.instance.globalCanComment()
        // Media-group items show the group avatar, name and a follow button; other items show the
        // author and hide the button.
        if (data.isMediaGroup) {
            binding.tvFocus.isVisible = true
            imageLoaderOf().loadImage(
                binding.ivHead,
                data.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.commentName.text = data.groupName
            isFans = data.groupIsFans
            binding.tvFocus.setFollowState(isFans)
            binding.tvFocus.throttleClick {
                // groupId is force-unwrapped at tap time, so a media-group item without a groupId
                // throws when the follow button is pressed.
                DefaultApiRepository.instance.updateFollowState(
                    this@HeadLineDetailActivity,
                    isFans,
                    data.groupId!!
                ) {
                    isFans = it
                    binding.tvFocus.setFollowState(isFans)
                    // Other screens learn the new follow state through this event, keyed by
                    // groupId.
                    LiveEventBus.get("event_follow", EventFollowModel::class.java).post(
                        EventFollowModel(data.groupId, isFans)
                    )
                }
            }
        } else {
            binding.tvFocus.isGone = true
            imageLoaderOf().loadImage(
                binding.ivHead,
                data.authorHeadUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.commentName.text = data.author
        }
        // With no publish time, tvTime keeps whatever text it already had.
        if (!data.publishTime.isNullOrEmpty()) {
            binding.tvTime.text = data.publishTime.formatTime()
        }
        // setForegroundColor colours only the preceding append. For a label "Sports" and a title
        // "Final", the text reads "#Sports#Final" with only "#Sports#" in the theme colour. A null
        // title adds nothing.
        binding.readmoreText.text = SpanUtils().apply {
            if (!data.labelName.isNullOrEmpty()) {
                append("#${data.labelName}#")
                setForegroundColor(SkinTheme.colorPrimary())
            }
            append(data.title ?: "")
        }.create()

        // Comment availability is shown only by a dimmer input colour; the tap handler below still
        // runs and shows a toast instead of the dialog.
        binding.input.setTextColor(
            (if (canComment) {
                R.color.app_main_text_color_60
            } else R.color.app_main_text_color_20).toColorInt()
        )
        // A playable video takes precedence over the image grid
        when {
            // A null or empty video URL falls back to images. If there are no images either, both
            // the player and the grid are hidden.
            data.video?.url.isNullOrEmpty() -> {
                if (data.listNewsImage?.isNotEmpty() == true) {
                    binding.nineGridView.isVisible = true
                    binding.videoPlayer.isVisible = false
                    // The adapter is built from accessoryUrls, while sizing and preview read
                    // listNewsImage.
                    binding.nineGridView.adapter =
                        NineGridImageAdapter(this, data.accessoryUrls)
                    data.listNewsImage?.getOrNull(0)?.let {
                        // Only the first image decides the grid shape, and a square counts as
                        // horizontal: for example, 800×800 gives the horizontal size and 600×900
                        // the vertical one.
                        if (it.width_2 >= it.height_2) {
                            binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                        } else {
                            binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                        }
                    }
                    binding.nineGridView.previewModel(this, data.listNewsImage)
                } else {
                    binding.videoPlayer.isGone = true
                    binding.nineGridView.isGone = true
                }
            }
            else -> {
                binding.nineGridView.isGone = true
                binding.videoPlayer.isVisible = true
                val video = data.video
                // video is non-null here because its URL was non-empty. A displayMode of "2" means
                // horizontal; null, non-numeric or any other value means vertical.
                val horizontal = video!!.displayMode?.toIntOrNull() == 2
                if (horizontal) {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                binding.videoPlayer.setRadius(dp2px(4f))
                // The cover comes from the video URL itself and is used both for the player setup
                // and for the preview.
                val videoCover = video.url?.videoCoverUrl()
                GSYVideo.initGSYVideoWeiChat(
                    this, binding.videoPlayer, videoCover, data.id, video.url
                )
                binding.videoPlayer.previewVideo(this, videoCover, video.url)
                // Playback starts as soon as the detail is bound.
                binding.videoPlayer.startPlayLogic()
            }
        }
        // 23 is the same content type passed to the comment dialog, the like helper and the share
        // call as contentType.
        mCommentManager.bindView(
            binding.recycleView,
            data.id,
            null,
            data.isComment,
            23,
            1,
            canLike = data.isCanLike
        )
        mCommentManager.setOnBindCommentListener(object :
            CommentManager.OnBindCommentListener {
            override fun onError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            // Both are finished because the same callback ends either a pull-to-refresh or a
            // load-more.
            override fun onFinishRefresh() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onContentView() {
                binding.stateLayoutDiscuss.showContent()
            }

            override fun onLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }
        })
        // The first load runs after the listener is attached, so its result reaches
        // stateLayoutDiscuss and refreshLayout.
        mCommentManager.refresh()
        // On success the dialog callback shows a toast, credits the comment against mJumpId, and
        // reloads the comment list.
        binding.input.throttleClick {
            if (canComment) {
                BottomInputDialog.commentStyleLight(
                    this@HeadLineDetailActivity,
                    data.id,
                    data.title ?: "",
                    23
                ) {
                    ToastUtils.showShort(R.string.txt_comment_success)
                    IntegralManager.addIntegralComment(this@HeadLineDetailActivity, mJumpId)
                    mCommentManager.refresh()
                }
            } else {
                ToastUtils.showLong(R.string.news_str_headline_detail_no_comment)
            }
        }
        binding.btnShare.throttleClick {
            // The completion callback ignores its result.
            thirdShareForId(
                this@HeadLineDetailActivity,
                data.id,
                shareData = ShareModel(
                    data.shareUrl,
                    data.shareTitle,
                    data.shareImageUrl,
                    data.shareDescription
                ),
                contentType = 23
            ) { _, _ -> }
        }
        // The like widgets are built only after the interaction status returns, using the returned
        // like flag and count.
        DefaultApiRepository.instance.getInteractionStatus(
            this,
            data.id,
        ) {
            // Each like update posts "like_done" with the item id, as liked, and the callback
            // value as a string.
            val updateHelper = LikeUpdateHelper(
                this, data.id, data.title, 23
            ) {
                LiveEventBus.get("like_done", EventLikeBean::class.java).post(
                    EventLikeBean(data.id, true, it.toString())
                )
            }
            val helper = LikeHelper(this, binding.llLike)
            helper.initView(
                type = 1,
                isLiked = it.status.isLike,
                likeCount = it.statistics.likeCount,
                imgView = binding.ivLike,
                numTextView = binding.tvLikeNum2,
                false
            )
            helper.initEvent(canLike = data.isCanLike)
            helper.setUpdateHelper(updateHelper)
        }
        // The disclaimer is shown only for media-group items; otherwise tvResponsibility is left
        // untouched.
        Configuration.instance.disclaimer?.let {
            if (data.isMediaGroup) {
                binding.tvResponsibility.text = it
                binding.tvResponsibility.isVisible = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player together with the page so the video does not keep playing in the
        // background.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player and the comment manager are released when the page is destroyed.
        GSYVideoManager.releaseAllVideos()
        mCommentManager.release()
    }
}
