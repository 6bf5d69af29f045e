/*
 * Turns a raw WebView message string into a WebViewUpdate, or null when the message yields no
 * update.
 */
package com.evtetec.prism.cards.ui.webview

interface WebViewMessageHandler {
    fun handleMessage(message: String): WebViewUpdate?
}
