package com.didi.casper.core.base.util

import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder

object CasperUtils {

    /**
     * The query parameters of a URI, decoded; null when the text is not a URI.
     */
    @JvmStatic
    fun parseUri(url: String): Map<String, String>? {
        val query = try {
            // rawQuery keeps the escapes, so an encoded & inside a value is decoded only after the
            // split on '&'.
            URI(url).rawQuery
        } catch (e: URISyntaxException) {
            return null
        } ?: return emptyMap()
        val params = LinkedHashMap<String, String>()
        for (pair in query.split('&')) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            val key = if (eq < 0) pair else pair.substring(0, eq)
            val value = if (eq < 0) "" else pair.substring(eq + 1)
            // A repeated key keeps its last value, and '+' decodes to a space. For example,
            // "a=1&b&a=x+y" gives {a="x y", b=""}.
            params[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return params
    }
}
