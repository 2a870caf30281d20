/*
 * Shows a channel's programme schedule as two linked lists: days on the left and the chosen day's
 * programmes on the right. Data arrives from ProgramViewModel's programLiveData, and the observer
 * picks a default day and programme, scrolls to them and plays the programme 500 ms later. Playing
 * means posting a copy of the channel with a new stream URL on an event-bus key scoped by the jump
 * id, and closing posts on a second scoped key. Selection lives in the isChoose flags of the model
 * objects themselves, which both adapters read when binding rows.
 */
package com.welmenia.media.news.ui.fragment.channel

import android.view.View
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toUrl
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.databinding.NewsFragmentProgramBinding
import com.welmenia.media.news.databinding.NewsItemTvRightBinding
import com.welmenia.media.news.model.LookBackItemModel
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.news.viewmodels.ProgramViewModel
import com.welmenia.media.style.databinding.NewsItemTvLeftBinding
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.utils.TimeFormatUtils
import com.welmenia.media.theme.SkinTheme
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelProgramFragment : BaseLazyFragment(R.layout.news_fragment_program) {

    private val binding:NewsFragmentProgramBinding by viewBinding()
    private val viewModel:ProgramViewModel by viewModels()
    /**
     * Read once from the arguments that create stores; requireArguments throws if the fragment was
     * built without arguments.
     */
    private val mChannel: ChannelModel? by lazy {
        requireArguments().getParcelable(KEY_DATA)
    }
    /**
     * Used only to scope the event-bus keys through channelKey, while the schedule request uses
     * the channel's own jumpId.
     */
    private val mJumpId: String? by lazy {
        requireArguments().getString(JUMP_ID)
    }
    private val mLeftAdapter: LeftAdapter by lazy {
        LeftAdapter()
    }
    private val mRightAdapter: RightAdapter by lazy {
        RightAdapter()
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val JUMP_ID = "jumpId"
        /**
         * The jump id may be null; it is stored as is and later passed to channelKey unchanged.
         */
        fun create(
            data: ChannelModel, jumpId: String?
        ): ChannelProgramFragment {
            return ChannelProgramFragment().apply {
                arguments = bundleOf(KEY_DATA to data, JUMP_ID to jumpId)
            }
        }
    }

    override fun init() {

    }

    override fun lazyInit() {

        binding.rootView.onClick { }

        // Hides this fragment rather than removing it, then tells listeners on the jump-id-scoped
        // close key that the panel closed.
        binding.close.throttleClick {
            //关闭
            FragmentUtils.hide(this@ChannelProgramFragment)
            LiveEventBus.get(channelKey("event_key_program_close",mJumpId), Boolean::class.java).post(true)
        }
        binding.tvChannelName.text = mChannel?.title
        // The refresh callback asks the view model for the schedule by the channel's jumpId; a
        // null channel passes null.
        binding.stateLayout.onRefresh {
            viewModel.getLiveProgrammeList(mChannel?.jumpId)
        }.showLoading()
        // Error and empty results only switch the state layout; the lists keep whatever they last
        // held.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        binding.recycleViewTvLeft.run {
            adapter = mLeftAdapter
        }

        binding.recycleViewTvRight.run {
            adapter = mRightAdapter
        }
        viewModel.programLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Selection is computed on Dispatchers.Default, and the launch resumes on the main
            // thread for adapter and scroll calls, tied to the fragment's lifecycleScope.
            lifecycleScope.launch {
                //默认选中今天，如果没有，选中第一个
                val list = withContext(Dispatchers.Default) {
                    // Each date is parsed with a fresh yyyy-MM-dd SimpleDateFormat in the default
                    // locale, so a date in any other shape never counts as today.
                    if (it.any { TimeUtils.isToday(it.date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) }) {
                        // apply sets the flag on the same objects the LiveData delivered, so the
                        // mapped list holds those instances, not copies.
                        it.map { item ->
                            item.apply {
                                isChoose = TimeUtils.isToday(item.date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                            }
                        }
                    } else {
                        // With no day matching today, only index 0 is chosen; for three days that
                        // gives flags true, false, false.
                        it.mapIndexed { index, item ->
                            item.apply {
                                isChoose = index == 0
                            }
                        }
                    }
                }
                mLeftAdapter.setList(list)

                val listRight = withContext(Dispatchers.Default) {
                    // The right list is the chosen day's programmes, or empty when no day is
                    // chosen or its list is null.
                    val temp = list.firstOrNull { item -> item.isChoose }?.list?:emptyList()
                    // A null or non-numeric state counts as 2, so only a numeric 1 makes this
                    // true; the flags are then set by comparing with the string "1".
                    if (temp.any { item -> item.state?.toIntOrNull() ?: 2 == 1 }) {
                        temp.map { item ->
                            item.apply {
                                isChoose = item.state == "1"
                            }
                        }
                    } else {
                        temp.mapIndexed { index, item ->
                            item.apply {
                                isChoose = index == 0
                            }
                        }
                    }
                }

                mRightAdapter.setList(listRight)

                // indexOfFirst gives -1 when nothing is chosen; for the right list that skips the
                // scroll below.
                val leftPosition = list.indexOfFirst { item -> item.isChoose }
                val rightPosition = listRight.indexOfFirst { item -> item.isChoose }
                binding.recycleViewTvLeft.post {
                    binding.recycleViewTvLeft.smoothScrollToPosition(leftPosition)
                }
                if (rightPosition >= 0) binding.recycleViewTvRight.post {
                    binding.recycleViewTvRight.smoothScrollToPosition(rightPosition)
                }

                 // getOrNull(-1) yields null, so an empty right list plays nothing.
                 runOnUIThread(500) { listRight.getOrNull(rightPosition)?.run { player(this) } }


            }
        }

        // Marks only the tapped day and redraws every row so the previous day loses its highlight.
        mLeftAdapter.setOnItemClickListener { _, _, position ->
            val model = mLeftAdapter.getItemOrNull(position)
            mLeftAdapter.data.forEachIndexed { index, programModel ->
                programModel.isChoose = position == index
            }
            mLeftAdapter.notifyDataSetChanged()


            // The right list is rebuilt 500 ms after the tap, and the first programme plays
            // another 500 ms later.
            runOnUIThread(500){
                //此处选中结果再进行刷新，第一个或者播放中
                val temp = model?.list?.getOrNull(0)
                // Unless the day's first programme is future (state "3"), index 0 becomes the
                // chosen row; otherwise the programmes keep the flags they already had.
                val listRight = if (temp?.state!="3"){
                    model?.list?.mapIndexed { index, item ->
                        item.apply {
                            isChoose = index == 0
                        }
                    }
                }else{
                    model?.list
                }
                mRightAdapter.setList(listRight)

                binding.recycleViewTvRight.post {
                    binding.recycleViewTvRight.smoothScrollToPosition(0)
                }
                // player ignores state "3", so a future first programme starts nothing.
                runOnUIThread(500){temp?.run { player(this) }}
            }

        }

        // Tapping a future programme leaves every flag unchanged.
        mRightAdapter.setOnItemClickListener { _, _, position ->
            val model = mRightAdapter.getItemOrNull(position)
            if (model?.state!="3"){
                // Among non-future rows only the tapped one stays chosen; future rows keep their
                // flags.
                mRightAdapter.data.forEachIndexed { index, programItemModel ->
                    if (programItemModel.state!="3"){
                        if (position==index){
                            programItemModel.isChoose = true
                        }else{
                            programItemModel.isChoose = false
                        }
                    }
                }
                mRightAdapter.notifyDataSetChanged()
            }
            // The tapped programme is passed on even when future, and player then drops it.
            runOnUIThread(500){model?.run { player(this) }}

        }
    }

    /**
     * 播放视频
     */
    private fun player(item:LookBackItemModel){
        // A null channel makes the copy null, and null is still posted.
        if (item.state!="3"){
            // Only liveStream is replaced; the other channel fields are copied unchanged.
            val model = mChannel?.copy(liveStream = getLiveUrl(item))
            LiveEventBus.get(channelKey("event_key_channel_selected",mJumpId), ChannelModel::class.java).post(model)
        }
    }

    /**
     * 播放地址
     */
    private fun getLiveUrl(item:LookBackItemModel):String?{
        // State "2" builds on the replay address and state "1" on the live stream, both with the
        // programme's timeStart as the starttime query parameter; any other state gives an empty
        // string.
        return if(item.state=="2"){
            mChannel?.replay?.toUrl { addQueryParameter("starttime", item.timeStart) }
        }else {
            if (item.state=="1"){
                mChannel?.liveStream?.toUrl { addQueryParameter("starttime", item.timeStart) }
            }else{
                ""
            }
        }
    }




    /**
     * Inner so it can bind rows with the fragment's resources; rows are styled only from each
     * item's date and isChoose.
     */
    inner class LeftAdapter :
        BaseQuickAdapter<LookBackModel, BaseViewHolder>(R.layout.news_item_tv_left) {
        override fun convert(holder: BaseViewHolder, item: LookBackModel) {
            val binding = NewsItemTvLeftBinding.bind(holder.itemView)

            if (!item.date.isNullOrEmpty()) {
                // Date text is set only for a non-empty date.
                binding.tvNewsName.text = TimeFormatUtils.formatLockBackTime(item.date)
                binding.tvWeek.text = TimeFormatUtils.getWeek(item.date)
            }

            // A chosen day gets a white background and the skin's primary colour for its side line
            // and both texts; others get a grey background, a transparent line and muted text.
            if (item.isChoose){
                binding.reAll.setBackgroundColor(R.color.white.toColorInt())
                binding.viewLineLeft.setBackgroundColor(SkinTheme.colorPrimary())
                binding.tvNewsName.setTextColor(SkinTheme.colorPrimary())
                binding.tvWeek.setTextColor(SkinTheme.colorPrimary())
            }else{
                binding.reAll.setBackgroundColor(R.color.color_F8F8F8.toColorInt())
                binding.viewLineLeft.setBackgroundColor(R.color.transparent.toColorInt())
                binding.tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvWeek.setTextColor(R.color.app_main_text_color_40.toColorInt())
            }
        }
    }



    inner class RightAdapter :
        BaseQuickAdapter<LookBackItemModel, BaseViewHolder>(R.layout.news_item_tv_right) {
        override fun convert(holder: BaseViewHolder, item: LookBackItemModel) {
            val binding = NewsItemTvRightBinding.bind(holder.itemView)
            // timeStart must hold at least 12 characters, since characters 8–11 become the clock
            // time: characters "0830" there show "08:30 " before the name.
            binding.tvNewsName.text = if (!item.timeStart.isNullOrEmpty()) {
                "${item.timeStart?.substring(8, 10)}:${item.timeStart?.substring(10, 12)} ${item.name}"
            } else item.name
            // A null or non-numeric state falls to the else branch as 2, the look-back case.
            when (item.state?.toIntOrNull() ?: 2) {
                // A live row shows the play tag only when chosen and never shows the look-back
                // label.
                1 -> {//直播中
                    binding.tvLookback.visibility = View.GONE
                    if (item.isChoose){
                        binding.ivMore.visibility = View.VISIBLE
                        imageLoaderOf().loadImage(binding.ivMore,R.drawable.icon_tv_play_tag)
                        binding.tvNewsName.setTextColor(SkinTheme.colorPrimary())
                    }else{
                        binding.ivMore.visibility = View.GONE
                        binding.tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                    }
                }
                // Future rows never show the tag or label and always use the faintest text colour,
                // whatever their flag.
                3 -> {
                    //未来
                    binding.ivMore.visibility = View.GONE
                    binding.tvLookback.visibility = View.GONE
                    binding.tvNewsName.setTextColor(R.color.app_main_text_color_40.toColorInt())
                }
                else -> {
                    //回看
                    if (item.isChoose){
                        binding.ivMore.visibility = View.VISIBLE
                        imageLoaderOf().loadImage(binding.ivMore,R.drawable.icon_tv_play_tag)
                        binding.tvLookback.visibility = View.GONE
                        binding.tvNewsName.setTextColor(SkinTheme.colorPrimary())
                    }else{
                        binding.ivMore.visibility = View.GONE
                        binding.tvLookback.visibility = View.VISIBLE
                        binding.tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                    }
                }
            }
        }
    }


}
