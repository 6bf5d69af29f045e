package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

/**
 * Interface to check for the effective completion of a component.
 */
interface CompletionChecker {
    /**
     * The answer arrives asynchronously, so callers must subscribe to obtain it.
     */
    fun isComplete(componentData: ComponentData<*>): Single<Boolean>
}
