package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonClass

/**
 * Only bottomText has a default, so only its absence changes which constructor the adapter uses.
 */
@JsonClass(generateAdapter = true)
data class PresidentElectionResult(
    val image: String?,
    val leadingText: String,
    val showCheck: Boolean?,
    val checkStyle: String?,
    val trailingParagraphs: List<Paragraph>,
    val progressBar: ProgressBar,
    val bottomText: String? = null
)
