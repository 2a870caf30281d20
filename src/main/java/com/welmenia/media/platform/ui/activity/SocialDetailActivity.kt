/*
 * Shows one social post in detail, then a paged list of its comments below it. onCreate creates
 * the CommentManager and then calls initData. initData gives mJumpId to ReportDetailViewModel and
 * wires the page state to the view model's reportDetail and errorLiveData. Each reportDetail value
 * goes to initViews, which fills the header, label, title, media, share actions and like bar, then
 * binds and refreshes the comments. The CommentManager is shared by every step: it is driven by
 * pull-to-refresh, load-more and the comment_success event, and is released in onDestroy along
 * with all video players.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformSocialDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.viewmodels.ReportDetailViewModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved
import com.shuyu.gsyvideoplayer.GSYVideoManager

import kotlin.text.toIntOrNull

@DetailsWhitelist
@PageWhitelist
class SocialDetailActivity : BaseActivity(R.layout.platform_social_detail) {

    private val binding: PlatformSocialDetailBinding by viewBinding()

    /**
     * Id of the post to show. It is public and read only in initData, so it must be set before
     * onCreate runs; a null value is passed to the view model as it is.
     */
    @JvmField
    var mJumpId: String? = null

    private val viewModel: ReportDetailViewModel by viewModels()
    /**
     * Set in onCreate before initData. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCommentManager: CommentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        mCommentManager = CommentManager(this)
        initData()
    }

    private fun initData() {
        // The id is stored first, because microPlatformDetail is only called from the state
        // layout's refresh callback registered next.
        viewModel.setApply(mJumpId)
        binding.stateLayout.onRefresh {
            viewModel.microPlatformDetail()
        }.showLoading()
        // Pulling down reloads only the comments, not the post itself.
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { mCommentManager.loadMore() }
        // Each emission runs initViews again, which registers every listener again, binds the
        // comment list again and starts a fresh comment refresh.
        viewModel.reportDetail.observe(this) {
            binding.stateLayout.showContent()
            initViews(it)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Only a true payload reloads the comments; false is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }
    }

    private fun initViews(data: PlatformDetailModel) {
        // Both the post and the global configuration must allow comments. For example, if the post
        // allows them but the global flag is off, tapping the input does nothing and its text is
        // dimmed.
        val canComment = data.isCanComment && Configuration.getInstance().globalCanComment()

        binding.input.throttleClick {
            if (canComment) {
                mCommentManager.showCommentDialog(data.id) { mCommentManager.refresh() }
            }
        }
        // The bottom share button always passes false as the fourth argument and ignores the
        // result.
        binding.btnShare.throttleClick {
            thirdShareForId(this@SocialDetailActivity, data.id, ShareModel(data.shareInfo?.shareUrl, data.shareInfo?.shareTitle, data.shareInfo?.shareImageUrl, data.shareInfo?.shareDescription), false, 31) { _, _ ->
            }
        }
        binding.titleBar.setOnRightListener {
            // The title bar share passes true only when the post's author is not the signed-in
            // user. Only the "Shield" and "Black" platform types get a reaction: a message dialog
            // whose callback switches the whole page to its error state. actionResult is not used.
            thirdShareForId(this, data.id, ShareModel(data.shareInfo?.shareUrl, data.shareInfo?.shareTitle, data.shareInfo?.shareImageUrl, data.shareInfo?.shareDescription), data.userId != UserSaved.getUserId(), 31) { actionResult, sharePlatform ->
                when (sharePlatform.type) {
                    "Shield" -> {
                        DialogManager.showMessageDialog(this, R.string.platform_str_shielding_comment_tip.toText()) {
                            binding.stateLayout.showError()
                        }
                    }
                    "Black" -> {
                        DialogManager.showMessageDialog(this, R.string.platform_str_shielding_user_tip.toText()) {
                            binding.stateLayout.showError()
                        }
                    }
                }
            }
        }

        // The like bar is set up only after the interaction status arrives, so until then llLike
        // has no state or click handling. Each like update posts like_done with the post id, true
        // and the new count as text.
        DefaultApiRepository.getInstance().getInteractionStatus(this, data.id) { (statistics, status) ->
            val updateHelper = LikeUpdateHelper(this, data.id, data.content, 31) { count ->
                LiveEventBus.get("like_done", EventLikeBean::class.java).post(EventLikeBean(data.id, true, count.toString()))
            }
            val likeHelper = LikeHelper(this, binding.llLike)
            likeHelper.initView(10, status.isLike, (statistics.likeCount),
                    binding.ivLike, binding.tvLikeNum)
            likeHelper.initEvent(data.isCanLike)
            likeHelper.setUpdateHelper(updateHelper)
            // Makes the lambda return Unit, whatever setUpdateHelper returns.
            Unit
        }

        if (!data.label.isNullOrEmpty()) {
            binding.tvLabel.text = "#" + data.label
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel1.visibility = View.VISIBLE
            binding.tvLabel.setTextColor(SkinTheme.colorPrimary())
            binding.tvLabel1.setTextColor(SkinTheme.colorPrimary())

            // Opens the label page with this post's label title and id, and a jump type of 3.
            binding.llLabel.throttleClick {
                startPlatformLabel {
                    withString("jumpTitle", data.label)
                    withInt("jumpType", 3)
                    withString("labelId", data.labelId)
                }
            }
        } else {
            binding.tvLabel.visibility = View.GONE
            binding.tvLabel1.visibility = View.GONE
        }
        if (!data.title.isNullOrEmpty()) {
            binding.tvTitle.text = data.title
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        binding.tvContent.text = data.content

        // With an empty avatar URL the image view is left unchanged. The placeholder and the error
        // image are both the default avatar.
        if (!data.userHeaderImage.isNullOrEmpty()) {
            imageLoaderOf().loadImage(binding.ivHead, data.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        }
        binding.commentName.text = data.userName
        binding.tvTime.text = data.createTime?.formatTime()
        // Without a location, show the IP attribution instead
        binding.tvLocation.text = if (data.location.isNullOrEmpty()) "IP ${data.attr}" else data.location
        // Uses the same combined flag as the click handler, so a disabled input looks faded.
        binding.input.setTextColor((if (canComment) R.color.app_main_text_color_60 else R.color.app_main_text_color_20).toColorInt())

        // Video takes priority over images. A post with both a video URL and attachments shows
        // only the video.
        if (!data.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            // Only the string "1" gives the horizontal size. A null, non-numeric or other value
            // such as "2" falls back to vertical.
            if (data.horizontalOrVertical?.toIntOrNull() == 1) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4f.dp2px())
            GSYVideo.initGSYVideoWeiChat(this, binding.videoPlayer, data.shotImageUrl, data.id, data.videoUrl)
            binding.videoPlayer.previewVideo(this, data.shotImageUrl, data.videoUrl)
            // Playback starts as soon as the post is shown.
            binding.videoPlayer.startPlayLogic()
        } else if (!data.accessoryList.isNullOrEmpty()) {
            binding.nineGridView.visibility = View.VISIBLE
            binding.videoPlayer.visibility = View.GONE
            // The grid cells are built from accessoryUrls, while tap preview at the end of this
            // branch uses accessoryList.
            binding.nineGridView.setAdapter(NineGridImageAdapter(this, data.accessoryUrls))
            if (data.horizontalOrVertical?.toIntOrNull() == 1) {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(this, data.accessoryList)
        } else {
            binding.nineGridView.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
        }

        // The list receives only the post's own comment flag, not the combined canComment.
        mCommentManager.bindView(binding.recycleView, data.id, null, data.isCanComment, 31, 3, canLike = data.isCanLike)
        // Comment loading states drive stateLayoutDiscuss, which is separate from the main
        // stateLayout, so a comment error leaves the post visible.
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {

            override fun onLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }

            override fun onError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            override fun onEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onContentView() {
                binding.stateLayoutDiscuss.showContent()
            }

            // One callback serves both refresh and load-more, so both indicators are stopped.
            override fun onFinishRefresh() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })
        // Loads the first page of comments once the list is bound.
        mCommentManager.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Pauses any GSY video playback while the page is not in the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player before the comment manager lets go of its resources.
        GSYVideoManager.releaseAllVideos()
        mCommentManager.release()
    }
}
