package com.solrotix.webview.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Dispatched by WebViewFragment when it opens [url] ("" when no URL was supplied).
 */
data class WebViewTelemetryEvent(val url: String) : TelxEvent
