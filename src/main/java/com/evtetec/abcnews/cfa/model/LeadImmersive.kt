/*
 * Model for a lead item in which mediaRatio is the only required field; the overlay, content,
 * actions and image may all be null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LeadImmersive(
    val mediaOverlay: MediaOverlay?,
    val content: Content?,
    val mediaRatio: String,
    val actions: Actions?,
    val image: Image?
)
