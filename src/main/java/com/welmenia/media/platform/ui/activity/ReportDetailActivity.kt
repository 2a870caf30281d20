/*
 * Shows one platform post in detail. The view model is given mJumpId and loads the post, and each
 * detail it emits goes to initViews, which fills in the author, the text with its clickable label,
 * the media, the like state, both share buttons and the comment list. The page-level stateLayout
 * follows the loading and error states. Pull-to-refresh and load-more go to mCommentManager, whose
 * callbacks end the refresh animations and switch stateLayoutDiscuss. onCreate creates
 * mCommentManager before initData registers the listeners that use it, and onDestroy releases it
 * together with all video players.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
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
import com.welmenia.media.platform.databinding.PlatformReportDetailBinding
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
import kotlin.LazyThreadSafetyMode

@DetailsWhitelist
@PageWhitelist
class ReportDetailActivity : BaseActivity(R.layout.platform_report_detail) {
    /**
     * Id of the post to show. Nothing in this class assigns it: whatever it holds when onCreate
     * runs is passed to setApply. CommentSuccessAction also reads it.
     */
    @JvmField
    var mJumpId: String? = null

    /**
     * Assigned in onCreate before initData. Reading it before that throws
     * UninitializedPropertyAccessException. CommentSuccessAction also uses it from outside this
     * class.
     */
    lateinit var mCommentManager: CommentManager

    /**
     * Binds to the first child of the content frame, so that child must be the
     * platform_report_detail root. The first access is in onCreate after super.onCreate, and the
     * binding stays lazy until then.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PlatformReportDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val viewModel: ReportDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)

        // Must come before initData, because the refresh listeners and the comment_success
        // observer set up there call into it.
        mCommentManager = CommentManager(this)

        initData()

        binding.shareBar.ivBack.throttleClick { finish() }
    }

    private fun initData() {
        // The id is handed over before any detail request is made.
        viewModel.setApply(mJumpId)
        // microPlatformDetail is registered as the state layout's reload action. No other code in
        // this class requests the detail.
        binding.stateLayout.onRefresh {
            viewModel.microPlatformDetail()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { mCommentManager.loadMore() }
        // Every emission runs initViews again, which rebinds all click listeners and builds a new
        // LikeHelper and a new comment listener each time.
        viewModel.reportDetail.observe(this) {
            initViews(it)
        }
        // Any load error replaces the whole page with the error view. Comment errors only affect
        // stateLayoutDiscuss.
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        // Comments posted from elsewhere arrive as this event. Only a true value reloads the list.
        // Because the observer is bound to this activity's lifecycle, it stops with the activity.
        LiveEventBus.get("comment_success", Boolean::class.java)
            .observe(this) {
                if (it) {
                    mCommentManager.refresh()
                }
            }
    }

    private fun initViews(data: PlatformDetailModel) {
        binding.stateLayout.showContent()
        // Both flags must be true. For example, a post that allows comments while the global
        // switch is off gets an input that ignores taps and shows the dimmer text color.
        val isDiscuss = data.isCanComment && Configuration.instance.globalCanComment()
        binding.input.throttleClick {
            if (isDiscuss) {
                mCommentManager.showCommentDialog(data.id, CommentSuccessAction(this@ReportDetailActivity))
            }
        }
        // The flag passed here is true only when the post belongs to someone other than the
        // current user. In the menu callback, "Shield" asks for confirmation before hiding the
        // post and "Black" asks before blocking its author. Any other platform type does nothing
        // here.
        binding.shareBar.ivShare.throttleClick {
            thirdShareForId(
                this@ReportDetailActivity,
                data.id,
                ShareModel(
                    data.shareInfo?.shareUrl,
                    data.shareInfo?.shareTitle,
                    data.shareInfo?.shareImageUrl,
                    data.shareInfo?.shareDescription
                ),
                data.userId != UserSaved.getUserId(),
                5,
                { _, platform ->
                    when (platform.type) {
                        "Shield" -> {
                            DialogManager.showMessageDialog(
                                this@ReportDetailActivity,
                                toText(R.string.platform_str_shielding_comment_tip),
                                positiveAction = { viewModel.shieldContent(data.id) }
                            )
                        }

                        "Black" -> {
                            DialogManager.showMessageDialog(
                                this@ReportDetailActivity,
                                toText(R.string.platform_str_shielding_user_tip),
                                positiveAction = { viewModel.blackUser(data.userId) }
                            )
                        }
                    }
                })
        }

        // Plain share with the same share data, passing false and a no-op callback, so no shield
        // or block actions are handled.
        binding.btnShare.throttleClick {
            thirdShareForId(
                this@ReportDetailActivity,
                data.id,
                ShareModel(
                    data.shareInfo?.shareUrl,
                    data.shareInfo?.shareTitle,
                    data.shareInfo?.shareImageUrl,
                    data.shareInfo?.shareDescription
                ),
                false,
                5,
                { _, _ -> }
            )
        }
        // Fetches like count and like status for the post. The callback destructures the result
        // into statistics and status and builds the like widgets from them.
        DefaultApiRepository.instance.getInteractionStatus(
            this,
            data.id
        ) { (statistics, status) ->
            val likeUpdateHelper = LikeUpdateHelper(
                this,
                data.id,
                data.content,
                5
            ) {
                LiveEventBus.get("like_done", EventLikeBean::class.java).post(
                    EventLikeBean(
                        data.id,
                        true,
                        it.toString()
                    )
                )
            }
            LikeHelper(
                this,
                binding.llLike2
            ).apply {
                initView(
                    10,
                    status.isLike,
                    statistics.likeCount,
                    binding.ivLike2,
                    binding.tvLikeNum2
                )
                initEvent(data.isCanLike)
                setUpdateHelper(likeUpdateHelper)
            }
        }
        // Without LinkMovementMethod, the click span on the label would not react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = SpanUtils().apply {
            // When a label is present, the text starts with "#label#" in the theme color. Tapping
            // it opens the label page with jumpType 2 and the label's id.
            if (data.label.isNullOrEmpty().not()) {
                append("#" + data.label + "#")
                    .setForegroundColor(SkinTheme.colorPrimary())
                    .setClickSpan(SkinTheme.colorPrimary(), false) {
                        startPlatformLabel {
                            withString("jumpTitle", data.label)
                            withInt("jumpType", 2)
                            withString("labelId", data.labelId)
                        }
                    }
            }

            // A null content still yields the label alone, or empty text.
            append(data.content ?: "")
        }.create()

        // With no avatar URL, ivHead keeps whatever image it already shows.
        if (data.userHeaderImage.isNullOrEmpty().not()) {
            imageLoaderOf().loadImage(
                binding.ivHead, data.userHeaderImage,
                R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def
            )
        }
        binding.commentName.text = data.userName
        binding.tvTime.text = data.createTime?.formatTime()
        // An empty or null location falls back to "IP " plus attr. When attr is null as well, the
        // text reads "IP null".
        binding.tvLocation.text = data.location.takeIf {
            it.isNullOrEmpty().not()
        } ?: "IP ${data.attr}"

        binding.input.setTextColor(toColorInt(if (isDiscuss) R.color.app_main_text_color_60 else R.color.app_main_text_color_20))

        // The branches are checked in order: a post with both a video and attachments shows only
        // the video.
        when {
            data.videoUrl.isNullOrEmpty().not() -> {
                binding.videoPlayer.visibility = View.VISIBLE
                binding.nineGridView.visibility = View.GONE

                // A null, non-numeric or any value other than 1 gives the vertical size.
                val isHorizontal: Boolean =
                    data.horizontalOrVertical?.toIntOrNull() == 1 // 1：横版
                if (isHorizontal) {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                binding.videoPlayer.setRadius(dp2px(4f))

                // The player is set up with the cover and URL before the preview hookup and before
                // playback starts automatically.
                GSYVideo.initGSYVideoWeiChat(
                    this,
                    binding.videoPlayer,
                    data.shotImageUrl,
                    data.id,
                    data.videoUrl
                )
                binding.videoPlayer.previewVideo(this, data.shotImageUrl, data.videoUrl)
                binding.videoPlayer.startPlayLogic()
            }

            data.accessoryList.isNullOrEmpty().not() -> {
                binding.nineGridView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE
                // The grid adapter is given accessoryUrls, while previewModel below is given
                // accessoryList.
                binding.nineGridView.setAdapter(NineGridImageAdapter(this, data.accessoryUrls))
                val isHorizontal: Boolean =
                    data.horizontalOrVertical?.toIntOrNull() == 1 // 1：横版
                if (isHorizontal) {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
                binding.nineGridView.previewModel(this, data.accessoryList)
            }
            else -> {
                // A text-only post hides both media views.
                binding.nineGridView.visibility = View.GONE
                binding.videoPlayer.visibility = View.GONE
            }
        }

        // Binds the comment list to this post's id, with comments and likes following the post's
        // own flags rather than the global switch.
        mCommentManager.bindView(binding.recycleView, data.id, null, data.isCanComment, 5, 3, canLike = data.isCanLike)
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            // Both are ended because either a refresh or a load-more may be the one in progress.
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

            // The comment manager decides whether more pages exist, and this turns the load-more
            // gesture on or off to match.
            override fun onLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }
        })
        // Loads the first page of comments once the list is bound.
        mCommentManager.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared video player when the page leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player and the comment manager, so neither keeps running after the
        // page is gone.
        GSYVideoManager.releaseAllVideos()
        mCommentManager.release()
    }

}
