/*
 * A carousel: an id, nested components of any data type (empty by default), an item width, an
 * optional effect and actions.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Interaction
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.evtetec.api.unison.raw.visualeffect.VisualEffect
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Carousel(
    val id: String,
    val components: List<Component<*>> = emptyList(),
    val itemWidth: ItemWidth,
    val visualEffect: VisualEffect?,
    val componentActions: List<Interaction>
)
