/*
 * Models an identity operation's outcome: a Success holding the resulting IdentityState, or a
 * Failure with an ErrorReason, a message and an optional cause.
 */
package com.evtetec.identity.core

sealed class IdentityResult<T: IdentityProfile> {
    data class Success<T: IdentityProfile>(val state: IdentityState<T>) : IdentityResult<T>()
    data class Failure<T: IdentityProfile>(
        val reason: ErrorReason,
        val message: String,
        val throwable: Throwable?
    ) : IdentityResult<T>()
}
