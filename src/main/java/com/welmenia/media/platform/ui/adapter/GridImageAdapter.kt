/*
 * Shows picked media in a grid that ends with an add tile while fewer than MAX_COUNT items are
 * held. The backing list is changed only through setList, addList, removeAll and delete, and each
 * of these calls a notify method afterwards. Binding picks the tile type from the position. The
 * last extra position shows the upload icon and runs addPicClickAction. Other positions load a
 * thumbnail, show the play icon for video, and pass taps to the listener with the holder's current
 * adapter position.
 */
package com.welmenia.media.platform.ui.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.style.R
import com.welmenia.media.utils.PathUtils

internal class GridImageAdapter(val context: Context, private val addPicClickAction: () -> Unit) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    companion object {
        /**
         * TYPE_CAMERA marks the add tile and TYPE_PICTURE marks a media item. These come back from
         * getItemViewType.
         */
        const val TAG = "PictureSelector"
        const val MAX_COUNT = 9
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    private var mItemClickListener: OnItemClickListener? = null

    /**
     * Owned by the adapter; setList copies the caller's items in, so the caller's list is never
     * kept.
     */
    private var list: ArrayList<LocalMedia> = ArrayList()

    fun delete(position: Int) {
        try {
            // NO_POSITION is -1 and an index at or past size is out of range; both are ignored
            // rather than thrown.
            if (position != RecyclerView.NO_POSITION && list.size > position) {
                list.removeAt(position)
                notifyItemRemoved(position)
                // The items after the removed one shift down by one, so they are rebound. For
                // example, with 3 items, delete(1) removes the second item and refreshes from
                // index 1 on.
                notifyItemRangeChanged(position, list.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setList(list: List<LocalMedia>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without a cap, so the list can pass MAX_COUNT, and the add tile then disappears.
     */
    fun addList(list: List<LocalMedia>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun removeAll() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy, so edits made through it trigger no notify
     * call.
     */
    val data: MutableList<LocalMedia>
        get() = list

    override fun getItemCount(): Int {
        // With 4 items the count is 5 and position 4 is the add tile. With 9 or more items the
        // count equals the size and there is no add tile.
        return if (list.size < MAX_COUNT) list.size + 1 else list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else TYPE_PICTURE
    }


    /**
     * Both view types inflate the same layout; only onBindViewHolder differs per type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater(context, R.layout.gv_filter_image, viewGroup))
    }

    /**
     * 判断最后一个Item是否显示添加Icon
     */
    private fun isShowAddItem(position: Int): Boolean {
        // The position one past the last media index exists only while the count includes the
        // extra slot.
        return position == list.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        //少于9张，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.pic_plat_upload)
            viewHolder.mImg.onClick{addPicClickAction() }
        } else {
            val media = list[position]
            val path: String
            // A null or empty path returns before the image, the play icon or the click handler is
            // set.
            if (TextUtils.isEmpty(media.path) == true) {
                return
            }
            val chooseModel = media.chooseModel
            path = PathUtils.getSelectFilePath(media)
            viewHolder.ivPlay.visibility =
                if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
            // Audio gets a fixed placeholder instead of a Glide load.
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder)
            } else {
                // A content path is loaded as a Uri only while the item is neither cut nor
                // compressed; otherwise the path string goes to Glide. ALL caches both the source
                // and the cropped result.
                Glide.with(viewHolder.itemView.context)
                    .load(
                        if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(
                            path
                        ) else path
                    )
                    .centerCrop()
                    .placeholder(R.mipmap.pic_placeholder_1_1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg as ImageView)
            }
            //itemView 的点击事件
            viewHolder.itemView.onClick{mItemClickListener?.onItemClick(it, viewHolder.bindingAdapterPosition)}
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once in init, from the shared layout.
         */
        var mImg: RoundCornerImageView
        var ivPlay: ImageView

        init {
            mImg = view.findViewById(R.id.fiv)
            ivPlay = view.findViewById(R.id.iv_play)
        }
    }

    fun setOnItemClickListener(l: OnItemClickListener?) {
        // Passing null clears the listener, so media taps do nothing.
        mItemClickListener = l
    }


}
