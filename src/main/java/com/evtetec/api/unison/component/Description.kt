/*
 * Moshi-mapped holder for an optional plain-text description.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Description(val plaintext: String?)
