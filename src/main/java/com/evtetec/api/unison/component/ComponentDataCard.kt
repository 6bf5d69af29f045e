/*
 * Component data holding exactly one non-null card, read by Moshi.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComponentDataCard(
    val card: Card
)
