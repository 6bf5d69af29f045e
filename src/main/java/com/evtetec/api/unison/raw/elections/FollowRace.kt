/*
 * Holds a header, an interest tag and paragraph columns, all required and non-null.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowRace(
        val componentHeader: Header,
        val interestTag: InterestTag,
        val columns: List<Paragraph>
)
