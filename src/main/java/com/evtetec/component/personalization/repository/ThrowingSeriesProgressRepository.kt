/*
 * Implements CompletionChecker by failing every completeness check, which
 * PersonalizationAggregator turns into an Empty series-progress state.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateSingle
import io.reactivex.Single

class ThrowingSeriesProgressRepository : CompletionChecker {
    override fun isComplete(componentData: ComponentData<*>): Single<Boolean> =
        illegalStateSingle()
}
