/*
 * Shows a vertically paged feed of short videos with one shared player that moves into whichever
 * page is selected. The ViewModel loads an initial page, then later pages, and the pageLiveData
 * observer feeds them into the adapter. Each time a page is selected, the page-change callback
 * moves the player into that page and rewires the page's full-screen, screenshot and tap controls.
 * It then builds the playback options, starts playback, reports a read and, on the last page, asks
 * for more data. Like events from the event bus update the matching item in place, and the
 * lifecycle callbacks pause, resume and release the shared player manager.
 */
package com.welmenia.media.video.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.screenshotToShare
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo
import com.welmenia.media.utils.VideoMuteHolder
import com.welmenia.media.video.R
import com.welmenia.media.video.TikTokState
import com.welmenia.media.video.databinding.VideoActivityTiktokBinding
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.viewmodels.TikTokViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

@PageWhitelist
@DetailsWhitelist
class TikTokActivity : BaseActivity(R.layout.video_activity_tiktok), GSYStateUiListener {

  /**
   * Read only once in onCreate, as the last argument of the INIT request; later requests take
   * their ids from the current item instead.
   */
  @JvmField
  var mJumpId: String? = null

  @JvmField
  var mNodeComponentContentId: String? = null

  /**
   * ViewBinding
   */
  private val binding: VideoActivityTiktokBinding by viewBinding()

  /**
   * viewModel
   */
  private val viewModel: TikTokViewModel by viewModels()

  /**
   * 抖音适配器
   */
  private val mAdapter: TikTokAdapter by lazy { TikTokAdapter() }

  /**
   * 是否有加载更多，如果没有更多的话，就不能上拉加载
   */
  private var isUseLoadmore = false

  /**
   * 是否正在加载更多，再加载一页的时候别继续发起加载请求
   */
  private var isLoading = false

  /**
   * 当前播放器的下标位置
   */
  private var currentPosition = 0

  /**
   * 视频播放器
   */
  val mVideoPlayer by lazy {
    // The only player instance, shared by every page. It is first created when onCreate passes it
    // to OrientationUtils.
    SampleCoverVideo(this).apply {
      GSYVideo.hideTitleBar(this)
      fullscreenButton.visibility = View.GONE
      setTiktok(true)
      setScreenshotEnable(true)
    }
  }

  /**
   * 屏幕切换的工具类
   */
  private var mOrientationUtils: OrientationUtils? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showTitleBarTransparentCompat(binding.titleBar)
    // Orientation sensing is disabled, so the screen rotates only through resolveByClick from the
    // full-screen button.
    mOrientationUtils = OrientationUtils(this, mVideoPlayer).apply {
      setEnable(false)
    }
    mVideoPlayer.apply {
      setVideoAllCallBack(mGSYCallBack)
      setGSYStateUiListener(this@TikTokActivity)
    }
    // 获取初始化的数据
    viewModel.getPageData(TikTokState.INIT, mNodeComponentContentId, mJumpId)
    binding.recyclerView.apply {
      adapter = mAdapter
      registerOnPageChangeCallback(mOnPageChangeCallback)
    }
    viewModel.pageLiveData.observe(this) {
      when (it.state) {
        TikTokState.INIT -> {
          // 初始化
          isUseLoadmore = it.list.isNotEmpty()
          mAdapter.setList(it.list)
          // Selecting page 0 explicitly makes sure onPageSelected runs for the first item, which
          // starts playback.
          binding.recyclerView.setCurrentItem(0)
        }
        else -> {
          // 加载更多
          isUseLoadmore = it.list.isNotEmpty()
          // This resets the guard set in onPageSelected, so the next time the user reaches the
          // last page another request can start. An empty result disables load-more for good.
          isLoading = false
          it.list.takeIf { list -> list.isNotEmpty() }
              ?.let {
                mAdapter.addData(it)
              }
        }
      }
    }
    viewModel.loadStateLiveData.observe(this) {
      binding.loadingView.visibility = if (it) View.VISIBLE else View.INVISIBLE
    }
    // 监听点赞的实体
    LiveEventBus.get("like_done", EventLikeBean::class.java).observe(this) {
      // The first item whose id matches the event's contentId is updated; if none matches, the
      // event is ignored. The payload rebinds only the interaction views instead of the whole
      // page.
      mAdapter.data.find { item -> item.id == it.contentId }?.also { search ->
        // 列表中的元素位置
        val itemPosition = mAdapter.getItemPosition(search)
        // 更新元数据
        search.interactiveModel?.status?.apply {
          isLike = it.isLike
        }
        // 更新元数据
        search.interactiveModel?.statistics?.apply {
          likeCount = it.likeCount.toInt()
        }
        // 更新ItemView
        mAdapter.setPayloadData(itemPosition, search, "payload_interact")
      }
    }

