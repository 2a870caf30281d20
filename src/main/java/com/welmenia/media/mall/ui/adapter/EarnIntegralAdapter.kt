/*
 * Binds each points-earning task row. Its text, icon and description come from introMap, iconMap
 * and descMap, keyed by ruleType. Only two types have a finished state: type 1 (sign-in) is
 * finished when hasSignIn, which is fixed at construction, is true, and type 5 (register) is
 * finished while UserSaved.isLogin() is true. A finished task shows a grey rounded background with
 * a "done" string. Every other case shows a white button with a primary-color outline and the text
 * from introMap.
 */
package com.welmenia.media.mall.ui.adapter

import android.content.Intent
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallEarnIntegralItemBinding
import com.welmenia.media.mall.descMap
import com.welmenia.media.mall.iconMap
import com.welmenia.media.mall.introMap
import com.welmenia.media.mall.model.EarnIntegralModel
import com.welmenia.media.mall.ui.activity.SignInActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

/**
 * 页面：赚积分
 * 功能：加载赚积分列表
 */
class EarnIntegralAdapter(private var hasSignIn : Boolean) : BaseQuickAdapter<EarnIntegralModel,BaseViewHolder>(R.layout.mall_earn_integral_item) {

    override fun convert(holder: BaseViewHolder, item: EarnIntegralModel) {
        val binding = MallEarnIntegralItemBinding.bind(holder.itemView)

        if (item.ruleType == 1){
            if (hasSignIn){
                binding.taskIntro.background = toDrawable(R.drawable.mall_integral_sign_radius_bkg)
                binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                binding.taskIntro.text = toText(R.string.mall_sign_done)
            }else{
                binding.taskIntro.drawableBackground(solidColor = Color.WHITE,strokeWidthDP = 0.5F, strokeColor = SkinTheme.colorPrimary())
                binding.taskIntro.setTextColor(SkinTheme.colorPrimary())
                binding.taskIntro.text = introMap.get(item.ruleType)
            }
        }else if (item.ruleType == 5){
            if (UserSaved.isLogin()){
                binding.taskIntro.background = toDrawable(R.drawable.mall_integral_sign_radius_bkg)
                binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                binding.taskIntro.text = toText(R.string.mall_register_done)
            }else{
                binding.taskIntro.drawableBackground(solidColor = Color.WHITE,strokeWidthDP = 0.5F, strokeColor = SkinTheme.colorPrimary())
                binding.taskIntro.setTextColor(SkinTheme.colorPrimary())
                binding.taskIntro.text = introMap.get(item.ruleType)
            }
        }else{
            binding.taskIntro.drawableBackground(solidColor = Color.WHITE,strokeWidthDP = 0.5F, strokeColor = SkinTheme.colorPrimary())
            binding.taskIntro.setTextColor(SkinTheme.colorPrimary())
            binding.taskIntro.text = introMap.get(item.ruleType)
        }

        // An unmapped ruleType falls back to resource id 0.
        binding.taskImage.setImageResource(iconMap.get(item.ruleType)?:0)
        binding.taskTitle.text = item.name
        // A null integralCount is treated as "0". A non-numeric string would make toInt() throw
        // NumberFormatException.
        binding.taskDesc.text = descMap(item.ruleType, (item.integralCount ?: "0").toInt(),item.upperBound)
        // No click listener is attached for type 5 while logged in. For every other row a listener
        // is attached, but only type 1 acts on a tap: it opens SignInActivity, even when the
        // sign-in is already done.
        if(!(item.ruleType == 5 && UserSaved.isLogin())) {
            binding.taskIntro.throttleClick {
                if (item.ruleType == 1) {
                    it.context.startActivity(Intent(it.context, SignInActivity::class.java))
                }
            }
        }
    }
}
