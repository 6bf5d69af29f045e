/*
 * Lists the reasons an identity operation can fail, as carried by IdentityResult.Failure.
 */
package com.evtetec.identity.core

enum class ErrorReason {
    INVALID_STATE,
    USER_CANCELLED,
    UNKNOWN
}
