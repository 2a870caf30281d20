/*
 * Binds each atlas image to a page with two possible viewers. Glide decodes the image at the
 * absolute path of item.url as a bitmap into a custom target that drives a loading indicator.
 * MediaUtils.isLongImg then sends long images to the SubsamplingScaleImageView and every other
 * image to the plain photo view.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.luck.picture.lib.tools.MediaUtils
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemAtlasPhotoBinding
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.utils.PathUtils

class AtlasAdapter : BaseQuickAdapter<AtlasModel.ImageModel, BaseViewHolder>(R.layout.news_item_atlas_photo) {

    override fun convert(holder: BaseViewHolder, item: AtlasModel.ImageModel) {
        // Binding is recreated from the recycled itemView, and the target is tied to photoView, so
        // each bind sends its own Glide request to that view.
        val binding = NewsItemAtlasPhotoBinding.bind(holder.itemView)
        Glide.with(context).asBitmap().load(PathUtils.absolutePath(item.url))
            .into(object : ImageViewTarget<Bitmap>(binding.photoView) {

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    // The loading view is shown on start and hidden on both failure and success,
                    // so it never stays up after a result.
                    binding.loadingView.visibility = View.VISIBLE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.loadingView.visibility = View.GONE
                }

                // For a null resource only the loading view is hidden, and neither viewer is
                // changed.
                override fun setResource(resource: Bitmap?) {
                    binding.loadingView.visibility = View.GONE
                    if (resource != null) {
                        val longImg = MediaUtils.isLongImg(resource.width, resource.height)
                        // Both visibilities are set on every bind, so a recycled holder never
                        // keeps the other viewer showing a previous item's image.
                        binding.subsamplingView.visibility =
                            if (longImg) View.VISIBLE else View.GONE
                        binding.photoView.visibility = if (longImg) View.GONE else View.VISIBLE
                        if (longImg) {
                            // Long images get quick-scale and zoom gestures, a 100 ms double-tap
                            // zoom and a center-crop minimum scale.
                            binding.subsamplingView.setQuickScaleEnabled(true)
                            binding.subsamplingView.setZoomEnabled(true)
                            binding.subsamplingView.setDoubleTapZoomDuration(100)
                            binding.subsamplingView.setMinimumScaleType(
                                SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP
                            )
                            binding.subsamplingView.setDoubleTapZoomDpi(
                                SubsamplingScaleImageView.ZOOM_FOCUS_CENTER
                            )
                            // An explicit ImageViewState (scale 0, center 0,0, orientation 0) is
                            // passed with the bitmap each time the image is set.
                            binding.subsamplingView.setImage(
                                ImageSource.bitmap(resource),
                                ImageViewState(0f, PointF(0f, 0f), 0)
                            )
                        } else {
                            // Short images go straight to photoView, which is already the Glide
                            // target's view.
                            binding.photoView.setImageBitmap(resource)
                        }
                    }
                }
            })
    }

}
