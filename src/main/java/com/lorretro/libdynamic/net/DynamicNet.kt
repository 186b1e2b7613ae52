package com.lorretro.libdynamic.net

object DynamicNet {
    /**
     * The app's HTTP for Casper, optional in CasperConfig.
     */
    interface CasperHttpDelegate
}
