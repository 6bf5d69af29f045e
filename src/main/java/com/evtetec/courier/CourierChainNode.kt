/*
 * Root type of courier chain nodes, which take events together with their context chains.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

sealed class CourierChainNode {
    abstract fun canHandle(): Boolean
    abstract fun handleEvent(event: TelxEvent, contextChain: TelxContextChain)
}
