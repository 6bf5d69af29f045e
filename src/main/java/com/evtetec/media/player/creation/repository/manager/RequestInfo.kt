/*
 * Holds the arguments of one obtain call, passed on to lookup and creation. toString prints every
 * field.
 */
package com.evtetec.media.player.creation.repository.manager

internal data class RequestInfo(
    val requestId: String,
    val requestType: String,
    val requestParams: Map<String, Any>,
    val startPosition: Int,
) {
    override fun toString(): String = "RequestInfo(id=$requestId, type=$requestType, params=$requestParams, startPosition=$startPosition)"
}
