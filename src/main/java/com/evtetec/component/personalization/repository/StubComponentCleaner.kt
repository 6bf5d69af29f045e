package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateCompletable
import io.reactivex.Completable

/**
 * hideProgress never cleans anything and returns the illegalStateCompletable result.
 */
class StubComponentCleaner : ComponentCleaner {
    override fun hideProgress(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }
}
