/*
 * DNS lookups to give OkHttp, differing only in the order of the returned addresses.
 */
package com.welmenia.media.network.dns

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress

/**
 * DNS 解析顺序
 */
enum class DnsStrategy : Dns {
    /** IPv4 地址优先，其后是 IPv6 */
    FIRST_IPV4 {
        // sortedBy is stable, so [v6a, v4a, v6b] becomes [v4a, v6a, v6b], keeping the system order
        // within each family.
        override fun lookup(hostname: String): List<InetAddress> =
            Dns.SYSTEM.lookup(hostname).sortedBy { if (it is Inet4Address) 0 else 1 }
    },

    /** 系统顺序 */
    SYSTEM {
        override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
    }
}
