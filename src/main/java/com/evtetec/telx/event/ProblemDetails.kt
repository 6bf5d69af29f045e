/*
 * Holds an optional message and cause, and both default to null.
 */
package com.evtetec.telx.event

data class ProblemDetails(
    val message: String? = null,
    val throwable: Throwable? = null
)
