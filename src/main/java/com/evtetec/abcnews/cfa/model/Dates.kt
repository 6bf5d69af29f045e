/*
 * Date range data where start, end and semantics may be null but format must be present.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dates(
        val startDate: String?,
        val endDate: String?,
        val semantics: String?,
        val format: String
)
