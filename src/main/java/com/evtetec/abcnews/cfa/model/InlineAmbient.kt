/*
 * Payload of an inline ambient component: mediaRatio is a required string, while the content
 * reference, actions and image may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineAmbient(
        val content: ContentReference?,
        val mediaRatio: String,
        val actions: Actions?,
        val image: Image?
)
