package com.evtetec.model.core

/**
 * A query parameter that the networking layer appends to every request; [applyEncoding] adds it as
 * already encoded.
 */
data class QueryParameter(val key: String, val value: String, val applyEncoding: Boolean = false)
