/*
 * Feed response data class whose component list defaults to empty and whose Associated defaults to
 * a no-argument instance.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Associated
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlaceholderComponentFeedResponse(
    public val components: List<Component<*>> = listOf(),
    public val associated: Associated = Associated()
): PlaceholderFeedResponse
