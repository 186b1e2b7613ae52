/*
 * Turns a fragment's arguments into an info map that holds whatever CasperUtils.parseUri yields
 * for the routed URI, the page context object and the raw URI.
 */
package com.lorretro.libdynamic.casper

import androidx.fragment.app.Fragment
import com.didi.casper.core.base.util.CasperUtils
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol

class NavigationProtocolImpl : CACasperNavigationHandlerProtocol {
    override fun queryInfoForFragment(fragment: Fragment): Map<String, Any?>? {
        val info = mutableMapOf<String, Any?>()
        fragment.arguments?.let {
            it.getString("DRouter_request_build_uri")?.let { url ->
                CasperUtils.parseUri(url)?.let { params ->
                    info.putAll(params)
                }
            }
            // These entries are added after the parsed parameters, so they overwrite any parameter
            // with the same key, and they are stored even when null.
            info.put("CAPageContextKey", it.getSerializable("CAPageContextKey"))
            info.put("origin_url", it.getString("DRouter_request_build_uri"))
        }
        // A fragment without arguments gets an empty map, never null.
        return info
    }
}
