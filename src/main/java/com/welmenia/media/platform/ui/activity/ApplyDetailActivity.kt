/*
 * Shows the detail page of one apply item picked by a routed id: it loads the item through
 * ApplyDetailViewModel and renders its text, label link, video or image grid, handling status and
 * rating controls, and hosts a paged comment list. onCreate builds the comment manager before
 * initData. initData registers observers and sets getApplyDetail as the state layout's refresh
 * action. Each applyDetail emission runs initViews, which rebinds the whole page from that model.
 * The rating bar writes the shared rate field, which the rating button reads on click. Video
 * playback pauses in onPause and is released, with the comment manager, in onDestroy.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformApplyDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.viewmodels.ApplyDetailViewModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.LikeHelper
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.therouter.router.Autowired

@DetailsWhitelist
@PageWhitelist
class ApplyDetailActivity : BaseActivity(R.layout.platform_apply_detail) {

    private val binding: PlatformApplyDetailBinding by viewBinding()
    private val viewModel: ApplyDetailViewModel by viewModels()
    private lateinit var mCommentManager: CommentManager

    /**
     * Filled by router injection; a null id is passed on as an empty string in initData.
     */
    @JvmField
    @Autowired
    var mJumpId: String? = null

    /**
     * Nullable; a null value is treated as false when the like permission is computed.
     */
    @JvmField
    @Autowired
    var isMyApply: Boolean? = false

    /**
     * Last rating chosen on the bar, truncated to a whole number (3.5 becomes 3); 0 means nothing
     * is selected and the button does nothing.
     */
    private var rate: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        // Must be created before initData, since the refresh, load-more and comment_success
        // callbacks registered there use this lateinit field; touching it earlier throws
        // UninitializedPropertyAccessException.
        mCommentManager = CommentManager(this)
        initData()
        binding.shareBar.ivBack.throttleClick {
            finish()
        }
    }

    private fun initData() {
        viewModel.setApply(mJumpId.orEmpty())
        // getApplyDetail runs as the state layout's refresh action, so the error state's retry
        // reloads the item.
        binding.stateLayout.onRefresh {
            viewModel.getApplyDetail()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mCommentManager.loadMore()
        }
        // Every emission calls initViews again, so the page is rebound each time the detail
        // changes.
        viewModel.applyDetail.observe(this) {
            initViews(it)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // The rating button starts dimmed and unclickable until the user picks a rating above
        // zero.
        binding.btnRating.drawableBackground(alpha = 0.37f)
        binding.btnRating.isClickable = false
        binding.rating.setOnRatingChangeListener { _, ratingCount, _ ->
            rate = ratingCount.toLong()
            // For example, a rating of 0 keeps the button dimmed at alpha 0.37 and unclickable,
            // while 2.0 restores full opacity and makes it clickable.
            if (ratingCount > 0f) {
                binding.btnRating.drawableBackground()
                binding.btnRating.isClickable = true
            } else {
                binding.btnRating.drawableBackground(alpha = 0.37f)
                binding.btnRating.isClickable = false
            }
        }

        // Comments reload only when the event carries true; false is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }
    }

    private fun initViews(data: PlatformDetailModel) {
        binding.stateLayout.showContent()
        // Shares with content type 4. The shield options are offered only when the viewer is not
        // the author, and Shield and Black items each ask for confirmation in a dialog before
        // acting; any other item type does nothing here.
        binding.shareBar.ivShare.throttleClick {
            thirdShareForId(
                this@ApplyDetailActivity,
                data.id,
                ShareModel(
                    shareUrl = data.shareInfo?.shareUrl,
                    shareTitle = data.shareInfo?.shareTitle,
                    shareImageUrl = data.shareInfo?.shareImageUrl,
                    shareDescription = data.shareInfo?.shareDescription
                ),
                contentType = 4,
                isShield = data.userId != UserSaved.userId
            ) { _, item ->
                when (item.type) {
                    "Shield" -> {
                        DialogManager.showMessageDialog(this@ApplyDetailActivity,
                            message = toText(R.string.platform_str_shielding_comment_tip),
                            positiveAction = { this@ApplyDetailActivity.showShieldingCommentTip(data) })
                    }
                    "Black" -> {
                        DialogManager.showMessageDialog(this@ApplyDetailActivity,
                            message = toText(R.string.platform_str_shielding_user_tip),
                            positiveAction = { this@ApplyDetailActivity.showShieldingUserTip(data) })
                    }
                }
            }
        }

        // Whether liking is allowed comes from the item's showStatus combined with isMyApply, and
        // the like count and state are bound to the follow views.
        val like = LikeHelper(this,
            data.id,
            data.content,
            4,
            data.isLike,
            data.likeCount,
            binding.llFollow,
            binding.ivFollow,
            binding.tvFollowNum,
            data.showStatus.canSeeDetailOrOperate(isMyApply ?: false),
            data.isCanLike)
        // Each like result is broadcast on like_done so other screens can sync.
        like.build {
            LiveEventBus.get("like_done", EventLikeBean::class.java).post(it)
        }

        binding.tvTitle.visibility =
            if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = data.title

        // Without LinkMovementMethod the label's click span would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = SpanUtils().run {
            // A non-empty label is shown first as #label#, colored and clickable, and opens the
            // label page with jumpType 1 and the labelId. A null content is appended as empty
            // text.
            if (!data.label.isNullOrEmpty()) {
                append("#${data.label}#")
                setForegroundColor(SkinTheme.colorPrimary())
                setClickSpan(SkinTheme.colorPrimary(), false) {
                    startPlatformLabel {
                        withString("jumpTitle", data.label)
                        withInt("jumpType", 1)
                        withString("labelId", data.labelId)
                    }
                }
            }
            append(data.content ?: "")
            create()
        }

        binding.tvApply.text = if (data.isApplyAnonymous) {
            toText(R.string.txt_apply_title) + toText(R.string.txt_apply_annoymous)
        } else {
            toText(R.string.txt_apply_title) + data.userName
        }
        binding.tvTime.text = data.createTime?.formatTime()
        // Falls back to "IP " followed by attr when location is null or empty.
        binding.tvLocation.text =
            if (data.location.isNullOrEmpty()) "IP ${data.attr}" else data.location
        binding.tvStatus.visibility =
            if (data.handleStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvStatus.handleStatusColor(true, data.showStatus, data.groupName)

        // A null or non-numeric handleStatus counts as 0. Status 0 hides the reply area, and
        // status 1 shows it only to the logged-in author; any other value leaves its visibility as
        // it was.
        when (data.handleStatus
            ?.toIntOrNull() ?: 0) {
            0 -> {
                binding.liReply.visibility = View.GONE
            }
            1 -> {
                if (UserSaved.isLogin() && UserSaved.userId == data.userId) {
                    binding.liReply.visibility = View.VISIBLE
                    binding.btnRating.visibility =
                        if (!data.userScore.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // An existing userScore is shown read-only; a non-numeric score shows as 0 and
                    // the rate button is hidden.
                    if (!data.userScore.isNullOrEmpty()) {
                        binding.rating.setProgress(data.userScore
                            ?.toIntOrNull() ?: 0)
                        binding.rating.setIsIndicator(true)
                    } else {
                        binding.btnRating.isEnabled = true
                        binding.btnRating.drawableBackground(alpha = 0.37f)
                    }
                } else {
                    binding.liReply.visibility = View.GONE
                }
            }
        }

        // Only the value "1" means horizontal; null or any other value uses the vertical size.
        val isVideoHorizontal = data.horizontalOrVertical
            ?.toIntOrNull() == 1

        // Video takes precedence: an item with both videoUrl and accessoryList shows only the
        // player, and the grid stays hidden.
        when {
            !data.videoUrl.isNullOrEmpty() -> {
                binding.videoPlayer.visibility = View.VISIBLE
                binding.nineGridView.visibility = View.GONE
                if (isVideoHorizontal) {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                binding.videoPlayer.setRadius(dp2px(4f))
                GSYVideo.initGSYVideoWeiChat(this,
                    binding.videoPlayer,
                    data.shotImageUrl,
                    data.id,
                    data.videoUrl)
                binding.videoPlayer.previewVideo(this, data.shotImageUrl, data.videoUrl)
                // Posting defers the start to a later main-thread message, after the size and
                // player setup above have been applied.
                binding.videoPlayer.post {
                    binding.videoPlayer.startPlayLogic()
                }
            }
            !data.accessoryList.isNullOrEmpty() -> {
                binding.nineGridView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE
                // The grid adapter is fed accessoryUrls, while the tap preview uses accessoryList.
                binding.nineGridView.setAdapter(NineGridImageAdapter(this, data.accessoryUrls))
                if (isVideoHorizontal) {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
                binding.nineGridView.previewModel(this, data.accessoryList)
            }
            else -> {
                binding.nineGridView.visibility = View.GONE
                binding.videoPlayer.visibility = View.GONE
            }
        }

        // Binds the comment list for this item, passing its id, the author's userId and the
        // comment and like permissions.
        mCommentManager.bindView(binding.recycleView,
            data.id,
            null,
            data.isCanComment,
            4,
            2,
            data.userId,
            data.isCanLike)
        // Maps comment load results onto the discussion state layout. onFinishRefresh ends both a
        // refresh and a load-more, since either gesture may have started the load.
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onError(throwable: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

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

            override fun onLoadMoreEnable(isEnable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(isEnable)
            }
        })
        // Starts the first comment page load once the list is bound.
        mCommentManager.refresh()

        binding.btnRating.throttleClick {
            // A rate of 0 never uploads, even if the button is tapped.
            if (rate > 0) viewModel.uploadRating(rate.toString())
        }
        // After a successful upload the bar becomes read-only and the button is disabled and
        // hidden; a false result leaves the controls unchanged.
        viewModel.uploadRating.observe(this) {
            if (it) {
                ToastUtils.showShort(R.string.txt_reply_success)
                binding.rating.setIsIndicator(true)
                binding.btnRating.isEnabled = false
                binding.btnRating.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses whatever video GSYVideoManager is playing when the page leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all players and the comment manager.
        GSYVideoManager.releaseAllVideos()
        mCommentManager.release()
    }
}
