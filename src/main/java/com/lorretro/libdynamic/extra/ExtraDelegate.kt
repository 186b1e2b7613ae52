package com.lorretro.libdynamic.extra

/**
 * The app's extra hooks for dynamic cards.
 */
interface ExtraDelegate
