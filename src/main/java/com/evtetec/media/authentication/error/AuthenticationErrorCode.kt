/*
 * Numeric authentication failure codes; values skip 6 and 7, so code differs from ordinal.
 */
package com.evtetec.media.authentication.error

enum class AuthenticationErrorCode constructor(val code: Int) {
    UNEXPECTED_ERROR(0),

    IDENTITY_REQUIRED(1),

    AUTHENTICATION_REQUIRED(2),

    NOT_ENTITLED(3),

    CONCURRENCY_LIMIT_REACHED(4),

    PARENTAL_RESTRICTIONS(5),

    GEOLOCATION_NOT_ALLOWED(8),

    RESOURCE_IS_NULL_OR_EMPTY(9)
}
