/*
 * Switches the app's tenant, either on request or after a location fix points to a different one.
 * changeTenant stores the new tenant and relaunches with a tenant-dependent locale. For a
 * logged-in user it first runs a silent registration under the new tenant behind a wait dialog,
 * while a guest has the MMKV store cleared instead. locationChange looks up the tenant for the
 * location's area code and, when it differs from the current one, asks the user through a dialog
 * whose confirm action calls changeTenant.
 */
package com.welmenia.media.style.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.EncodeUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.dialog.MessageDialog
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.TenantOwner
import com.welmenia.media.utils.UserSaved
import com.youzan.androidsdk.YouzanSDK
import java.util.Locale

object SwitchTenantHelper {

    fun changeTenant(context: Context, newTenant: String, adCode: String = "-1") {
        // For a logged-in user, the tenant and language change only inside the callback, after the
        // request returns.
        if (UserSaved.isLogin()) {
            DialogManager.wait(context)
            DefaultApiRepository.instance.silentRegister(newTenant) {
                TenantOwner.instance.tenant = newTenant
                DialogManager.waitDismiss()
                applyLanguage(newTenant)
                it?.let { UserSaved.saveUserInfo(it) }
                // Any Youzan session is logged out after the switch when the SDK is ready.
                if (YouzanSDK.isReady()) {
                    YouzanSDK.userLogout(applicationContext())
                }
            }
        } else {
            TenantOwner.instance.tenant = newTenant
            applyLanguage(newTenant)
            MMKVHelper.instance.clear()
        }
        // The area code is stored at once in both branches, before the logged-in callback has run.
        TenantOwner.instance.adCode = adCode
    }


    fun locationChange(context: Context, location: AMapLocation) {
        // The lookup is skipped when the area code is empty or already recorded. Declining the
        // dialog leaves adCode unchanged, so the next fix in that area asks again.
        if (location.adCode.isNotEmpty() && TenantOwner.instance.adCode != location.adCode) {
            DefaultApiRepository.instance.getTenantByAreaCode(location.adCode) {
                // Tenants are compared in Base64 form. A match only records the area code.
                if (GlobalConfig.instance.tenant == EncodeUtils.base64Encode2String(it.code?.toByteArray()))
                    TenantOwner.instance.adCode = location.adCode
                else
                    MessageDialog.show(
                        context,
                        context.getString(R.string.news_where_in) + location.city + "-" + location.district + "," + context.getString(
                            R.string.news_change_to_app
                        ),
                        false,
                        confirmLocationChange(context, it, location)
                    )
            }
        }
    }

    /**
     * 确认后切换到定位所在的租户
     */
    private fun confirmLocationChange(context: Context, tenantModel: TenantModel, location: AMapLocation): () -> Unit = {
        changeTenant(context, EncodeUtils.base64Encode2String(tenantModel.code?.toByteArray()), location.adCode)
    }

    private fun applyLanguage(newTenant: String) {
        // One fixed encoded tenant gets the "bo" language and every other tenant gets "zh". Both
        // use Locale.CHINESE's country value before relaunching.
        val locale = if (newTenant == "YTMyMDA=") {
            Locale("bo", Locale.CHINESE.country)
        } else {
            Locale("zh", Locale.CHINESE.country)
        }
        LazyInitializer.relaunch(locale)
    }
}
