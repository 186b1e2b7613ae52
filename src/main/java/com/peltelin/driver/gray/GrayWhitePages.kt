/*
 * Exposes, statically for Java callers, a list holding only the home page name.
 */
package com.peltelin.driver.gray

class GrayWhitePages {
    companion object {
        private const val HOME_PAGE = "MainActivity"

        @JvmStatic
        val whitePages = listOf(HOME_PAGE)
    }

}
