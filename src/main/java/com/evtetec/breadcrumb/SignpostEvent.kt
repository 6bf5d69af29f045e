package com.evtetec.breadcrumb

/**
 * The latest event logged on a signpost, by its id.
 */
data class SignpostEvent(val eventId: String)
