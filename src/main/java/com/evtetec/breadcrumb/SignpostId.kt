package com.evtetec.breadcrumb

/**
 * Identifies a signpost by its id and the name it is reported under.
 */
data class SignpostId(val id: String, val name: String)
