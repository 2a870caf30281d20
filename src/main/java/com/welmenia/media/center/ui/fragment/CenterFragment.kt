/*
 * Builds the "mine" page: a user header filled from saved user data, shortcut buttons that open
 * their route only after login, and the tenant's function list. CenterViewModel delivers the list
 * or an empty or error state, and each of these also ends a pull-to-refresh. The header is redrawn
 * from saved data on every resume, and again when the account status and integral arrive from
 * DefaultApiRepository. startCenterFunction decides, for each function code, whether login is
 * needed first.
 */
package com.welmenia.media.center.ui.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PhoneUtils
import com.therouter.TheRouter
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.platform.ui.activity.MyApplyReportActivity
import com.welmenia.media.center.CenterType
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.center.databinding.CenterMainListItemBinding
import com.welmenia.media.center.iconMap
import com.welmenia.media.center.model.PersonalFunction
import com.welmenia.media.center.viewmodels.viewmodel.CenterViewModel
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.center.startAccountSettings
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.common.KEY_IS_BOTTOM_NAVIGATION
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 我的：未登录时为登录入口；登录后为头像、昵称、积分、消息（未读）、设置，以及租户配置的功能列表
 */
class CenterFragment : BaseFragment(R.layout.center_fragment_main) {

    private val binding: CenterFragmentMainBinding by viewBinding()
    private val viewModel: CenterViewModel by viewModels()
    private val adapter = FunctionAdapter()

    override fun init() {
        // With no arguments the page counts as a standalone screen and shows the back arrow; as a
        // bottom tab it hides it.
        val isBottomNavigation = arguments?.getBoolean(KEY_IS_BOTTOM_NAVIGATION) ?: false
        showTitleBarTransparentDarkFontCompat(binding.toolbar)
        binding.ivBack.isVisible = !isBottomNavigation
        binding.ivBack.throttleClick { activity?.finish() }
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        // The small title (avatar and name) shows once the header has scrolled away.
        binding.scrollView.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            binding.titleRoot.alpha = (scrollY.toFloat() / binding.rlMy.height.coerceAtLeast(1)).coerceIn(0f, 1f)
        }
        // When logged out, a tap leads to login first; when logged in, it opens account settings.
        binding.loginRoot.throttleClick { withLogin(requireContext()) { startAccountSettings { } } }
        binding.settings.throttleClick { TheRouter.build("/center/setting").navigation(requireContext()) }
        binding.inform.throttleClick { open("/center/message") }
        binding.favorites.throttleClick { open("/center/collect") }
        binding.history.throttleClick { open("/center/history") }
        binding.comment.throttleClick { open("/center/myComments") }
        binding.appointment.throttleClick { open("/center/appointment") }
        binding.integralBtn.throttleClick { open("/mall/earnIntegral") }
        binding.ivMall.throttleClick { open("/mall/main") }
        // The integral button and the mall entry both follow the global integral switch.
        binding.integralBtn.isVisible = GlobalConfig.getInstance().isShowIntegral
        binding.ivMall.isVisible = GlobalConfig.getInstance().isShowIntegral

