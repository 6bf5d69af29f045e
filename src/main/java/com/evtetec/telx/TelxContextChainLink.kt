/*
 * A single node in the chain that links back to the older node; previous is null at the oldest
 * node.
 */
package com.evtetec.telx

data class TelxContextChainLink(val value: Any, val previous: TelxContextChainLink? = null)
