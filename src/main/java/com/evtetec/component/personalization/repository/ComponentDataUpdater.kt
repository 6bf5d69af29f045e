/*
 * Declares one generic operation that takes component data and a content instance reference and
 * returns data of the same type as its input.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ModelReference.InstanceReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

interface ComponentDataUpdater {
    fun <Detail : Card2, Data : ComponentData<out Detail>> attachContent(
        componentData: Data,
        content: InstanceReference<*>
    ): Data
}