    // 消费系统窗口的 insets
    binding.root.setOnApplyWindowInsetsListener { _, insets ->
      insets.consumeSystemWindowInsets()
    }
  }

  private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      val item = mAdapter.getItem(position)
      currentPosition = position
      // The player must sit in the new page before the options are built and playback starts. If
      // the page view is not bound yet, the player stays where it was.
      addVideoPlayerToItemView(position)
      // 设置全屏按钮效果
      fullScreen(position)
      // 设置截屏
      snapshot(position)
      // 设置播放控制 单击、双击
      videoController(position)
      GSYVideo.initGSYVideoTikTokOption(
          this@TikTokActivity,
          item.url,
          if (item.displayMode == 1) {
            item.verticalCoverImage
          } else {
            item.horizontalCoverImage
          },
          item.title,
          item.id,
          item.displayMode,
          false,
          true
      ).build(mVideoPlayer)
      mVideoPlayer.startPlayLogic()
      DefaultApiRepository.getInstance().addReadCount(item.id, 2)
      // With 10 items, selecting position 9 requests the next page, using this item's node id and
      // id as the cursor. isLoading then blocks repeat requests until the observer clears it.
      if (isUseLoadmore && !isLoading && mAdapter.itemCount - 1 == position) {
        // 加载更多
        viewModel.getPageData(TikTokState.LOADMORE, item.nodeComponentContentId, item.id)
        isLoading = true
      }
    }
  }

  private val mGSYCallBack = object : GSYSampleCallBack() {
    override fun onPrepared(url: String, vararg objects: Any) {
      super.onPrepared(url, *objects)
      // Applied on every prepare, so the global mute choice carries over from video to video.
      GSYVideoManager.instance()
          .isNeedMute = VideoMuteHolder.getInstance()
          .isMute()
    }

    override fun onQuitFullscreen(url: String, vararg objects: Any) {
      super.onQuitFullscreen(url, *objects)
      // Pairs with resolveByClick in fullScreen to return to portrait.
      mOrientationUtils?.backToProtVideo()
    }
  }

  private fun addVideoPlayerToItemView(position: Int) {
    val rlContainer = mAdapter.getViewByPosition(position, R.id.rl_container) as? RelativeLayout
    if (rlContainer == null) {
      return
    }
    // A view can have only one parent, so the player is detached from the previous page first;
    // otherwise addView would throw.
    val parent = mVideoPlayer.parent
    parent?.also {
      (it as ViewGroup).removeView(mVideoPlayer)
    }
    // Index 0 draws the player beneath the container's other children, so the page's overlays stay
    // visible above it.
    rlContainer.addView(mVideoPlayer, 0)
  }

  /**
   *   设置全屏策略
   * @param position 位置
   */
  private fun fullScreen(position: Int) {
    // Listeners are attached again on every selection, because the views belong to the newly
    // selected page.
    mAdapter.getViewByPosition(position, R.id.iv_full)
        ?.throttleClick {
          mOrientationUtils?.resolveByClick()
          mVideoPlayer.startWindowFullscreen(it.context, true, true)
        }
  }

  /**
   *   设置视频截图
   * @param position 位置
   */
  private fun snapshot(position: Int) {
    mAdapter.getViewByPosition(position, R.id.ll_screen)
        ?.throttleClick {
          mVideoPlayer.taskShotPic { bitmap ->
            bitmap ?: return@taskShotPic
            val copy = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
            screenshotToShare(this@TikTokActivity, copy)
          }
        }
  }

  /**
   *   设置视频的控制器
   * @param position 位置
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun videoController(position: Int) {
    val ivPlay = mAdapter.getViewByPosition(position, R.id.iv_play)
    val likeContainer = mAdapter.getViewByPosition(position, R.id.ll_like)
    mAdapter.getViewByPosition(position, R.id.video_controller)?.also {
      // Because single taps are confirmed only after the double-tap timeout, a double tap sends a
      // like without also toggling playback.
      val gestureDetector =
          GestureDetectorCompat(it.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
              likeContainer?.performClick()
              return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
              // The play icon and bottom bar are toggled here as well as in onStateChanged, so
              // paused pages show both at once.
              if (mVideoPlayer.isPlaying) {
                mVideoPlayer.onVideoPause()
                ivPlay?.visibility = View.VISIBLE
                mVideoPlayer.showBottomContainer(true)
              } else {
                mVideoPlayer.onVideoResume()
                ivPlay?.visibility = View.GONE
                mVideoPlayer.showBottomContainer(false)
              }
              return super.onSingleTapConfirmed(e)
            }
          })
      it.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }
  }

  /**
   * Playing hides the play icon; paused and error show it. Other states leave it unchanged.
   */
  override fun onStateChanged(state: Int) {
    // Always targets currentPosition, so state updates affect only the page selected most
    // recently.
    when (state) {
      // 播放中
      StandardGSYVideoPlayer.CURRENT_STATE_PLAYING -> {
        mAdapter.getViewByPosition(currentPosition, R.id.iv_play)
            ?.visibility = View.GONE
      }
      StandardGSYVideoPlayer.CURRENT_STATE_PAUSE -> {
        mAdapter.getViewByPosition(currentPosition, R.id.iv_play)
            ?.visibility = View.VISIBLE
      }
      StandardGSYVideoPlayer.CURRENT_STATE_ERROR -> {
        mAdapter.getViewByPosition(currentPosition, R.id.iv_play)
            ?.visibility = View.VISIBLE
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Pauses the shared player while the activity is in the background; onResume resumes it.
    GSYVideoManager.onPause()
  }

  override fun onResume() {
    super.onResume()
    GSYVideoManager.onResume(true)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases every player before the callback is removed, so no playback outlives the activity.
    GSYVideoManager.releaseAllVideos()
    binding.recyclerView.unregisterOnPageChangeCallback(mOnPageChangeCallback)
  }
}
