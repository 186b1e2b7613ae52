package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperProtocol
import com.lorretro.libdynamic.KfDynamicConfig

/**
 * The app's host handler for Casper, over the dynamic-card config.
 */
class CasperHostProtocol(val config: KfDynamicConfig) : CasperProtocol
