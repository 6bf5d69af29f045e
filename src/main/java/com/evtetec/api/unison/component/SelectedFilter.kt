/*
 * Holds a query name and its chosen value as two required strings.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedFilter(
    val query: String,
    val value: String,
)
