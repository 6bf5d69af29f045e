/*
 * Declares a source of bare signals, where each TriggerEvent is the same data-less object.
 */
package com.evtetec.componentfeed.viewmodel.repository

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Observable

interface Trigger {
    fun invoke(): Observable<TriggerEvent>

    @StabilityInferred(parameters = 1)
    object TriggerEvent
}
