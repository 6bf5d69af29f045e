/*
 * Pairs one Audio with its Associated lists; both are required when decoding.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AudioResponse(val audio: Audio, val associated: Associated)
