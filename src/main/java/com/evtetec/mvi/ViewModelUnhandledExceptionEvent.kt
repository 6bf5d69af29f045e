/*
 * Fatal error event that carries a throwable and names the view-model class in its message.
 */
package com.evtetec.mvi

import com.evtetec.telx.FatalErrorEvent

data class ViewModelUnhandledExceptionEvent(
    val className: String,
    override val throwable: Throwable
) : FatalErrorEvent {
    override val message: String
        get() = "Unhandled exception in ViewModel: $className"
}
