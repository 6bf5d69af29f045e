/*
 * Node data with a nullable id, header and footer banners, and attributes; components and tags
 * fall back to empty lists when absent.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Node(
    val id: String?,
    val header: NodeBanner?,
    val footer: NodeBanner?,
    val attributes: Attributes?,
    val components: List<Component<*>> = emptyList(),
    val tags: List<String> = emptyList(),
)
