/*
 * Binds one feed record into a header (circle avatar, group name) and an interaction bar (share,
 * comment count, like, optional collect) and attaches the click handlers for each. Like and
 * collect results are written back into the record. The adapter then gets a partial update tagged
 * "payload_interact" at the row given to bindMedia. Collect state is kept in isCollected, which is
 * seeded from the record during binding and changed by the server callback.
 */
package com.welmenia.media.news.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.databinding.AppCommonItemInclude6Binding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 * Holds the context, the record being shown and an optional adapter. When the adapter is null,
 * like and collect changes still update the record, but no row refresh is requested.
 */
class MediaDetailListInteractTools(
    val context: Context,
    val item: MediaInfoPageModel.Record,
    val adapter: BaseProviderMultiAdapter<MediaInfoPageModel.Record>?,
    val position: Int = -1
) {

    /**
     * The position argument picks the adapter row that receives payload updates. contentType is
     * passed unchanged to sharing, liking and collecting, and isCanLike is passed to the like
     * helper's event setup.
     */
    @SuppressLint("CheckResult")
    fun bindMedia(
        mediaHeaderRoot: View?,
        mediaHeader: AppCommonItemInclude6Binding?,
        mediaInteractRoot: View,
        mediaInteract: AppCommonItemInclude3Binding,
        contentType:Int = 1,
        showCollect: Boolean = false,
        position: Int = 0,
        isCanLike: Boolean = true
    ) {
        mediaHeaderRoot?.visibility = View.VISIBLE
        mediaInteractRoot.visibility = View.VISIBLE
        mediaInteract.llCollect.visibility = if(showCollect) View.VISIBLE else View.GONE
        // Adds 16dp of start padding to share and 16dp of end padding to like.
        mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())

        mediaHeader?.ivHead?.let {
            imageLoaderOf().loadCircleImage(it,
                item.groupImageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        }
        mediaHeader?.ivHead?.throttleClick {

        }
        mediaHeader?.tvName?.text = item.groupName
        mediaHeader?.tvFocus?.visibility = View.GONE

        mediaInteract.llShare.throttleClick {
            thirdShareForId(
                it.context as FragmentActivity,
                item.id,
                ShareModel(
                    item.shareInfo.shareUrl,
                    item.shareInfo.shareTitle,
                    item.shareInfo.shareImageUrl,
                    item.shareInfo.shareDescription,
                ),
                contentType = contentType
            )
        }

        // A positive count is shown as a number, for example 7 shows "7". A count of zero or less
        // shows the txt_soufa string instead.
        mediaInteract.tvMessage.text =
            if (item.commentCount>0) item.commentCount.toString() else R.string.txt_soufa.toText()

        mediaInteract.llMessage.throttleClick {
            // Opens the record's detail screen using its type, id and title.
            startDetails("2", item.type, item.id, jumpTitle = item.title)
        }

        // The callback receives the new like count. It marks the record liked and stores the count
        // as text, so 12 becomes "12", and then refreshes only the interaction payload of the row.
        val helper = LikeUpdateHelper(context, item.id, item.title, contentType) {
            adapter?.notifyChanged {
                setPayloadData(position, item.apply {
                    isLike = true
                    likeCount = it.toString()
                }, "payload_interact")
            }
        }
        // Starts the like widget from the record's current like flag and count; a null likeCount
        // gives a null start count.
        LikeHelper(context, mediaInteract.llLike).apply {
            initView(4, item.isLike, item.likeCount?.toInt(), mediaInteract.ivLike,
                mediaInteract.tvLikeNum, true)
            initEvent(isCanLike)
            setUpdateHelper(helper)
        }

        if (showCollect) {
            // Reset from the record on every bind so the label, color and icon match this record.
            isCollected = item.isCollect
            @Suppress("DEPRECATION")
            mediaInteract.tvCollect.text = if (isCollected) context.getString(R.string.txt_already_colleted) else context.getString(R.string.txt_collect)
            mediaInteract.tvCollect.setTextColor(if (isCollected) R.color.color_E07B0E.toColorInt() else R.color.app_main_text_color_60.toColorInt())
            mediaInteract.ivCollect.setImageDrawable(if (isCollected) R.mipmap.icon_interflow_cllection_orange_sel.toDrawable() else R.mipmap.icon_interflow_cllection.toDrawable())
            mediaInteract.llCollect.throttleClick {
                // Sends the current state to the repository. The status passed back becomes the
                // new state before the views are redrawn.
                DefaultApiRepository.getInstance().updateCollectStatus(it.context,
                    item.id, item.title ?:"", contentType, isCollected) { status ->
                    isCollected = status
                    mediaInteract.tvCollect.text = if (isCollected) it.context.getString(R.string.txt_already_colleted) else it.context.getString(R.string.txt_collect)
                    mediaInteract.tvCollect.setTextColor(if (isCollected) R.color.color_E07B0E.toColorInt() else R.color.app_main_text_color_60.toColorInt())
                    // Plays the collect animation for the new status, with the plain collect icon
                    // as fallback.
                    mediaInteract.ivCollect.execute("lottie/collect_com.json", status, R.mipmap.icon_interflow_cllection)
                    if (isCollected){
                        // refresh the item only after the collect animation has finished
                        mediaInteract.ivCollect.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                adapter?.notifyChanged {
                                    setPayloadData(position, item.apply {
                                        isCollect = isCollected
                                    }, "payload_interact")
                                }
                            }
                        })} else {
                        // Uncollecting has no completion wait, so the record and row are updated
                        // at once.
                        adapter?.notifyChanged {
                            setPayloadData(position, item.apply {
                                isCollect = isCollected
                            }, "payload_interact")
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the initial bind and the collect click callback. It belongs to this instance, not
     * to the adapter row.
     */
    private var isCollected = false

}
