/*
 * Gathers app-wide helpers: sizing grid dividers by column count, turning highlight markers in
 * resource strings into colored HTML, measuring a sample list item so its height can be cached,
 * and opening other apps' profile pages or mini programs. Each profile opener follows the same
 * pattern. It checks whether a package is installed, then starts an intent whose data URI uses
 * that app's custom scheme with the id embedded. If the package is missing, it opens the app
 * market page for that package instead. The item measurement only works on an activity that can
 * accept content views, because the height is read after a layout pass.
 */
package com.welmenia.media.style.extensions

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cn.sharesdk.framework.ShareSDK
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem16Binding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.AppMarketUtils
import com.welmenia.media.utils.MMKVHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.jetbrains.anko.browse

/**
 * Maps a column count to a divider size in pixels. Counts 2, 3, 4 and 5 convert a fixed dp value
 * through dp2px and truncate it to Int, so 4 columns gives 29dp in pixels. Any other count,
 * including 0 or a negative number, returns 0.
 */
fun Int.dynamicKingKongDivider(): Int {
    //根据金刚区列数返回分割线尺寸
    return when (this) {
        2 -> {
            7F.dp2px().toInt()
        }
        3 -> {
            9F.dp2px().toInt()
        }
        4 -> {
            29F.dp2px().toInt()
        }
        5 -> {
            25F.dp2px().toInt()
        }
        else -> {
            0
        }
    }
}


/**
 * 适用于 string.xml 下加了 <hl></hl> 标签的字符串
 */
fun String.htmlColorString(color: String = SkinTheme.colorPrimaryString()): Spanned {
    // The tags contain no regex metacharacters, so they match literally. Every <hl> becomes a font
    // tag carrying the color, and every </hl> closes it. For example, a<hl>b</hl> with color
    // #FF0000 becomes a<font color="#FF0000">b</font>.
    val html = this.replace("<hl>".toRegex(), "<font color=\"$color\">")
        .replace("</hl>".toRegex(), "</font>")
    return Html.fromHtml(html)
}

/**
 * 向AppCompatActivity内嵌Item View，以获取正确的高度
 */
fun AppCompatActivity.injectItemViewHeight() {
    // Inflating with a null root drops the layout's own root params. The MATCH_PARENT width and
    // WRAP_CONTENT height given to addContentView below decide the measured size.
    val itemView = layoutInflater.inflate(R.layout.app_common_item_16, null)
    val binding = AppCommonItem16Binding.bind(itemView)
    // Title, time and image are filled with sample content so the wrapped height matches a
    // populated row.
    binding.tvNewsTitle.text = getString(R.string.text_layout_inject)
    binding.itemInclude.tvTime.text = "2021-12-27"
    binding.itemInclude.tvTime.visibility = View.VISIBLE
    imageLoaderOf().loadImage(binding.ivNews, R.mipmap.pic_placeholder_3_2)
    this.addContentView(itemView, ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ))
    // The height is only known after layout, so it is read in a posted runnable before being
    // stored in MMKV. Reading it directly here would give 0.
    itemView.post {
        MMKVHelper.instance.setItemHeight(itemView.height)
    }
    // INVISIBLE, unlike GONE, keeps the view in layout so it still gets a height while hidden. The
    // view stays attached to the activity.
    itemView.visibility = View.INVISIBLE

}

/**
 * If the package is installed, the userId is placed into the profile URI path as given. Otherwise
 * the market page for the same package opens.
 */
fun openTikTokProfile(userId: String) {
    if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme")) {
        val intent = Intent()
        intent.data =
            Uri.parse("snssdk1128://user/profile/$userId")
        ActivityUtils.startActivity(intent)
    } else {
        AppMarketUtils.gotoMarket("com.ss.android.ugc.aweme")
    }
}

/**
 * Same install check and market fallback as openTikTokProfile, using a different scheme and
 * package.
 */
fun openKwaiProfile(userId: String) {
    if (AppUtils.isAppInstalled("com.smile.gifmaker")) {
        val intent = Intent()
        intent.data = Uri.parse("kwai://profile/$userId")
        ActivityUtils.startActivity(intent)
    } else {
        AppMarketUtils.gotoMarket("com.smile.gifmaker")
    }
}

/**
 * Same pattern as the other profile openers, but the id goes into a uid query parameter.
 */
fun openWeiboProfile(userId: String) {
    if (AppUtils.isAppInstalled("com.sina.weibo")) {
        val intent = Intent()
        intent.data = Uri.parse("sinaweibo://userinfo?uid=$userId")
        ActivityUtils.startActivity(intent)
    } else {
        AppMarketUtils.gotoMarket("com.sina.weibo")
    }
}

/**
 * 打开头条号
 */
fun openToutiaoProfile(userId: String) {
    // Same pattern, with the id passed as a uid query parameter.
    if (AppUtils.isAppInstalled("com.ss.android.article.news")) {
        val intent = Intent()
        val uri =
            Uri.parse("snssdk141://profile?uid=$userId")
        intent.data = uri
        ActivityUtils.startActivity(intent)
    } else {
        AppMarketUtils.gotoMarket("com.ss.android.article.news")
    }
}

fun openWechatProgram(programId: String) {
    // Reads the AppId registered under Wechat in ShareSDK's dev info and uses it to create the API
    // instance. The program id is sent as the request's userName.
    val devInfo = ShareSDK.getDevinfo("Wechat", "AppId")
    val api = WXAPIFactory.createWXAPI(applicationContext(), devInfo)
    val req = WXLaunchMiniProgram.Req().apply {
        userName = programId
    }
    api.sendReq(req)
}

fun openAlipayProgram(appId: String) {
    val launchValues = "appId=$appId"
    val url = "alipays://platformapi/startapp?$launchValues"
    val intent = Intent("android.intent.action.VIEW")
    intent.data = Uri.parse(url)
    // resolveActivity checks whether any installed activity handles the alipays scheme. If none
    // does, the fallback page opens in a browser with newTask set to true.
    if (null != intent.resolveActivity(applicationContext().packageManager)) {
        ActivityUtils.startActivity(intent)
    } else {
        applicationContext().browse("https://ds.alipay.com/?scheme=", true)
    }
}
/**
 * 根据视频地址获取视频封面地址
 *
 */
fun String.videoCoverUrl(): String {
    // Replaces every literal .mp4 with _shot.jpg, so a/b.mp4 becomes a/b_shot.jpg. A string
    // without .mp4 comes back unchanged.
    return this.replace(".mp4", "_shot.jpg")
}

fun tenantStatus(): Boolean =
    if (GlobalConfig.instance.tenant != GlobalConfig.instance.originTenant) {
        //如果当前替换后的租户id和原始的租户id不一致
        if (GlobalConfig.instance.originTenant == "YzMyMDA=" && GlobalConfig.instance.tenant == "YTMyMDA=") {
            //如果原始租户id是"YzMyMDA="，替换后是"YTMyMDA="，则返回false
            false
        } else {
            // Returns true only when the tenant differs from the original tenant. The single
            // original/current pair checked above counts as unchanged, and equal tenants give
            // false.
            true
        }
    } else false
