/*
 * List node data whose id, title, style and icons may be null, while components and tags default
 * to empty lists.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListNode(
    val id: String?,
    val title: String?,
    val style: String?,
    val icons: List<Icon>?,
    val components: List<Component<*>> = emptyList(),
    val tags: List<String> = emptyList(),
)
