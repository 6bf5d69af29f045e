package com.evtetec.model.core

/**
 * The duration label of a media item, as shown on its badge.
 */
data class DurationInfo(val text: String)