        binding.refreshLayout.setOnRefreshListener { refresh() }
        // Retry from the state layout calls getMinePageInfo, while pull-to-refresh goes through
        // refresh, which calls getMinePage and redraws the header.
        binding.stateLayout.onRefresh { viewModel.getMinePageInfo() }
        viewModel.introLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.stateLayout.showContent()
            adapter.items = it.personalFunctionList
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.stateLayout.showError()
        }
        // First load, as the view is set up; later loads come from retry or refresh.
        viewModel.getMinePageInfo()
    }

    override fun onResume() {
        super.onResume()
        // Draws the header from saved data at once, so it is correct even before the status call
        // returns.
        showUser()
        // The saved user follows the account (a phone or name changed elsewhere), then the page shows it.
        DefaultApiRepository.getInstance().getUserStatusInfo { if (view != null) showUser() }
    }

    private fun refresh() {
        viewModel.getMinePage()
        showUser()
    }

    /**
     * Every shortcut opens its route through withLogin, so a tap while logged out goes to login
     * first.
     */
    private fun open(path: String) = withLogin(requireContext()) { TheRouter.build(path).navigation(requireContext()) }

    /** 用户区：登录后为头像、昵称、积分与未读消息，未登录时为默认头像和登录提示 */
    private fun showUser() {
        val login = UserSaved.isLogin()
        // A null avatar falls back to the default picture, both as the placeholder and on error.
        imageLoaderOf().loadImage(binding.avatarImageView, UserSaved.getAvatarOrNull(), R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        imageLoaderOf().loadImage(binding.titleBarHeader, UserSaved.getAvatarOrNull(), R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.userNameTextView.text = if (login) UserSaved.getNickName() else getString(R.string.center_click_login)
        binding.titleView.text = binding.userNameTextView.text
        binding.currentIntegralTv.isVisible = login && GlobalConfig.getInstance().isShowIntegral
        // Shows the locally stored integral first; the server value below replaces it when it
        // arrives.
        binding.currentIntegralTv.text = getString(R.string.center_integral, MMKVHelper.getInstance().getMyIntegral())
        // Reset to the plain icon on every call, so a logged-out header never keeps the unread
        // icon.
        binding.inform.setImageResource(R.mipmap.icon_mine_message)
        // When logged out, no network calls are made.
        if (!login) return
        DefaultApiRepository.getInstance().getMyIntegral {
            // The view check skips the update when the reply arrives after the view is gone.
            if (view != null) binding.currentIntegralTv.text = getString(R.string.center_integral, it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Errors are ignored, which leaves the plain icon; any count above 0 shows the unread
            // icon.
            viewModel.getMessageUnreadCount().catch { }.collect {
                binding.inform.setImageResource(if (it.count > 0) R.mipmap.icon_mine_message_unread else R.mipmap.icon_mine_message)
            }
        }
    }

    /** 功能列表的一行：图标（未配置图片时按 code 取本地图标）、名称、副标题 */
    private inner class FunctionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<PersonalFunction> = emptyList()
            set(value) {
                field = value
                // Redraws every row, since the list is always replaced whole.
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(parent.context.layoutInflater(R.layout.center_main_list_item, parent)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val row = CenterMainListItemBinding.bind(holder.itemView)
            val icon = iconMap[item.code] ?: 0
            // An empty icon string counts as none, so the local icon for the code is shown
            // instead.
            imageLoaderOf().loadImage(row.icon, item.icon?.takeIf { it.isNotEmpty() }, icon, icon)
            row.title.text = item.name
            row.subTitle.text = item.subTitle
            // The divider is drawn under every row except the last.
            row.lineView.isVisible = position < items.lastIndex
            row.root.throttleClick { startCenterFunction(requireContext(), item) }
        }
    }
}

/**
 * 按 CenterType 打开功能入口：联系我们拨打其电话，帮助中心无需登录，其他先登录
 */
fun startCenterFunction(context: Context, item: PersonalFunction) {
    // Codes not listed here do nothing. For example, FEEDBACK yields "/center/userfeedback", which
    // is then opened through withLogin below.
    val path = when (item.code) {
        // A null subTitle dials an empty number.
        CenterType.PHONE -> return PhoneUtils.dial(item.subTitle ?: "")
        CenterType.HELP -> return TheRouter.build("/center/help").navigation(context)
        // Appeal opens its activity directly, but still only after login.
        CenterType.APPEAL -> return withLogin(context) { context.startActivity(Intent(context, MyApplyReportActivity::class.java)) }
        CenterType.APPOINTMENT -> "/center/appointment"
        CenterType.FAVORITES -> "/center/collect"
        CenterType.COMMENT -> "/center/myComments"
        CenterType.HISTORY -> "/center/history"
        CenterType.CODE -> "/center/invitationCode"
        CenterType.FEEDBACK -> "/center/userfeedback"
        CenterType.INTEGRAL -> "/mall/main"
        else -> return
    }
    withLogin(context) { TheRouter.build(path).navigation(context) }
}
