package com.didi.casper.core.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.didi.casper.core.engine.CAHandlerFactory

/**
 * A Casper page. On creation it asks the registered navigation handler what it was opened with.
 */
open class CasperFragment : Fragment() {

    var pageInfo: Map<String, Any?>? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asked again on every onCreate, so a recreated fragment queries the handler once more.
        val handler = CAHandlerFactory.handlerForProtocol(CACasperNavigationHandlerProtocol::class.java)
        // With no handler registered, or one that does not implement this protocol, pageInfo stays
        // null.
        pageInfo = (handler as? CACasperNavigationHandlerProtocol)?.queryInfoForFragment(this)
    }
}
