/*
 * Carries one optional link string from the API's "link" key.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebDeepLink(
        val link: String?
)
