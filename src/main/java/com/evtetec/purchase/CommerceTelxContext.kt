/*
 * A mutable holder for a commerce screen's analytics, page, product and paywall details. As a
 * ContextProvider it exposes a label built from pageName.
 */
package com.evtetec.purchase

import com.evtetec.model.core.ContextProvider
import com.evtetec.model.core.Label

data class CommerceTelxContext(
    var analytics: CommerceAnalytics?,
    var pageName: String,
    var screenId: String,
    var id: String?,
    var products: Set<Any>?,
    var embeddedPaywall: Boolean,
    var ctaText: String?
) : ContextProvider {
    /**
     * A new label is built on each read, so it reflects later changes to pageName.
     */
    override val context: Label.NamedLabel
        get() = Label.NamedLabel(pageName)
}
