/*
 * Throwable data class whose message and cause are both required.
 */
package com.evtetec.telx

data class TelxFatalException(override val message: String, override val cause: Throwable) : Throwable(message, cause)
