/*
 * Each public constructor fills ProblemDetails with only what it receives (a message, a throwable
 * or both) and hands the details to ProblemEventBase as a FatalErrorEvent.
 */
package com.evtetec.telx.event

import com.evtetec.telx.FatalErrorEvent

/**
 * An error that reached the application's global error handler.
 */
class TelxErrorEvent private constructor(details: ProblemDetails) :
    ProblemEventBase(details),
    FatalErrorEvent {

    constructor(message: String) : this(ProblemDetails(message = message))

    constructor(throwable: Throwable) : this(ProblemDetails(throwable = throwable))

    constructor(message: String, throwable: Throwable) : this(ProblemDetails(message, throwable))

}
