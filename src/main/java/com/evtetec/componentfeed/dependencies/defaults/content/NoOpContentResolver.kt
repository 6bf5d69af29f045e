package com.evtetec.componentfeed.dependencies.defaults.content

import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.unsupportedOperation

internal class NoOpContentResolver : ComponentDataUpdater {
    override fun <Detail : Card2, Data : ComponentData<out Detail>> attachContent(
        componentData: Data,
        content: ModelReference.InstanceReference<*>
    ): Data {
        // This compiles only because unsupportedOperation returns Nothing. The call never
        // returns, so componentData is never returned.
        unsupportedOperation()
    }
}
