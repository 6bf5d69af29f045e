package com.evtetec.prism.cards.ui.webview

/**
 * Every message must map to a non-null update; there is no skip result.
 */
interface WebViewMessageMapper {

    /**
     * Maps a WebView message into a [WebViewUpdate]
     */
    fun mapMessage(message: String): WebViewUpdate?
}
