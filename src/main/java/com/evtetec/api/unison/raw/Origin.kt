/*
 * Holds an optional name and logo string; either may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Origin(val name: String?, val logo: String?)
