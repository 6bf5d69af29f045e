package com.evtetec.prism.cards.ui.webview

/**
 * Action to be performed on web view
 */
sealed class WebViewAction {
    /**
     * A data object, so every Click is equal and carries no state.
     */
    data object Click : WebViewAction()
}
