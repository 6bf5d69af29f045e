/*
 * Holds a single nullable plaintext string, with no default value.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Dek(
    public val plaintext: String?
)
