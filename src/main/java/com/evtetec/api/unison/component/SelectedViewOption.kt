/*
 * Holds a query name and the selected value for it, both required strings.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedViewOption(
    val query: String,
    val value: String,
)
