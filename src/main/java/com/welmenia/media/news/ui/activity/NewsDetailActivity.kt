/*
 * Shows one news article. The view model delivers a detail model, and its observers fill a header
 * (a media-group block or a plain author and time), optional top video and audio players, a web
 * view for the body, related items, a comment list and a bottom interaction bar. The first detail
 * emission also loads the web body and binds the comments, while later emissions only re-render
 * the header, players and toolbar. Text-to-speech and the two players take turns through
 * mSpeakStatus: player events call pauseSpeak, and starting speech pauses both players. mContentId
 * and mContentType must hold their values by the time onCreate reads them after super.onCreate.
 */
package com.welmenia.media.news.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.fullScreen
import com.welmenia.media.extensions.getStatusBarAndTitleHeight
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailBinding
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.ui.adapter.RelatedRecommendAdapter
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.dialog.ChangeFontDialog
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.NewsWebChromeClient
import com.welmenia.media.style.webview.client.NewsWebViewClient
import com.welmenia.media.style.webview.jsbridge.ViewerJsApi
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.SpeakUtils
import com.welmenia.media.utils.VideoMuteHolder
import com.welmenia.media.tbs.DWebView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient

@PageWhitelist
@DetailsWhitelist
class NewsDetailActivity : BaseActivity(R.layout.news_activity_detail) {
    /**
     * Binds to the first child of the content frame, so it is valid only after super.onCreate has
     * set the layout. NONE laziness assumes it is only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private val viewModel by viewModels<NewsDetailViewModel>()

    /**
     * 内容id
     */
    @JvmField
    var mContentId: String? = null

    /**
     * 内容类型
     */
    @JvmField
    var mContentType = 1

    /**
     * 详情内容的链接，由webView加载
     */
    private var mContentUrl: String? = null

    private var mNewsDetailModel: NewsDetailModel? = null

    /**
     * Created on first use, when onCreate attaches it to the related list.
     */
    private val mRelevantNewsAdapter by lazy { RelatedRecommendAdapter() }

    /**
     * Created only when the article has a top video and stays null otherwise, which is why the
     * full-screen exit callback checks it.
     */
    private var mPlayerOrientation: OrientationUtils? = null

    /**
     * True while the scroll position is past the status bar plus title height. The scroll listener
     * animates only when this flag flips, so repeated scroll events on the same side start no new
     * animations.
     */
    private var isAiming: Boolean = false
    /**
     * Follow state of the media group. It starts from model.groupIsFans, is sent as the current
     * state to updateFollowState, and is then replaced by the server's result.
     */
    private var isFollow: Boolean = false
    /**
     * Created in onCreate before any listener or observer that calls it is registered, and
     * released in onDestroy.
     */
    internal lateinit var mCommentManager: CommentManager

    /**
     * Toggled by the bottom bar's comment button. True means the view has jumped to the comments,
     * so the next click scrolls back to scrollOffset.
     */
    @JvmField
    var isClickedToComment = false

    /**
     * The scrollY saved just before jumping to the comments. For example, 1200 is stored and then
     * restored on the next comment-button click.
     */
    @JvmField
    var scrollOffset = 0

    /*** 语音播放状态 0:开始位置  1:在播放 2:暂停中 */
    @JvmField
    var mSpeakStatus = 0
    /**
     * Built with this activity and registered as a lifecycle observer in onCreate, so it receives
     * this activity's lifecycle events.
     */
    private val mSpeakUtils = SpeakUtils(this)

    /**
     * 全屏播放视频
     */
    private var mFullScreenLayer: View? = null
    /**
     * Registered on every new web view under the name "App".
     */
    private val mResize by lazy { Resize() }

    /**
     * Exposed to page script as "App". Its resize method has an empty body, so calls from the page
     * change nothing.
     */
    @Deprecated("The height obtained may not be accurate")
    inner class Resize {
        @JavascriptInterface
        fun resize(height: Float) {
        }
    }

