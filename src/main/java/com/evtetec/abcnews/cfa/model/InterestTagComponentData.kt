/*
 * Holds three nullable strings, so any field may be absent.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class InterestTagComponentData(
    val id: String?,
    val primaryText: String?,
    val subtype: String?
)
