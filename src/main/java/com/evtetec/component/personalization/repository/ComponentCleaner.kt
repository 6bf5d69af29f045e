/*
 * Declares one operation that hides a component's progress and reports completion asynchronously.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import io.reactivex.Completable

interface ComponentCleaner {
    fun hideProgress(componentData: ComponentData<*>): Completable
}
