/*
 * Holds an optional id, header, subheaders, race rows, empty state and footer paragraph read from
 * JSON.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyRaces(
        val id: String?,
        val componentHeader: Header?,
        val subheader: KeyRacesHeaders?,
        val rows: List<Race>?,
        val emptyState: EmptyState?,
        val footer: Paragraph?
)
