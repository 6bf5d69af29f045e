package com.solrotix.webview.telemetry

import com.evtetec.telx.TelxEvent

/**
 * A link followed from a web view page: the destination [url] and where on the screen it was
 * ([placement]); the offsite-interaction telemetry adapter reports it.
 */
data class WebViewLinkEvent(val url: String, val placement: String) : TelxEvent
