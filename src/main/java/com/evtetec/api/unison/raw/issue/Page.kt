package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

/**
 * One page of a print issue, with the panels laid over it.
 */
@JsonClass(generateAdapter = true)
data class Page(
    val panels: List<Panel> = emptyList()
)
