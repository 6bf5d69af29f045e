/*
 * Sealed base for relay events; Idle is its only defined case.
 */
package com.evtetec.media.video.relay

sealed class RelayEventBase {
    object Idle : RelayEventBase()
}
