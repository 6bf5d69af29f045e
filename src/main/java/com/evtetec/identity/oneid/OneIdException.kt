/*
 * Throwable carrying an optional message and cause for One ID failures.
 */
package com.evtetec.identity.oneid

class OneIdException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
