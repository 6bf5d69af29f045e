/*
 * Wraps a message, a throwable or both in ProblemDetails and passes it to ProblemEventBase. The
 * primary constructor is private, so the details are never built outside these three constructors.
 */
package com.evtetec.telx.event

import com.evtetec.telx.FatalErrorEvent

/**
 * A failure that a feature cannot recover from.
 */
class FatalEvent private constructor(details: ProblemDetails) :
    ProblemEventBase(details),
    FatalErrorEvent {

    constructor(message: String) : this(ProblemDetails(message = message))

    constructor(throwable: Throwable) : this(ProblemDetails(throwable = throwable))

    constructor(message: String, throwable: Throwable) : this(ProblemDetails(message, throwable))

}
