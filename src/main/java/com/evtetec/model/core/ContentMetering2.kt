package com.evtetec.model.core

/**
 * Metering of a content item: whether it is metered and how many views remain.
 */
data class ContentMetering2(val remaining: Int, val isMetered: Boolean)

/** The name some callers use for [ContentMetering2]. */
typealias ContentMetering = ContentMetering2
