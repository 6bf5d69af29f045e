/*
 * Fatal error event whose private constructor forces creation through overloads that require a
 * message, a throwable or both, so the details are never entirely empty.
 */
package com.evtetec.telx.event

import com.evtetec.telx.FatalErrorEvent

class ProblemException private constructor(details: ProblemDetails) :
    ProblemEventBase(details),
    FatalErrorEvent {

    constructor(message: String) : this(ProblemDetails(message = message))

    constructor(throwable: Throwable) : this(ProblemDetails(throwable = throwable))

    constructor(message: String, throwable: Throwable) : this(ProblemDetails(message, throwable))

}
