/*
 * Component carrying a ListNode as its data, plus a type string, an optional refresh and tags that
 * default to empty.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListNodeComponent(
    val type: String,
    override val data: ListNode,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList(),
) : Component<ListNode>
