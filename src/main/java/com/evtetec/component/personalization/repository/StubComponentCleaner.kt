package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateCompletable
import io.reactivex.Completable

/**
 * cleanComponent never cleans anything and returns the illegalStateCompletable result.
 */
class StubComponentCleaner : ComponentCleaner {
    override fun cleanComponent(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }
}
