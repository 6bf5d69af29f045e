/*
 * Wraps a single optional plain-text string, which may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverrideTitle(val plaintext: String?)
