package com.evtetec.model

/**
 * Pairs display text with a deep link; neither field may be null.
 */
data class Filter2(
    val text: String,
    val deepLink: String,
)

/** The name some callers use for [Filter2]. */
typealias Filter = Filter2
