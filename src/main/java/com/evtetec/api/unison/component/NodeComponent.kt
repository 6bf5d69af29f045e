/*
 * Component holding a Node, with optional refresh Updates and tags defaulting to an empty list.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NodeComponent(
        val type: String,
        override val data : Node,
        val refresh: Updates? = null,
        val tags: List<String> = listOf()
) : Component<Node>
