/*
 * Wraps a Video as a component and derives five behavior flags from its tags, each true only when
 * the exact tag string is listed, so null tags make every flag false.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoComponent(
  val type: String,
  override val data: Video,
  val refresh: Updates? = null,
  val tags: List<String>? = null,
) : Component<Video> {
  val autoplay: Boolean = tags?.contains("behavior:autoplay") == true
  val inlinePlayable: Boolean = tags?.contains("behavior:inline-playable") == true
  val tapPlayInline: Boolean = tags?.contains("behavior:tap:play-inline") == true
  val edgeToEdge: Boolean = tags?.contains("decoration:edgeToEdge") == true
  val sticky: Boolean = tags?.contains("behavior:sticky") == true
}
