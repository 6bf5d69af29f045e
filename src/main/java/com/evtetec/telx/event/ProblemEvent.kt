/*
 * Builds its ProblemDetails from a message, a throwable or both through three public constructors,
 * with a private primary one. Although the problem is recoverable, the class still implements
 * FatalErrorEvent.
 */
package com.evtetec.telx.event

import com.evtetec.telx.FatalErrorEvent

/**
 * A problem that a feature reports and recovers from.
 */
class ProblemEvent private constructor(details: ProblemDetails) :
    ProblemEventBase(details),
    FatalErrorEvent {

    constructor(message: String) : this(ProblemDetails(message = message))

    constructor(throwable: Throwable) : this(ProblemDetails(throwable = throwable))

    constructor(message: String, throwable: Throwable) : this(ProblemDetails(message, throwable))

}
