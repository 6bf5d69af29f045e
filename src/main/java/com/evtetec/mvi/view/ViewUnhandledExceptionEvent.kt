/*
 * Fatal error event naming the view class whose code threw, carrying the throwable and a message
 * built from that class name.
 */
package com.evtetec.mvi.view

import com.evtetec.telx.FatalErrorEvent

class ViewUnhandledExceptionEvent(private val className: String, override val throwable: Throwable) : FatalErrorEvent {

    override val message: String
        get() = "Unhandled exception in View: $className"

    /**
     * Two events are equal when class name and throwable are equal; hashCode combines the same two
     * fields so equal events hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewUnhandledExceptionEvent) return false
        if (className != other.className) return false
        if (throwable != other.throwable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = className.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewUnhandledExceptionEvent(className=$className, throwable=$throwable)"
    }
}
