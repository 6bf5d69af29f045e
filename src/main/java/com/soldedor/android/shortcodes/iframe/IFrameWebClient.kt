/*
 * Decides which link taps inside an embedded iframe WebView are handed off: valid URLs are passed
 * to LinkManager.handleLink and the WebView load is cancelled, while other URLs stay in the
 * WebView. The request-based overload turns the request into a string and reuses the string path,
 * so both overloads make the same decision.
 */
package com.soldedor.android.shortcodes.iframe

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.soldedor.android.R
import com.soldedor.android.manager.LinkManager
import com.soldedor.android.utils.Utils

class IFrameWebClient(val context: Context) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val electionIntentUrl = context.resources.getString(R.string.election_intent_url)
        return url?.let {
            // The bare return false leaves the whole method, so URLs starting with the election
            // intent string load in the WebView; a null url also ends in false.
            if (!it.startsWith(electionIntentUrl, ignoreCase = true)) shouldOverrideUrl(url)
            else return false
        } ?: false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        shouldOverrideUrlLoading(view, request?.url?.toString())

    private fun shouldOverrideUrl(url: String?): Boolean {
        url?.let {
            return if (!Utils.shouldOverrideURL(context, url)) {
                handleURL(url)
            } else {
                false
            }
        } ?: return false
    }

    private fun handleURL(url: String): Boolean {
        if (Utils.isValidUrl(url)) {
            LinkManager.handleLink(context, url)
            return true
        }
        return false
    }
}
