package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.extension.rx.Completable

/**
 * cleanComponent never cleans anything and returns the illegalStateCompletable result.
 */
class StubComponentCleaner : ComponentCleaner {
    override fun cleanComponent(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }
}
