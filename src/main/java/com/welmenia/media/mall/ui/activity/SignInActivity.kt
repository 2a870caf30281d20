/*
 * Builds the sign-in page. It styles the header, title bar and a calendar that shows only the
 * current month, then calls viewModel.initialize() and reacts to two LiveData streams.
 * signInLiveData handles a sign-in result: it shows a toast and a +1 point prompt, then broadcasts
 * success. signInData turns the signed day numbers into marked dates on the calendar, shows the
 * score, counts consecutive signed days into re, and scrolls the calendar to today. The map and re
 * fields carry state between these callbacks.
 */
package com.welmenia.media.mall.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.calendar.Calendar
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.EVENT_SIGN_IN_SUCCESS
import com.welmenia.media.mall.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.mall.databinding.MallActivitySigninBinding
import com.welmenia.media.mall.viewmodels.SignInViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * 签到页面
 */
class SignInActivity : BaseActivity(R.layout.mall_activity_signin) {
    private val binding by viewBinding<MallActivitySigninBinding>()
    private val viewModel by viewModels<SignInViewModel>()
    /**
     * The marked dates last built from signInData, keyed by Calendar.toString(). It stays null
     * until a non-empty day list arrives.
     */
    private var map:Map<String,Calendar>? = null
    /**
     * The run of consecutive signed days ending at the calendar's current day. Only caculateDays
     * adds to it.
     */
    var re = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        
        stretching()
        
        binding.ivHeader.imageTintList = ColorStateList.valueOf(SkinTheme.colorPrimary())
        val sign_date_format = getString(R.string.sign_date_format)
        binding.signInDate.text = TimeUtils.getNowString(
            SimpleDateFormat(sign_date_format, Locale.CHINA)
        )
        binding.signInCalendar.setOnlyCurrentMode()
        binding.signInCalendar.setSelectedColor(SkinTheme.colorPrimary(), toColorInt(R.color.white), toColorInt(R.color.white))
        binding.signInCalendar.setSchemeColor(SkinTheme.colorPrimary(),SkinTheme.colorPrimary(),SkinTheme.colorPrimary())
        binding.tvSigninMall.drawableBackground(solidColor = Color.WHITE)
        binding.tvSigninMall.setTextColor(SkinTheme.colorPrimary())
        binding.tvSigninMall.throttleClick { }

        //初始化
        viewModel.initialize()

        //签到
        viewModel.signInLiveData.observe(this) {
            toast(it)
            IntegralManager.addIntegralSign(this, action = {})//弹出+1积分提示
            // Posts true on the event bus under EVENT_SIGN_IN_SUCCESS, so any page observing that
            // key can react to the sign-in.
            LiveEventBus.get(EVENT_SIGN_IN_SUCCESS, Boolean::class.java).post(true)
        }

        //获取签到信息回调
        viewModel.signInData.observe(this) {
            // toSortedSet drops duplicate days and sorts them ascending, so [3, 1, 3] becomes [1,
            // 3]. The list is mutable because caculateDays removes the days it counts.
            val list = it.signDays.toSortedSet().toMutableList()
            if (list.isNotEmpty()) {
                map = initScheme(list.toList())
                map?.let{
                    binding.signInCalendar.setSchemeDate(it)
                }
                binding.signScore.text = getString(R.string.txt_rules_score, it.number)
                // Example: with days [1, 2, 3, 5] and curDay 3, days 3, 2 and 1 are found in turn
                // and re grows by 3. With curDay 5, re grows by 1 and the count stops at the
                // missing day 4.
                caculateDays(list, binding.signInCalendar.curDay)
                // The scroll runs 600 ms later, after the scheme dates have been set on the
                // calendar.
                runOnUIThread(600) {
                    binding.signInCalendar.scrollToCurrent()
                }
            }
        }
    }

    // 从指定日期向前统计连续签到天数
    private fun caculateDays(list: MutableList<Int>, `day` :Int) {
        // Each hit removes the day from the list and recurses on the previous day. The recursion
        // stops at the first day not in the list.
        if(hasIt(list, day)) {
            re++
            list.remove(day)
            caculateDays(list, day-1)
        }
    }

    /**
     * Linear scan that returns true on the first element equal to day, the same result as
     * list.contains(day).
     */
    private fun hasIt(list: List<Int>, day: Int): Boolean {
        list.forEach {
            if(day == it) {
                return true
            }
        }
        return false
    }


    /**
     * Every day is placed in the calendar's current year and month. An empty list gives null, and
     * the caller then skips setSchemeDate.
     */
    private fun initScheme(s:List<Int>):Map<String,Calendar>? {
        //初始化日历标记数据
        if (s.isEmpty()) {
            return null
        }
        val year = binding.signInCalendar.curYear
        val month = binding.signInCalendar.curMonth
        val map: MutableMap<String, Calendar> = HashMap()
        for (i in s.indices) {
            val schemeCalendar =
                getSchemeCalendar(year, month, s[i], SkinTheme.colorPrimary(), "")
            map[schemeCalendar.toString()] = schemeCalendar
        }

        return map
    }

    private fun getSchemeCalendar( year: Int, month: Int, day: Int, color: Int, text: String) :Calendar{
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    

    /**
     * RefreshLayoutMediator links the refresh layout, scroll view, header and title bar. While the
     * content is being dragged, the callback switches the title bar to a white icon, white title
     * and light status font. Otherwise it switches to a dark icon, dark text and dark status font.
     */
    private fun stretching() {
        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader,
            binding.titleBar,
            null,
            toColorInt(R.color.white)
        ).stretching { isBeingDragged ->
            if (isBeingDragged) {
                binding.titleBar.setLeftIcon(R.mipmap.icon_com_return_white_24)
                binding.titleBar.setTitleColor(toColorInt(R.color.white))
                showTitleBarTransparentCompat(binding.titleBar)
            } else {
                binding.titleBar.setLeftIcon(R.mipmap.icon_com_return_back_24)
                binding.titleBar.setTitleColor(toColorInt(R.color.app_main_text_color_90))
                showTitleBarTransparentDarkFontCompat(binding.titleBar)
            }
        }
        binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
    }

}
