/*
 * Fills a diagnostics screen with read-only facts about the running build and device: tenant code,
 * signing-certificate digests, screen metrics, package and device details, channel, and the keys
 * of the tracking, push, speech, store and map integrations. Most values are read synchronously in
 * onCreate and written straight into the bound views. The device code and the two DNS sections are
 * computed in coroutines on lifecycleScope, off the main thread, and written to their views only
 * when done, so they can appear after the rest of the screen. Tapping a resolved address in either
 * DNS list pings it and reports the result in a toast.
 */
package com.welmenia.media.center.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.helper.JCoreHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityConfigBinding
import com.welmenia.media.center.databinding.CenterDnsItemBinding
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.ManifestUtils
import com.welmenia.media.utils.SpeakUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigActivity : BaseActivity(R.layout.center_activity_config) {

    private val binding by viewBinding(CenterActivityConfigBinding::bind, R.id.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        lifecycleScope.launch {
            // getGuid runs on Dispatchers.Default so its work stays off the main thread. The text
            // is then set back on the main thread, and the whole launch is cancelled if the
            // activity is destroyed first.
            val guid = withContext(Dispatchers.Default) { getGuid() }
            binding.deviceCode.setText(guid)
        }

        binding.tenantCode.setText(GlobalConfig.instance.tenantDecode)

        // Only the first signing certificate's digest is shown. getOrNull(0) yields null instead
        // of throwing when the list is empty; the same holds for the SHA1 and SHA256 lines below.
        binding.keystoreMd5.setText(AppUtils.getAppSignaturesMD5().getOrNull(0))

        binding.keystoreSha1.setText(AppUtils.getAppSignaturesSHA1().getOrNull(0))

        binding.keystoreSha256.setText(AppUtils.getAppSignaturesSHA256().getOrNull(0))

        binding.screen.setText(
            "分辨率：${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()}\n" +
                    "密度Density：${ScreenUtils.getScreenDensity()}\n" +
                    "每英寸点数DensityDpi：${ScreenUtils.getScreenDensityDpi()}"
        )

        binding.appInfo.setText(
            "包名：${AppUtils.getAppPackageName()}\n" +
                    "版本码：${AppUtils.getAppVersionCode()}\n" +
                    "版本号：${AppUtils.getAppVersionName()}"
        )

        // The ABIs are joined with the default ", " separator, e.g. "arm64-v8a, armeabi-v7a".
        binding.device.setText(
            "制造商：${DeviceUtils.getManufacturer()}\n" +
                    "型号：${DeviceUtils.getModel()}\n" +
                    "是否是模拟器：${DeviceUtils.isEmulator()}\n" +
                    "是否Root：${DeviceUtils.isDeviceRooted()}\n" +
                    "ABIs：${DeviceUtils.getABIs().joinToString { it }}\n" +
                    "SDK版本名称：${DeviceUtils.getSDKVersionName()}\n" +
                    "SDK版本号：${DeviceUtils.getSDKVersionCode()}"
        )

        binding.textChannel.setText(ManifestUtils.getChannelName())

        binding.textTrack.setText(
            "索贝AppId：${ManifestUtils.getTrackerAppId()}\n" +
                    "区域码：${ManifestUtils.getTrackerCode()}\n" +
                    "空间视创是否开启：${GlobalConfig.instance.isV3TrackEnable()}\n" +
                    "空间视创AppId：${ManifestUtils.getKJTrackerAppId()}"
        )

        binding.textJiguang.apply {
            setText(
                "AppKey：${JCoreHelper.getAppKey(this@ConfigActivity)}\n" +
                        "RegistrationId：${JPushInterface.getRegistrationID(this@ConfigActivity)}"
            )
        }

        binding.textKeda.setText(
            "VoiceId：${ManifestUtils.getVoiceId()}\n" +
                    "是否开启：${SpeakUtils.isIFlytekEnable()}"
        )

        binding.textYouzan.setText(
            "AppKey：${ManifestUtils.getYouZanAppKey()}\n" +
                    "ClientId：${ManifestUtils.getYouZanClientId()}"
        )

        binding.textAmap.setText("AppKey：${ManifestUtils.getMapAppKey()}")

        // Both lookups are launched at once and each fills its own section independently. Neither
        // waits for the other, and neither blocks onCreate.
        dnsDomain()
        dnsStatic()
    }

    private fun dnsDomain() {
        lifecycleScope.launch {
            // host is whatever authority Uri.parse finds in baseUrl. For a string without a scheme
            // it can be null.
            val host = Uri.parse(GlobalConfig.instance.baseUrl).host
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    try {
                        // getAllByName blocks on name resolution, hence the IO dispatcher. It
                        // returns every address for the host, so one IPv4 and one IPv6 record give
                        // two tags.
                        InetAddress.getAllByName(host).toList()
                    } catch (e: NullPointerException) {
                        // A NullPointerException from the lookup is rethrown as
                        // UnknownHostException with the original kept as cause. This way every
                        // lookup failure reaches runCatching as the same exception type.
                        throw UnknownHostException("Broken system behaviour for dns lookup of $host").apply { initCause(e) }
                    }
                }
            }
            // Only success is handled. On any failure the title and tag list keep their layout
            // defaults and nothing is reported.
            result.onSuccess { list ->
                binding.titleDomain.setText(host)
                val dns = list.map { it.hostAddress }
                // Each address becomes one tag inflated from center_dns_item. A null hostAddress
                // is passed through as a null label.
                binding.textDomainDns.adapter = object : TagAdapter<String?>(dns) {
                    override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                        val binding = CenterDnsItemBinding.bind(this@ConfigActivity.layoutInflater(R.layout.center_dns_item, parent))
                        binding.textContent.setText(t)
                        return binding.root
                    }
                }
                // position indexes the same dns list the adapter was built from, so tapping tag n
                // pings address n. The ping blocks, so it runs on IO, and the toast reads "Ping
                // true" or "Ping false".
                binding.textDomainDns.setOnTagClickListener { _, position, _ ->
                    lifecycleScope.launch {
                        Toast.makeText(this@ConfigActivity, "Ping " + withContext(Dispatchers.IO) { NetworkUtils.isAvailableByPing(dns[position]) }, Toast.LENGTH_SHORT).show()
                    }
                    // Returning true marks the tap as consumed.
                    return@setOnTagClickListener true
                }
            }
        }
    }

    /**
     * Follows the same steps as dnsDomain, but it resolves the host of baseStaticUrl and fills the
     * static-resource title and tag list.
     */
    private fun dnsStatic() {
        lifecycleScope.launch {
            val host = Uri.parse(GlobalConfig.instance.baseStaticUrl).host
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    try {
                        InetAddress.getAllByName(host).toList()
                    } catch (e: NullPointerException) {
                        throw UnknownHostException("Broken system behaviour for dns lookup of $host").apply { initCause(e) }
                    }
                }
            }
            result.onSuccess { list ->
                binding.titleStatic.setText(host)
                val dns = list.map { it.hostAddress }
                binding.textStaticDns.adapter = object : TagAdapter<String?>(dns) {
                    override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                        val binding = CenterDnsItemBinding.bind(this@ConfigActivity.layoutInflater(R.layout.center_dns_item, parent))
                        binding.textContent.setText(t)
                        return binding.root
                    }
                }
                binding.textStaticDns.setOnTagClickListener { _, position, _ ->
                    lifecycleScope.launch {
                        // As in dnsDomain, the tapped position selects the address from this
                        // section's own dns list, and the ping runs on the IO dispatcher before
                        // the toast is shown.
                        Toast.makeText(this@ConfigActivity, "Ping " + withContext(Dispatchers.IO) { NetworkUtils.isAvailableByPing(dns[position]) }, Toast.LENGTH_SHORT).show()
                    }
                    return@setOnTagClickListener true
                }
            }
        }
    }
}
