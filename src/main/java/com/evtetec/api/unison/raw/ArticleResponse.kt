/*
 * Response wrapping an article, optionally with associated content and authorization.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponse(
    val article: Article,
    val associated: Associated = Associated(),
    val authorization: ContentAuthorization? = null
)
