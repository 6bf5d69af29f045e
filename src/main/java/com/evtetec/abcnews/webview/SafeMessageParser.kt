package com.evtetec.abcnews.webview

import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler
import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper
import com.evtetec.prism.cards.ui.webview.WebViewUpdate

/**
 * Silent wrapper around a [WebViewMessageMapper] that returns null on failure
 */
class SafeMessageParser(private val jsonParser: WebViewMessageMapper): WebViewMessageHandler {
    /**
     * Any exception from the wrapped mapper becomes null, so a bad message produces no update
     * instead of propagating.
     */
    override fun handleMessage(message: String): WebViewUpdate? =
            try { jsonParser.mapMessage(message) } catch (e: Exception) { null }
}
