/*
 * Builds a newsletter signup iframe shortcode. The init block assembles the iframe URL from the
 * app base URL, the ad config's signup path and the URL-encoded id attribute, and createView loads
 * it through getWebData at a fixed height of 294. Its WebViewClient hides the view on an HTTP 404
 * and logs every HTTP error status. Auto resize is turned off, so the fixed widget height is kept.
 */
package com.soldedor.android.shortcodes.iframe

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.soldedor.android.AbcApplication
import com.soldedor.android.shortcodes.AbstractIframeShortcode
import com.soldedor.android.utils.StringUtils
import com.soldedor.android.utils.Utils
import com.soldedor.android.views.article.NestedScrollWebView
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

private const val NEWSLETTER_TAG = "newsletter"
private const val WIDGET_HEIGHT = "294"
private const val INLINE_NAME_PARAM = "/?inlineName="
private const val ENV_NAME_PARAM_AND_VALUE = "&envName=stg"

class NewsletterShortcode(activity: Activity, attrs: Map<String, String>?) : AbstractIframeShortcode(activity, NEWSLETTER_TAG, attrs, null) {
    init {
        attrs?.let {
            var iFrameUrl: String
            var newsletterId: String?

            iFrameUrl = StringUtils.EMPTY
            // If encoding throws, the exception is recorded in Crashlytics and the id becomes
            // empty, so the URL gets no inline name parameter.
            newsletterId = try {
                val native3ParamCharset = StandardCharsets.UTF_8
                URLEncoder.encode(it["id"], native3ParamCharset.toString())
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                StringUtils.EMPTY
            }
            iFrameUrl += Utils.getBaseUrl(activity)
            iFrameUrl += AbcApplication.getAdConfig().newsletterSignupPath
            // Example: id "weekly" gives base URL + signup path + "/?inlineName=weekly", with
            // "&envName=stg" added in debug or dev builds only.
            if (newsletterId != null && StringUtils.EMPTY != newsletterId) {
                iFrameUrl += "${INLINE_NAME_PARAM}${newsletterId}"
                if (Utils.isDebug() || Utils.isDev()) {
                    iFrameUrl += ENV_NAME_PARAM_AND_VALUE
                }
            }
            // When attrs is null this whole block is skipped and url is not assigned here.
            url = iFrameUrl
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): NestedScrollWebView {
        return super.createView(inflater, parent).also {
            it.loadData(getWebData(url, WIDGET_HEIGHT), "text/html", "utf-8")
        }
    }

    override fun getWebViewClient(): WebViewClient =
        object : WebViewClient() {
            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                // Only a 404 collapses the view; other error statuses are just logged.
                if (errorResponse.statusCode == 404) {
                    view.visibility = View.GONE
                }
                Log.e(NEWSLETTER_TAG, "WebViewClient error ${errorResponse.statusCode}")
            }
        }

    override fun shouldAutoResize(): Boolean = false
}
