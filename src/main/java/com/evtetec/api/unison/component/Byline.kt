/*
 * Holds a byline: a required id plus optional content, plain text, contributions and detail tags,
 * with no defaults.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Byline(val id: String,
                  val content: Content?, val plaintext: String?, val contributions: List<String>?,
                  val detailTags: List<DetailTag>?)
