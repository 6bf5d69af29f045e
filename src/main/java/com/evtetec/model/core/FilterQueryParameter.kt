package com.evtetec.model.core

/**
 * Represents a request query parameter name and value used to build a request query
 * to filter that request.
 *
 * @param name: Parameter name
 * @param value: Parameter value
 */
data class FilterQueryParameter constructor(val name: String, val value: String)
