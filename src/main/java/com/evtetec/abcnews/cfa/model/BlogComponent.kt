/*
 * Component whose data is a Blog; "type" and "data" are required, while refresh defaults to null
 * and tags to an empty list.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogComponent(
  val type: String,
  override val data: Blog,
  val refresh: Updates? = null,
  val tags: List<String> = emptyList()
) : Component<Blog>
