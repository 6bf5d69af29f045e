package com.evtetec.prism.cards.ui.webview

/**
 * Update received from the webview that results in form of input parameters used in updating the webview
 */
sealed class WebViewUpdate {
    /**
     * The map is nullable, so consumers must handle an update with no parameters.
     */
    data class AppendUrl(val map: HashMap<String, String>?) : WebViewUpdate()
}
