package com.evtetec.abcnews.application.liveactivity.model

/**
 * A line of text with the party colour it is drawn in (bar titles and candidate paragraphs).
 */
data class CandidateBarTitle(
    val text: String,
    val colorStyle: ColorStyle
)
