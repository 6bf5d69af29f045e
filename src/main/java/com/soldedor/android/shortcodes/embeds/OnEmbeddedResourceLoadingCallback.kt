package com.soldedor.android.shortcodes.embeds

/**
 * Implemented by hosts that load an embedded resource once its URL is known.
 */
interface OnEmbeddedResourceLoadingCallback {
    /**
     * Callback entry point for when an embedded resource is ready to be loaded
     *
     * @param url the URL of the embedded resource
     * */
    fun onLoadResource(url: String)
}