    /**
     * One chrome client is shared by every web view this activity creates, so the full-screen
     * layer state lives in the activity and survives a font-change rebuild.
     */
    private val mX5WebChromeClient = object : NewsWebChromeClient(this) {
        /**
         * 视频播放相关
         */
        override fun onShowCustomView(view: View, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
            // Adds the page's video view straight to the window as an application layer above the
            // activity content and makes it full screen. The view is kept so onHideCustomView can
            // remove it and onResume can reapply full screen.
            windowManager.addView(view, WindowManager.LayoutParams().apply {
                type = WindowManager.LayoutParams.TYPE_APPLICATION
            })
            view.fullScreen()
            mFullScreenLayer = view
        }

        override fun onHideCustomView() {
            // Removes the view synchronously. Clearing the field stops onResume from reapplying
            // full screen to a view that is gone.
            windowManager.removeViewImmediate(mFullScreenLayer)
            mFullScreenLayer = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(mSpeakUtils)
        showTitleBarLightCompat(binding.titleRoot)
        mCommentManager = CommentManager(this)
        binding.apply {
            titleBar.ivBack.throttleClick { finish() }
            ivBackPlayer.throttleClick { finish() }
            backRoot.setSystemPadding()
        }
        // The id must reach the view model before initialize runs from the state layout's refresh
        // callback.
        viewModel.jumpId = mContentId
        IntegralManager.addIntegralReadNews(this, mContentId)
        // Shows the loading state first. initialize is the only place in this class that starts
        // the detail load, and the same callback serves as the retry on error.
        binding.stateLayout.onRefresh {
            viewModel.initialize()
        }.showLoading()
        // Pulling up loads the next page of comments. The end of both refresh and load-more comes
        // back through finishRefreshLoadMoreLiveData.
        binding.refreshLayout.setOnLoadMoreListener {
            mCommentManager.loadMore()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Ends both states on every signal, whichever one was active.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Other screens post "comment_success". Only a true value reloads the comment list, and
        // the observer is tied to this activity's lifecycle.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }
        // The first detail emission renders everything, including the web body and the comment
        // list.
        viewModel.initDetailLiveData.observe(this) {
            binding.stateLayout.showContent()
            viewNewsDetail(it, isInit = true)
        }
        // Later emissions re-render the header, players and toolbar but leave the web view and
        // comments as they are.
        viewModel.detailLiveData.observe(this) {
            binding.stateLayout.showContent()
            viewNewsDetail(it, isInit = false)
        }
        binding.recyclerViewRelated.adapter = mRelevantNewsAdapter
        viewModel.relatedLiveData.observe(this) {
            // Hides the whole related section for a null or empty list.
            binding.liRelated.isVisible = !it.isNullOrEmpty()
            mRelevantNewsAdapter.setList(it)
        }
        mRelevantNewsAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val relevantNews = mRelevantNewsAdapter.getItemOrNull(position)
            if (relevantNews != null) {
                startDetails("2", "1", relevantNews.id, relevantNews.url, relevantNews.title)
            }
        }
        // Each emission re-registers the listen button's click listener, so it always speaks the
        // latest text, which is requested by getContent in viewNewsDetail.
        viewModel.contentLiveData.observe(this) { contents ->
            if (SpeakUtils.isIFlytekEnable()) {
                binding.titleBar.ivListen.isVisible = true
                binding.titleBar.ivListen.throttleClick {
                    // Three-state cycle: 0 is idle and starts from the beginning, 1 is speaking
                    // and pauses, 2 is paused and resumes. Three taps from idle go 0→1, 1→2, 2→1.
                    when (mSpeakStatus) {
                        0 -> {
                            // Pauses both players before speech so the two sounds do not overlap.
                            binding.videoPlayer.onVideoPause()
                            binding.audioPlayer.onVideoPause()
                            // On completion the status returns to 0, so the next tap restarts from
                            // the first item, and the idle icon comes back.
                            mSpeakUtils.setOnComplement {
                                mSpeakStatus = 0
                                binding.titleBar.ivListen.setImageResource(R.mipmap.icon_com_listen_news)
                            }
                            // speakList runs only when there is text to read.
                            if (contents.isNotEmpty()) {
                                mSpeakUtils.speakList(contents)
                            }
                            mSpeakStatus = 1
                            imageLoaderOf().loadImage(binding.titleBar.ivListen, R.drawable.icon_tv_play_tag)
                        }
                        1 -> {
                            mSpeakUtils.pause()
                            mSpeakStatus = 2
                            binding.titleBar.ivListen.setImageResource(R.mipmap.icon_com_listen_news)
                        }
                        2 -> {
                            binding.videoPlayer.onVideoPause()
                            binding.audioPlayer.onVideoPause()
                            mSpeakUtils.resume()
                            mSpeakStatus = 1
                            imageLoaderOf()
                                    .loadImage(binding.titleBar.ivListen, R.drawable.icon_tv_play_tag)
                        }
                        else -> {
                        }
                    }
                }
            } else {
                // Without the speech engine, the listen button is removed from layout.
                binding.titleBar.ivListen.isGone = true
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun viewNewsDetail(model: NewsDetailModel, isInit: Boolean) {
        binding.apply {
            // Replaces the scroll listener with one that captures this model's media URLs.
            alphaTitleBar(model)
            mNewsDetailModel = model
            mContentUrl = model.contentUrl()
            // Requests the text used for speech. The result arrives through contentLiveData.
            viewModel.getContent(model.title)
            tvTitle.text = model.title
            setupMediaLayout(model)
            //签发人
            llEditorContainer.removeAllViews()
            // Keeps only roles where both the name and the members are non-blank. Each one becomes
            // an 11sp "name: members" row with 8dp bottom padding.
            model.jobObject?.filter {
                !it.jobName.isNullOrBlank() && !it.members.isNullOrBlank()
            }?.forEach {
                val tv = TextView(this@NewsDetailActivity)
                tv.setTextColor(ContextCompat.getColor(this@NewsDetailActivity, R.color.app_main_text_color_40))
                tv.setPadding(0, 0, 0, 8F.dp2px().toInt())
                tv.text = "${it.jobName}: ${it.members}"
                tv.textSize = 11F
                llEditorContainer.addView(tv)
            }
            //视频区域
            initVideoPlayer(model)
            initAudioPlayer(model)
            // Rebinds the more button each render. Its dialog changes the body font.
            changeFont()
            //底部工具栏
            initInteractModule(model)
            // Only the first render loads the web body and binds comments, so refreshes do not
            // reload the page or reset the comment list.
            if (isInit) {
                //内容详情
                loadContent()
                //评论列表
                initCommentList(model)
            }
            // Shows the configured disclaimer only for media-group articles. This block only shows
            // it and nothing here hides it again.
            Configuration.getInstance().disclaimer?.apply {
                if (model.isMediaGroup) {
                    tvResponsibility.text = this
                    tvResponsibility.isVisible = true
                }
            }
        }
    }

    private fun changeFont() {
        // The dialog returns the chosen size. Only a size that differs from the stored one is
        // saved and triggers a rebuild, because initWebView applies the font size when the web
        // view is created.
        binding.titleBar.ivMore.throttleClick {
            ChangeFontDialog.show(this) {
                // 选择字体大小 重新刷新页面
                if (MMKVHelper.getInstance().fontSize != it) {
                    MMKVHelper.getInstance().fontSize = it
                    loadContent(isChangeFont = true)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupMediaLayout(model: NewsDetailModel) {
        // The media-group layout and the plain author/time layout are mutually exclusive, both in
        // the body and in the title bar.
        binding.mediaRoot.isVisible = model.isMediaGroup
        binding.titleBar.mediaTopRoot.isVisible = model.isMediaGroup
        binding.newsTagRoot.isVisible = model.isMediaGroup.not()
        binding.titleBar.tvTopTitle.isVisible = model.isMediaGroup.not()
        if (model.isMediaGroup) {
            imageLoaderOf()
                    .loadCircleImage(binding.reFocus.ivHead, model.groupImageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            imageLoaderOf()
                    .loadCircleImage(binding.titleBar.mediaAvatar, model.groupImageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)

            binding.reFocus.tvName.text = model.groupName
            binding.reFocus.tvTimeGroup.text = model.publishTime
            binding.titleBar.mediaName.text = model.groupName
            // Seeds the follow state that both follow buttons display and that follow sends.
            isFollow = model.groupIsFans
            binding.reFocus.tvFocus.setFollowState(isFollow)
            binding.titleBar.mediaFollow.setFollowState(isFollow)
            binding.reFocus.tvFocus.throttleClick { follow(model) }
            binding.titleBar.mediaFollow.throttleClick { follow(model) }
        } else {
            binding.tvTag.text = model.author
            binding.tvTime.text = model.publishTime
            binding.titleBar.tvTopTitle.text = model.title
        }
    }

    private fun follow(model: NewsDetailModel) {
        // Without a group id, a click does nothing.
        val groupId = model.groupId ?: return
        // The callback receives the new state. Both buttons are updated, and "event_follow" is
        // posted so other screens showing this group can sync.
        DefaultApiRepository.getInstance().updateFollowState(this, isFollow, groupId) {
            isFollow = it
            binding.reFocus.tvFocus.setFollowState(isFollow)
            binding.titleBar.mediaFollow.setFollowState(isFollow)
            LiveEventBus.get("event_follow", EventFollowModel::class.java)
                    .post(EventFollowModel(groupId, isFollow))
        }
    }

    /**
     * 根据scrollY滚动距离显示标题栏标题，或上移播放器
     */
    private fun alphaTitleBar(model: NewsDetailModel) {
        // The threshold is the status bar plus title height. For example, if that is 300px,
        // scrollY 301 triggers the change and 300 reverts it.
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > getStatusBarAndTitleHeight()) {
                if (!isAiming) {
                    isAiming = true
                    // For articles with no top media, the title-bar title or media block fades in
                    // over 400ms. With a player, the player root slides up by the threshold height
                    // and a floating back button appears.
                    if (model.topVideoUrl.isNullOrEmpty() && model.topAudioUrl.isNullOrEmpty()) {
                        binding.titleBar.tvTopTitle.animate().alpha(1f).duration = 400
                        binding.titleBar.mediaTopRoot.animate().alpha(1f).duration = 400
                    } else {
                        ObjectAnimator.ofFloat(binding.playerRoot, "translationY", 0F, -getStatusBarAndTitleHeight().toFloat())
                                .setDuration(400)
                                .start()
                        binding.backRoot.isVisible = true
                    }
                }
            } else {
                if (isAiming) {
                    isAiming = false
                    if (model.topVideoUrl.isNullOrEmpty() && model.topAudioUrl.isNullOrEmpty()) {
                        binding.titleBar.tvTopTitle.animate().alpha(0f).duration = 400
                        binding.titleBar.mediaTopRoot.animate().alpha(0f).duration = 400
                    } else {
                        // Reverses the slide, from minus the threshold height back to 0, and hides
                        // the floating back button.
                        ObjectAnimator.ofFloat(binding.playerRoot, "translationY", -getStatusBarAndTitleHeight().toFloat(), 0F)
                                .setDuration(400)
                                .start()
                        binding.backRoot.isVisible = false
                    }
                }
            }
        }
    }

    private fun initCommentList(model: NewsDetailModel) {
        // Binds the comment list to this article's id, comment permission, content type and like
        // permission.
        mCommentManager.bindView(binding.recyclerViewComment, model.id, null, model.isComment, mContentType, 1,
                canLike = model.isCanLike)
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnSimpleBindCommentListener() {
            override fun onError(e: Throwable) {
                super.onError(e)
                binding.stateLayoutComment.showError()
            }

            // The view model turns this into a finishRefreshLoadMoreLiveData emission, which stops
            // the refresh layout.
            override fun onFinishRefresh() {
                super.onFinishRefresh()
                viewModel.finishRefreshLoadmore()
            }

            override fun onContentView() {
                super.onContentView()
                binding.stateLayoutComment.showContent()
            }

            override fun onEmpty() {
                binding.stateLayoutComment.showEmpty()
            }

            // The comment manager decides whether more pages exist and turns pull-up loading on or
            // off.
            override fun onLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }
        })
        // Loads the first page of comments.
        mCommentManager.refresh()
    }

    private fun initInteractModule(model: NewsDetailModel) {
        val share = ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription)
        val bottomToolViewHelper = BottomToolViewHelper(this)
        bottomToolViewHelper.setContent(contentId = mContentId, sourceName = model.title, contentType = mContentType,
                canComment = model.isComment,
                canLike = model.isCanLike,
                shareData = share)
        // The bottom bar is attached only after the interaction status arrives, so its like,
        // collect and count values come from the server response.
        DefaultApiRepository.getInstance().getInteractionStatus(this, model.id) { (callStatistics, status) ->
            binding.apply {
                bottomView.bottomToolViewHelper = bottomToolViewHelper
                bottomView.setViewStatus(status.isLike, callStatistics.likeCount, model.isCanLike,
                        callStatistics.commentCount, model.isComment, status.isCollect)
                // The first callback reloads comments. The second toggles between jumping to the
                // comment block and returning to the saved offset.
                bottomView.initClickEvent({
                    mCommentManager.refresh()
                }, {
                    isClickedToComment = !isClickedToComment
                    if (isClickedToComment) {
                        scrollOffset = scrollView.scrollY
                        scrollView.smoothScrollTo(0, llComment.top)
                    } else {
                        scrollView.smoothScrollTo(0, scrollOffset)
                    }
                })
                // The view count is formatted by formatRead before display.
                tvReadCount.text = callStatistics.viewCount.toString().formatRead()
            }
        }
    }

    private fun pauseSpeak() {
        // Acts only while speaking. Idle or already paused speech is left unchanged.
        if (mSpeakStatus == 1) {
            mSpeakUtils.pause()
            mSpeakStatus = 2
            binding.titleBar.ivListen.setImageResource(R.mipmap.icon_com_listen_news)
        }
    }

    /**
     * 切换字体时重新创建webview
     */
    internal fun loadContent(isChangeFont: Boolean = false) {
        // Creates a web view on the first load or after a font change. Otherwise it reloads the
        // same URL in the existing view.
        if (mWebView == null || isChangeFont) {
            addWebViewToContainer()
        } else {
            mWebView!!.loadUrl(mContentUrl)
        }
    }

    private var mWebView: DWebView? = null

    private fun addWebViewToContainer() {
        // Unregisters "App" and detaches the previous web view from the container before a new one
        // replaces it.
        if (mWebView != null) {
            mWebView!!.removeJavascriptInterface("App")
            mWebView!!.setBaseWebViewClient(null)
            mWebView!!.setBaseWebViewClient(null)
            binding.newsContent.removeView(mWebView)
        }
        mWebView = DWebView(this)
        mWebView!!.x5WebViewExtension?.setVerticalTrackDrawable(null)
        mWebView!!.x5WebViewExtension?.setVerticalScrollBarEnabled(false)  // 设置是否显示滚动条
        // Full width with a wrap-content height, so the page grows inside the scroll view, with
        // 16dp side margins.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(16F.dp2px().toInt(), 0, 16F.dp2px().toInt(), 0)
        binding.newsContent.addView(mWebView, layoutParams)
        // 配置webView
        initWebView()
        // Settings, clients and interfaces are applied before loading, so the font size takes
        // effect on this load.
        mWebView!!.loadUrl(mContentUrl)
    }

    private fun initWebView() {
        if (mWebView != null) {
            // Gives the web view this activity as its lifecycle owner.
            mWebView!!.setLifecycleOwner(this)
            // 通过x5内核设置
            val settings = TbsManager.applySettings(mWebView!!)
            // 告诉webView字体大小
            TbsManager.applyFontSizeSettings(settings, MMKVHelper.getInstance().fontSize)
            //设置WebViewClient
            mWebView!!.setBaseWebViewClient(NewsWebViewClient(mWebView!!, this))
            mWebView!!.setBaseWebChromeClient(mX5WebChromeClient)
            // The viewer bridge gets the placeholder image and a callback that pauses the top
            // players when the page needs it.
            mWebView!!.addJsApi(ViewerJsApi(this@NewsDetailActivity, binding.placeholderImage) { GSYVideoManager.onPause() })
            //自定义userAgent
            TbsManager.addUserAgentString(mWebView!!, "sctv_district_2.0")
            mWebView!!.addJavascriptInterface(mResize, "App")
        }
    }

    /**
     * Shared by the video and audio players.
     */
    private val mGSYSampleCallBack = object : GSYSampleCallBack() {
        override fun onPrepared(url: String, vararg objects: Any?) {
            super.onPrepared(url, *objects)
            // Applies the global mute preference each time a player is prepared and stops any
            // speech in progress.
            GSYVideoManager.instance().setNeedMute(VideoMuteHolder.getInstance().isMute)
            pauseSpeak()
        }

        override fun onEnterFullscreen(url: String, vararg objects: Any) {
            super.onEnterFullscreen(url, *objects)
        }

        override fun onQuitFullscreen(url: String, vararg objects: Any) {
            super.onQuitFullscreen(url, *objects)
            // Returns to portrait after full screen, but only when a video set up the orientation
            // helper.
            if (mPlayerOrientation != null) {
                mPlayerOrientation!!.backToProtVideo()
            }
        }

        override fun onClickResume(url: String, vararg objects: Any) {
            super.onClickResume(url, *objects)
            pauseSpeak()
        }
    }

    private fun initVideoPlayer(model: NewsDetailModel) {
        // The player is visible only when there is a top video URL.
        binding.videoPlayer.isVisible = !model.topVideoUrl.isNullOrEmpty()
        if (!model.topVideoUrl.isNullOrEmpty()) {
            binding.playerRoot.setSystemPadding()
            binding.playerPlaceholder.isInvisible = true
            binding.videoPlayer.apply {
                GSYVideo.hideTitleBar(this)
                //适配单视频稿件分享功能
                activity = this@NewsDetailActivity
                contentType = mContentType
                contentId = mContentId
                shareModel = ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription)
                mPlayerOrientation = OrientationUtils(this@NewsDetailActivity, this)
                // Automatic rotation is off. Orientation changes only through the full-screen
                // button, which also pauses speech.
                mPlayerOrientation!!.isEnable = false
                GSYVideo.initGSYVideoOption(this@NewsDetailActivity, model.topVideoUrl, model.topCover, model.title, model.id).build(this)
                setVideoAllCallBack(mGSYSampleCallBack)
                GSYVideo.fullscreen(this) {
                    mPlayerOrientation?.resolveByClick()
                    pauseSpeak()
                }
                // Starts playback after the view is laid out.
                post { startPlayLogic() }
            }
        }
    }

    private fun initAudioPlayer(model: NewsDetailModel) {
        // The audio player is visible only when there is a top audio URL, and playback starts
        // 500ms after setup.
        binding.audioPlayer.isVisible = !model.topAudioUrl.isNullOrEmpty()
        if (!model.topAudioUrl.isNullOrEmpty()) {
            binding.playerRoot.setSystemPadding()
            binding.playerPlaceholder.isInvisible = true
            binding.audioPlayer.apply {
                titleTextView.isVisible = false
                backButton.isVisible = false
                GSYVideo.initGSYVideoOption(this@NewsDetailActivity, model.topAudioUrl, model.topCover, model.title, model.id).build(this)
                setVideoAllCallBack(mGSYSampleCallBack)
                postDelayed({
                    startPlayLogic()
                }, 500)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses all players and any speech while the activity is in the background.
        GSYVideoManager.onPause()
        pauseSpeak()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies full screen to the page's video layer each time the activity resumes while
        // that layer is showing.
        if (mFullScreenLayer != null) {
            mFullScreenLayer!!.fullScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player and the comment manager, then unregisters the "App" interface from
        // the current web view.
        GSYVideoManager.releaseAllVideos()
        mCommentManager.release()
        mWebView?.removeJavascriptInterface("App")
    }
}
