package com.lorretro.libdynamic.casper

import com.didi.casper.core.network.CasperNetwork

/**
 * The app's network handler for Casper.
 */
class CasperNetworkAdapter : CasperNetwork.Adapter
