package com.peltelin.driver.dynamic

/**
 * The app's extra hooks for dynamic cards; it adds none.
 */
class ExtraDelegate : com.lorretro.libdynamic.extra.ExtraDelegate
