/*
 * Shows picked media inside a FrameLayout, either as a four-column thumbnail grid or, when the
 * media is a single video, as one cover image. Callers call initView with the host activity first,
 * which stores the activity and registers a receiver, and destroy later, which unregisters it. The
 * adapter's callback opens a source dialog in requestCameraStoragePermission, which records the
 * choice in currentMode. bindAdapter later uses currentMode to decide whether returned media is
 * appended or replaces the list. The receiver removes items deleted on the preview page and
 * switches the view back to the grid.
 */
package com.welmenia.media.platform.ui.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.MediaUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.ImagePicker
import com.welmenia.media.platform.databinding.PlatformImagePreviewLayoutBinding
import com.welmenia.media.platform.ui.adapter.GridImageAdapter
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils

class ImagePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays 0 until the dialog returns 1, 2 or 3; while it is 0, bindAdapter changes visibility
     * but leaves the adapter data untouched.
     */
    private var currentMode: Int = 0
    private val binding = PlatformImagePreviewLayoutBinding.inflate(context.layoutInflater, this, true)
    private var holderActivity: FragmentActivity? = null
    /**
     * The adapter's callback opens the source chooser dialog.
     */
    private val mAdapter = GridImageAdapter(context) {
        requestCameraStoragePermission()
    }
    fun initView(activity: FragmentActivity) {
        holderActivity = activity
        binding.recycleView.apply {
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(GridSpacingItemDecoration(4, 8f.dp2px().toInt(), false))
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, position: Int ->
            val localMedia = mAdapter.data.getOrNull(position)
            if (localMedia != null) {
                // Mime category 2 opens the video previewer with the item's path; every other item
                // opens the picture preview at the tapped position over the whole list.
                if (PictureMimeType.getMimeType(localMedia.mimeType) == 2) {
                    ImagePicker.asActivityForResult().previewVideo(activity, PathUtils.getSelectFilePath(localMedia))
                } else {
                    ImagePicker.asActivityForResult().previewPicture(activity, position, mAdapter.data)
                }
            }
        }
        binding.reVideo.throttleClick {
            // The cover view stands for the first item only, so it previews that one.
            val localMedia = mAdapter.data.getOrNull(0)
            if (localMedia != null) {
                ImagePicker.asActivityForResult().previewVideo(activity, PathUtils.getSelectFilePath(localMedia))
            }
        }
        // Each initView call registers the receiver again, so each call needs a matching destroy.
        BroadcastManager.getInstance(context)
            .registerReceiver(mPreviewBroadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
    }

    /**
     * Reads the adapter's current data on every access, so it reflects later adds and deletions.
     */
    val localMedia: List<LocalMedia>
        get() = mAdapter.data

    fun bindAdapter(data: List<LocalMedia>) {
        if (data.isNotEmpty()) {
            // Only a one-item list whose item is a video switches to the cover layout; any other
            // non-empty list shows the grid.
            if (data.size == 1 && PictureMimeType.isHasVideo(data[0].mimeType)) {
                binding.recycleView.isVisible = false
                binding.reVideo.isVisible = true
                val media = data[0]
                val path = PathUtils.getSelectFilePath(media)
                val model: Any = if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) {
                    // content:// 路径且未裁剪、未压缩时按 Uri 加载
                    Uri.parse(path)
                } else {
                    path
                }
                Glide.with(this)
                    .load(model)
                    .centerCrop()
                    .placeholder(R.mipmap.pic_placeholder_1_1)
                    .into(binding.fiv)
                // Measures the video from media.path and writes the size into the item; width >=
                // height picks the horizontal size, e.g. 1920x1080 is horizontal, 1080x1920
                // vertical, and a square video counts as horizontal.
                MediaUtils.getVideoSize(context, media.path).let { media.width = it.width; media.height = it.height }
                if (media.width >= media.height) {
                    binding.reVideo.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.reVideo.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
            } else {
                binding.recycleView.isVisible = true
                binding.reVideo.isVisible = false
            }
            // Mode 1 (camera photo) appends to the list, while modes 2 and 3 (camera video,
            // picker) replace it; an empty data list skips all of this.
            when (currentMode) {
                1 -> mAdapter.addList(data)
                2,
                3 -> mAdapter.setList(data)
            }
        }
    }

    /**
     * 预览页删除图片后同步删除列表中对应项
     */
    private val mPreviewBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Intents with no action, another action, or no extras are ignored.
            if (action.isNullOrEmpty()) return
            if (action == "com.luck.picture.lib.action.delete_preview_position") {
                val bundle = intent.extras
                if (bundle != null) {
                    // A missing key reads as 0 and deletes the first item; -1 clears the whole
                    // list.
                    val position = bundle.getInt("position")
                    if (position == -1) {
                        mAdapter.removeAll()
                    } else {
                        mAdapter.delete(position)
                    }
                    // After any deletion the view returns to the grid, even if it was showing a
                    // video cover.
                    binding.reVideo.isVisible = false
                    binding.recycleView.isVisible = true
                }
            }
        }
    }

    internal fun requestCameraStoragePermission() {
        // Does nothing before initView has stored an activity.
        val activity = holderActivity ?: return
        // 1 opens the camera for a photo, 2 the camera for a video, and 3 the picker with the
        // current items preselected; any other value leaves currentMode unchanged.
        DialogManager.showPictureAndCamera(activity) { value: Int ->
            when (value) {
                1 -> {
                    currentMode = value
                    ImagePicker.asActivityForResult().cameraOfImage(activity)
                }
                2 -> {
                    currentMode = value
                    ImagePicker.asActivityForResult().cameraOfVideo(activity)
                }
                3 -> {
                    currentMode = value
                    ImagePicker.asActivityForResult().picker(activity, mAdapter.data)
                }
            }
        }
    }

    fun destroy() {
        // Uses the same action string as the registration in initView.
        BroadcastManager.getInstance(context)
            .unregisterReceiver(mPreviewBroadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
    }
}
