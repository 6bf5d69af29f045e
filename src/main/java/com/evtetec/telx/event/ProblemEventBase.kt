/*
 * Base error event that exposes a ProblemDetails' message and throwable and bases equality,
 * hashing and text on it.
 */
package com.evtetec.telx.event

import com.evtetec.telx.ErrorEvent

sealed class ProblemEventBase(
    private val details: ProblemDetails
) : ErrorEvent {

    override val throwable: Throwable?
        get() = details.throwable

    override val message: String?
        get() = details.message

    /**
     * Equal only for the same runtime class with equal details, so two different subclasses with
     * identical details are never equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null
                && other::class.java == javaClass
                && details == javaClass.cast(other)?.details
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun toString(): String {
        return details.toString()
    }

}
