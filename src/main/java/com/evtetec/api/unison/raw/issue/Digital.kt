/*
 * Holds an issue's features and entities. Both lists are required and cannot be null.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Digital(
    val features: List<IssueArticle>,
    val entities: List<IssueArticle>
)
