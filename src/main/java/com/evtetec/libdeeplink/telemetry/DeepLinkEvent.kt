package com.evtetec.libdeeplink.telemetry

import com.evtetec.telx.TelxEvent

/**
 * A deep link the app was opened with, as received and before it is resolved.
 */
data class DeepLinkEvent(val deepLink: String) : TelxEvent

/**
 * The received deep link: telemetry adapters match the exact event class, so this is the same
 * class as [DeepLinkEvent].
 */
typealias DeepLinkReceivedEvent = DeepLinkEvent

/**
 * The link a received deep link resolved to.
 */
data class DeepLinkResolvedEvent(val deepLink: String) : TelxEvent
