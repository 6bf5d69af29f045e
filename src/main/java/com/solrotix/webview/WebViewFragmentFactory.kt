/*
 * Builds a WebViewFragment whose settings are packed into its arguments bundle under the keys that
 * onViewCreated reads back. A null url makes the fragment load nothing, a null or blank token
 * means no auth header is sent, and tokenKey names that header.
 */
package com.solrotix.webview

import android.os.Bundle

object WebViewFragmentFactory {
    fun newInstance(url: String?,
                    token: String?,
                    enableShare: Boolean = true,
                    tokenKey: String = "x-identity-token",
                    showLoader: Boolean = false,
                    overrideTitle: String? = null
    ): WebViewFragment {
        val fragment = WebViewFragment()
        val arguments = Bundle()
        arguments.putString(ARG_FRAGMENT_URL, url)
        arguments.putString(ARG_WEB_VIEW_AUTH, token)
        arguments.putString(ARG_WEB_VIEW_AUTH_KEY, tokenKey)
        arguments.putBoolean(ARG_FRAGMENT_SHARE_VISIBILITY, enableShare)
        arguments.putBoolean(ARG_SHOW_LOADER, showLoader)
        arguments.putString(ARG_WEB_VIEW_OVERRIDE_TITLE, overrideTitle)
        fragment.arguments = arguments
        return fragment
    }
}
