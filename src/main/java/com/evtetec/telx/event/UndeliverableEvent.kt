package com.evtetec.telx.event

import com.evtetec.telx.FatalErrorEvent

/**
 * An error that RxJava could not deliver to any subscriber.
 */
class UndeliverableEvent private constructor(details: ProblemDetails) :
    ProblemEventBase(details),
    FatalErrorEvent {

    constructor(message: String) : this(ProblemDetails(message = message))

    constructor(throwable: Throwable) : this(ProblemDetails(throwable = throwable))

    constructor(message: String, throwable: Throwable) : this(ProblemDetails(message, throwable))

}
