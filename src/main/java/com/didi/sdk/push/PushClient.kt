package com.didi.sdk.push

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface

/**
 * The push module's client: tells which IP stacks this device can reach the push socket over.
 */
class PushClient private constructor() {

    /**
     * 0 none, 1 IPv4 only, 2 IPv6 only, 3 both; loopback and link-local addresses don't count.
     */
    fun localIPStackDetect(): Int {
        var v4 = false
        var v6 = false
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return 0
            for (nif in interfaces) {
                if (!nif.isUp || nif.isLoopback) continue
                for (address in nif.inetAddresses) {
                    if (address.isLoopbackAddress || address.isLinkLocalAddress) continue
                    if (address is Inet4Address) v4 = true
                    if (address is Inet6Address) v6 = true
                }
            }
        } catch (e: Exception) {
            return 0
        }
        return (if (v4) 1 else 0) + (if (v6) 2 else 0)
    }

    companion object {
        private val client = PushClient()

        @JvmStatic
        fun getClient(): PushClient = client
    }
}
