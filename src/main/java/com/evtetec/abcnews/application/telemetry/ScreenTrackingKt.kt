/*
 * Both functions log a "Viewed Screen" event through the logEvent extension, which merges in
 * attributes drawn from the context chain.
 */
package com.evtetec.abcnews.application.telemetry

import com.evtetec.abcnews.application.telemetry.adapters.PageViewType
import com.evtetec.model.core.FeatureContext
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.QueuedMParticleApi

fun trackPageView(
    receiver: QueuedMParticleApi,
    contextChain: TelxContextChain,
    pageName: String,
    contentType: String,
    contentId: String = "not applicable",
    contentName: String = ""
) {
    // The pushed FeatureContext supplies page_name, content_type and content_id to the logged
    // attributes; contentName is passed along but is not among them.
    trackViewedScreen(
        receiver,
        contextChain.push(
            FeatureContext(
                pageName,
                contentType,
                contentId,
                contentName
            )
        )
    )
}

fun trackViewedScreen(
    receiver: QueuedMParticleApi,
    contextChain: TelxContextChain,
    attributes: Map<String, String> = emptyMap(),
    pageType: PageViewType = PageViewType.CARD
) {
    // Adding the page type pair last overwrites any entry with the same key in attributes.
    receiver.logEvent("Viewed Screen", contextChain, attributes + pageType.toAttributePair())
}
