/*
 * Shows a single video item as a full-width row. convert sets up the player from the model's
 * singleModel. payloadInteract wires the share, comment, like and collect buttons; the like and
 * collect callbacks write the new state into the model's first data entry and post a
 * "payload_interact" update for the same row. Each bind creates an OrientationUtils with isEnable
 * set to false, which is then driven by the fullscreen button and the quit-fullscreen callback.
 * The mute state is read from VideoMuteHolder each time playback is prepared.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.style.databinding.ListVideoItemNormalBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.GSYVideo.fullscreen
import com.welmenia.media.utils.VideoMuteHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class ItemBarVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) : BasePayloadItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        ListVideoItemNormalBinding.bind(helper.itemView).apply {
            // The interaction bar and its collect button are shown on every bind, with the padding
            // set here, whether or not singleModel is present.
            mediaInteractRoot.isVisible = true
            mediaInteract.llCollect.isVisible = true
            mediaInteract.llShare.setPaddingStartCompat(16.dp2px().toInt())
            mediaInteract.llLike.setPaddingEndCompat(16.dp2px().toInt())
            // When singleModel is null, the player is not configured at all for this bind.
            item.singleModel?.let {
                videoPlayer.apply {
                    // The same value 2 is passed to share, like and collect in payloadInteract.
                    this.contentType = 2
                    this.activity = this.context.getActivity()
                    this.contentId = it.jumpId
                    shareModel = ShareModel(it.shareUrl, it.shareTitle, it.shareImageUrl, it.shareDescription)
                }
                // A new OrientationUtils is created on each bind and is captured by the callbacks
                // and the fullscreen action below.
                val orientationUtils = OrientationUtils(context.getActivity(), videoPlayer)
                orientationUtils.isEnable = false
                val builder = GSYVideo.initGSYVideoOption(
                    context, it.mediaUrl, it.minImageUrl, it.title, it.jumpId
                )
                // The back button is hidden before build, so the list row never shows it.
                videoPlayer.backButton.isVisible = false
                builder.build(videoPlayer)
                videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        // Mute is applied to the shared GSYVideoManager from the holder's current
                        // value on each prepare, so a video started later follows the latest mute
                        // setting.
                        GSYVideoManager.instance().setNeedMute(VideoMuteHolder.getInstance().isMute)
                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                        super.onEnterFullscreen(url, *objects)
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        // Leaving fullscreen restores the orientation through the same helper that
                        // the fullscreen button used.
                        orientationUtils.backToProtVideo()
                    }
                })
                videoPlayer.fullscreen { orientationUtils.resolveByClick() }
            }
        }
    }

    /**
     * Sets up the interaction buttons from singleModel; if singleModel is null, none of them is
     * wired.
     */
    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        ListVideoItemNormalBinding.bind(helper.itemView).apply {
            item.singleModel?.let { cmsData ->
                mediaInteract.share(context, cmsData, 2)
                mediaInteract.comment(cmsData) { commentClick(cmsData, this@ItemBarVideoProvider) }
                mediaInteract.like(context, cmsData, 2) { likeCount ->
                    adapter?.notifyChanged {
                        // The position is read when the callback fires rather than at bind time,
                        // so it refers to where the row is at that moment.
                        val pos = position(helper)
                        // getOrNull(0) turns a null or empty list into a no-op, but the payload
                        // update below is still posted. For example, a callback count of 12 sets
                        // isLiked to true and likesCount to "12".
                        item.propValue.dataList?.getOrNull(0)?.apply {
                            isLiked = true
                            likesCount = likeCount.toString()
                        }
                        setPayloadData(pos, item, "payload_interact")
                    }
                }
                mediaInteract.collect(cmsData, 2) { isCollect ->
                    adapter?.notifyChanged {
                        val pos = position(helper)
                        // The flag is stored exactly as the callback reports it, so it can go from
                        // true to false as well as from false to true.
                        item.propValue.dataList?.getOrNull(0)?.apply { this.isCollected = isCollect }
                        setPayloadData(pos, item, "payload_interact")
                    }
                }
            }
        }
    }

}
