/*
 * Tracks one named measurement that moves once through INITIALIZED, OPEN and CLOSED, holding its
 * latest event and a concurrent map of attributes. open and close change state only when
 * SignpostState allows the step, so repeating either call, or closing before opening, returns the
 * object unchanged. log records only while the signpost is open. close writes the outcome under
 * the Result key, plus a message for Failed and Cancelled. Every method returns this so that calls
 * can be chained.
 */
package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap

public class Signpost(
    val signpostId: SignpostId,
    private var signpostEventId: SignpostEvent = SignpostEvent("initialized"),
    val customAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
) {
    private var state: SignpostState = SignpostState.INITIALIZED


    fun open(): Signpost {
        if (state.canTransitionTo(SignpostState.OPEN)) {
            transitionTo(SignpostState.OPEN)
            signpostEventId = SignpostEvent("begin")
        }
        return this
    }

    fun log(eventId: SignpostEvent, severity: LogLevel = LogLevel.ASSERT): Signpost {
        if (state == SignpostState.OPEN) {
            signpostEventId = eventId
            // Each log call overwrites severity, so only the level of the last event survives; the
            // default is ASSERT.
            customAttributes["severity"] = severity.toString()
        }
        return this
    }

    fun close(result: SignpostResult): Signpost {
        if (!state.canTransitionTo(SignpostState.CLOSED)) {
            return this
        }

        signpostEventId = SignpostEvent("end")

        val value = when(result) {
            is SignpostResult.Success -> "Success"
            is SignpostResult.Failed -> {
                // Failed and Cancelled both write to the same message key.
                customAttributes["message"] = result.error
                "Failed"
            }
            is SignpostResult.Unexpected -> "Unexpected"
            is SignpostResult.Cancelled -> {
                customAttributes["message"] = result.message
                "Cancelled"
            }
        }
        customAttributes["Result"] = value
        // transitionTo checks the step again, and here it always succeeds because the guard at the
        // top of close has already passed.
        transitionTo(SignpostState.CLOSED)
        return this
    }

    private fun transitionTo(nextState: SignpostState) {
        if (state.canTransitionTo(nextState)) {
            state = nextState
        }
    }

    sealed class SignpostResult {
        object Success : SignpostResult()
        class Failed(val error: String) : SignpostResult()
        object Unexpected : SignpostResult()

        class Cancelled(val message: String) : SignpostResult()
    }

    /**
     * Each constant allows exactly one next state, except CLOSED, which allows none.
     */
    enum class SignpostState {
        INITIALIZED {
            override fun canTransitionTo(nextState: SignpostState): Boolean {
                return nextState == OPEN
            }
        },
        OPEN {
            override fun canTransitionTo(nextState: SignpostState): Boolean {
                return nextState == CLOSED
            }
        },
        CLOSED {
            override fun canTransitionTo(nextState: SignpostState): Boolean {
                return false
            }
        };

        abstract fun canTransitionTo(nextState: SignpostState): Boolean
    }
}
