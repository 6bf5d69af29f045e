package com.evtetec.abcnews.application.telemetry.adapters

import android.net.Uri
import android.webkit.URLUtil
import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.abcnews.core.R
import com.evtetec.helper.app.StringHelper
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleReceiver
import com.solrotix.webview.telemetry.WebViewLinkEvent

/**
 * Creates the telemetry adapters for offsite (webview navigation) interactions.
 */
fun createOffsiteAdapters(stringHelper: StringHelper): Set<TelxAdapter<*, *>> {
    return setOf(
        createOffsiteAdapter(stringHelper),
    )
}

/**
 * Creates the telemetry adapter for offsite interactions.
 *
 * This adapter reacts to webview telemetry events and fires "offsite interaction"
 * events, marking each destination URL as internal or external.
 */
fun createOffsiteAdapter(stringHelper: StringHelper): TelxAdapter<WebViewLinkEvent, MParticleReceiver> {
    return TelxAdapter(
        WebViewLinkEvent::class.java,
        MParticleReceiver::class.java
    ) { event, contextChain, receiver ->
        val hrefType = classifyUrl(stringHelper, event.url)
        // destination_url carries the raw URL even when weblink_type is "na".
        receiver.logTypedEvent(
            eventName = "offsite interaction",
            contextChain = contextChain,
            attributes = mapOf(
                "event_detail" to "offsite",
                "placement" to event.placement,
                "destination_url" to event.url,
                "weblink_type" to hrefType
            )
        )
    }
}

/**
 * Classifies a URL as internal or external based on the list of internal URLs,
 * or "na" when the URL is invalid or has no host.
 *
 * @param stringHelper Resource helper to get list of internal URLs
 * @param url The URL to classify
 */
private fun classifyUrl(stringHelper: StringHelper, url: String) =
    if (URLUtil.isValidUrl(url)) {
        // The internal list is fetched again for every valid URL.
        val internalUrls = stringHelper.getStringArray(R.array.internal_urls)
        // A URL that passes isValidUrl can still parse with a null host. That case also reports
        // "na".
        Uri.parse(url).host?.let { host ->
            classifyHost(internalUrls, host)
        }
            ?: "na"
    } else {
        "na"
    }

private fun classifyHost(internalUrls: Array<String>, host: String) =
    if (internalUrls.any { host.contains(it) }) {
        "internal"
    } else {
        "external"
    }
